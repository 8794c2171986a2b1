/*
 * Holds a postal address that Moshi converts to and from JSON through a generated adapter, and
 * that can also be passed in a Parcel. writeToParcel writes the four strings, and Creator reads
 * them back in the same order to rebuild the address.
 */
package com.talrarix.myhome.data.model.user

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserAddress(
    val city: String,
    val country: String,
    val postalCode: String,
    val streetAddress: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserAddress> = Creator()
    }

    class Creator : Parcelable.Creator<UserAddress> {
        /**
         * Reads the strings in the order writeToParcel writes them: city, country, postalCode,
         * then streetAddress. The !! throws if any of these slots holds a null string.
         */
        override fun createFromParcel(parcel: Parcel): UserAddress {
            return UserAddress(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserAddress?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeString(country)
        parcel.writeString(postalCode)
        parcel.writeString(streetAddress)
    }

    override fun describeContents(): Int {
        return 0
    }
}
