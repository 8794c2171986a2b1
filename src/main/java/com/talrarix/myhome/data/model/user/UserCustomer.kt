/*
 * Holds a customer's ID, bu and loyalty account, where the account is either a barcode card or a
 * checkout reference. Adapter converts it to and from JsonUserCustomer for Moshi. fromJson chooses
 * the account kind from which fields are filled and rejects JSON that has neither. toJson splits
 * the account back into separate nullable fields. writeToParcel and Creator pass the same three
 * values through a Parcel in a fixed order.
 */
package com.talrarix.myhome.data.model.user

import android.os.Parcel
import android.os.Parcelable

import com.talrarix.myhome.data.model.loyalty.CardCodeType
import com.talrarix.myhome.data.model.loyalty.CodeTypeEnum

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson

data class UserCustomer(
    val customerId: String,
    val bu: Int,
    val account: CardCodeType
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserCustomer> = Creator()
    }

    class Creator : Parcelable.Creator<UserCustomer> {
        /**
         * Reads in writeToParcel's order: a string, an int, then the account as a parcelable
         * loaded with UserCustomer's class loader. A null string or null account throws through
         * !!.
         */
        override fun createFromParcel(parcel: Parcel): UserCustomer {
            return UserCustomer(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readParcelable<CardCodeType>(UserCustomer::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<UserCustomer?> {
            return arrayOfNulls(size)
        }
    }

    enum class ReferenceTypeEnum {
        CARD, REFERENCE
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerId)
        parcel.writeInt(bu)
        parcel.writeParcelable(account, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    object Adapter {
        @FromJson
        fun fromJson(customer: JsonUserCustomer): UserCustomer {
            // A blank card number counts as absent here. For example, cardNumber "" with a null
            // checkout reference throws, while cardNumber "" with reference "R1" becomes a
            // Reference account.
            if (customer.cardNumber.isNullOrBlank() && customer.customerCheckoutRef == null)
                throw JsonDataException("JsonUserCustomer cannot have null cardNumber and CheckoutRef")
            // A present card number wins over the checkout reference
            val rte = if (!customer.cardNumber.isNullOrBlank()) ReferenceTypeEnum.CARD else ReferenceTypeEnum.REFERENCE
            return UserCustomer(
                customer.customerId,
                customer.bu,
                account = when (rte) {
                    ReferenceTypeEnum.CARD -> {
                        // A card also needs its code type. A non-blank card number with a null
                        // cardNumberType throws, even when a checkout reference is present.
                        CardCodeType.Barcode(
                            customer.cardNumber ?: throw JsonDataException("Loyalty CardNumber was null for bu ${customer.bu}"),
                            customer.cardNumberType ?: throw JsonDataException("Loyalty CardNumberType was null for bu ${customer.bu}")
                        )
                    }
                    ReferenceTypeEnum.REFERENCE -> {
                        CardCodeType.Reference(
                            customer.customerCheckoutRef ?: throw JsonDataException("Loyalty CustomerCheckoutRef was null for bu ${customer.bu}")
                        )
                    }
                }
            )
        }

        @ToJson
        fun toJson(customer: UserCustomer): JsonUserCustomer {
            return JsonUserCustomer(
                customer.customerId,
                customer.bu,
                (customer.account as? CardCodeType.Reference)?.value,
                (customer.account as? CardCodeType.Barcode)?.value,
                (customer.account as? CardCodeType.Barcode)?.codeType,
            )
        }
    }
}
