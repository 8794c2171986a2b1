/*
 * Carries a sender's ldap, names, optional bu and picture URL, and writes them to a Parcel in a
 * fixed order that createFromParcel reads back field by field.
 */
package com.talrarix.myhome.data.model.zalnebex

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sender(
        var ldap: String,
        var firstName: String,
        var lastName: String,
        var bu: Int?,
        var pictureUrl: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ldap)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        // a null bu is written as a single 0 flag, a set one as flag 1 followed by the value
        val bu = this.bu
        if (bu != null) {
            parcel.writeInt(1)
            parcel.writeInt(bu)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(pictureUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Sender> {
        override fun createFromParcel(parcel: Parcel): Sender {
            // Arguments are evaluated left to right, so the bu flag is read after lastName, and
            // its value, if flagged, is read right after the flag, matching writeToParcel.
            return Sender(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Sender?> {
            return arrayOfNulls(size)
        }
    }
}
