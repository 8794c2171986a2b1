/*
 * Holds the type, title and text for editing an offer, using the same three-string parcel layout
 * as the create request in this package.
 */
package com.talrarix.myhome.data.model.zalnebex

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditOfferRequest(
    var type: String,
    var title: String,
    var text: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EditOfferRequest> {
        override fun createFromParcel(parcel: Parcel): EditOfferRequest {
            // Arguments are evaluated left to right, so the reads line up with type, title and
            // text as written; a null string makes the !! throw.
            return EditOfferRequest(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EditOfferRequest?> {
            return arrayOfNulls(size)
        }
    }
}
