/*
 * Holds an owner's ldap, first and last name, picture URL, an optional bu and a store. Moshi reads
 * it through a generated adapter, and it parcels itself by hand, with a flag int ahead of the
 * nullable bu.
 */
package com.talrarix.myhome.data.model.zalnebex

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Owner(
        var ldap: String,
        var firstName: String,
        var lastName: String,
        var pictureUrl: String,
        var bu: Int?,
        var store: String) : Parcelable {

    /**
     * Field order here is the wire format and must match createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ldap)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(pictureUrl)
        // a null bu is written as a single 0 flag, a set one as flag 1 followed by the value
        val bu = this.bu
        if (bu != null) {
            parcel.writeInt(1)
            parcel.writeInt(bu)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(store)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Owner> {
        override fun createFromParcel(parcel: Parcel): Owner {
            // The flag decides whether a second int follows. For example, bu 42 is written as 1
            // then 42 and read back as 42, while a null bu is written as 0, so the next read is
            // the store string. Keeping these reads in order keeps the strings aligned.
            return Owner(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Owner?> {
            return arrayOfNulls(size)
        }
    }
}
