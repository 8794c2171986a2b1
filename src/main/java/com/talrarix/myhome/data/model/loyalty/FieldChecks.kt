package com.talrarix.myhome.data.model.loyalty

import android.telephony.PhoneNumberUtils

/**
 * The value of a digit character, e.g. 7 for '7'; -1 for a character that is not a digit.
 */
fun Char.toDigitValue(): Int = Character.getNumericValue(this)

/**
 * True for a text made of the characters a phone number may hold.
 */
fun String.isValidPhoneFormat(): Boolean = PhoneNumberUtils.isGlobalPhoneNumber(this)
