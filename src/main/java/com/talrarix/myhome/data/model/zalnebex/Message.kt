/*
 * Holds a message with its id, sender, text and creation time as a Long. Moshi reads it through a
 * generated adapter. Parcelling writes the sender's fields inline between the id and the text.
 */
package com.talrarix.myhome.data.model.zalnebex

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Message(
        var id: String,
        var sender: Sender,
        var message: String,
        var createdDate: Long) : Parcelable {

    /**
     * Field order here is the wire format and must match createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Writes only Sender's fields, with no class name or null marker, so they must be read
        // back with Sender.createFromParcel at this same position.
        sender.writeToParcel(parcel, 0)
        parcel.writeString(message)
        parcel.writeLong(createdDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message {
            // Reads in write order; the sender's fields are consumed in the middle before the text
            // string.
            return Message(
                    parcel.readString()!!,
                    Sender.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readLong())
        }

        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }
}
