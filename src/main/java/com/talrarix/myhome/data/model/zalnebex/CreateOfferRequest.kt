/*
 * Holds the type, title and text of a new offer, serialised by Moshi and parcelled as three
 * strings. The writes and reads follow the same order, and Kotlin evaluates constructor arguments
 * left to right, so each string lands in its own field.
 */
package com.talrarix.myhome.data.model.zalnebex

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateOfferRequest(
    var type: String,
    var title: String,
    var text: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateOfferRequest> {
        override fun createFromParcel(parcel: Parcel): CreateOfferRequest {
            // Each !! throws if that string was written as null.
            return CreateOfferRequest(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CreateOfferRequest?> {
            return arrayOfNulls(size)
        }
    }
}
