/*
 * Defines the form field kinds, each pairing a string resource for a missing value, an optional
 * one for a bad value, and an optional check on the raw value; a kind with no check has no invalid
 * message.
 */
package com.talrarix.myhome.data.model.loyalty

import android.text.TextUtils
import android.util.Patterns

import com.talrarix.myhome.prod.R

enum class FieldType(
    val requiredError: Int,
    val invalidError: Int?,
    val matches: ((Any?) -> Boolean)?
) {
    MAIL(R.string.error_mail_required, R.string.error_mail_invalid, matches = { Patterns.EMAIL_ADDRESS.matcher(it as? CharSequence?).matches() }),
    /**
     * Casts the value to String, so a non-String throws; it must pass isValidPhoneFormat, be 9 to
     * 11 characters and hold only digits.
     */
    PHONE(R.string.error_phone_required, R.string.error_phone_invalid, matches = {
        (it as String).isValidPhoneFormat()
                && it.length >= 9       //Min 9 digits
                && it.length <= 11       //Max 11 digits
                && TextUtils.isDigitsOnly(it)
    }),
    ADDRESS(R.string.error_address_required, null, matches = null),
    BIRTHDAY(R.string.error_birthday_required, null, matches = null),
    CARD(R.string.error_card_number_required, R.string.error_card_number_invalid, matches = {
        (it as String).isNotBlank() && it.length >= 12
    }),
    NIF(R.string.error_nif_required, R.string.error_nif_invalid, matches = {
        fun isNIFcontrolKeyValid(nif: String?): Boolean {
            // A null or non-numeric value, a length other than 9 or a leading 0 all fall through
            // to false.
            nif?.toLongOrNull()?.let {
                if (nif.length == 9 && nif[0].toDigitValue() != 0) {
                    // Weights the nine digits from 9 down to 1 and sums them; "123456789" gives
                    // 165, a multiple of 11, so it passes.
                    val firstDigit = (1 until 10).fold(0) { acc, index ->
                        acc + ((nif?.get(index - 1)?.toDigitValue()
                            ?: return false) * (10 - index)).toInt()
                    }
                    // control digit: a 0 also stands for a computed value of 10
                    var controlDigitValue = firstDigit
                    val Xnum = nif[8].toDigitValue()
                    if (firstDigit % 11 != 0 && Xnum == 0) {
                        controlDigitValue = firstDigit + 10
                    }
                    if (controlDigitValue.rem(11) == 0) {
                        return true
                    }
                }
            }
            return false
        }
        isNIFcontrolKeyValid(it as? String?)
    });

}
