/*
 * Groups the messages of one room with the time of its latest post, readable from JSON via Moshi
 * and writable to a Parcel. The parcel layout is room id, timestamp, message count, then each
 * Message in its own format, and createFromParcel must read in exactly that order.
 */
package com.talrarix.myhome.data.model.zalnebex

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Comment(
    var roomId: String,
    var lastPostAddedDate: Long,
    var messages: List<Message>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roomId)
        parcel.writeLong(lastPostAddedDate)
        parcel.writeInt(messages.size)
        for (item in messages) {
            item.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Comment> {
        override fun createFromParcel(parcel: Parcel): Comment {
            val roomId = parcel.readString()!!
            val lastPostAddedDate = parcel.readLong()
            val messages = arrayListOf<Message>()
            // The range end is read once, so the count is consumed before any Message; a count of
            // zero yields an empty list.
            for (i in 0 until parcel.readInt()) {
                messages.add(Message.CREATOR.createFromParcel(parcel))
            }
            return Comment(
                roomId,
                lastPostAddedDate,
                messages
            )
        }

        override fun newArray(size: Int): Array<Comment?> {
            return arrayOfNulls(size)
        }
    }
}
