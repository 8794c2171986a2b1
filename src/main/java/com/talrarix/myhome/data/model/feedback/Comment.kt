/*
 * Holds one feedback comment that Moshi builds from JSON and that can be passed through Android
 * Parcels or Java serialization. The private Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so any change to one must be mirrored in the other. Nested replies
 * are written recursively, so a whole reply tree travels in one parcel. The mutable isLast and
 * parentComment fields are never written to the parcel, and Java serialization skips them, so they
 * come back as false and null after a round trip.
 */
package com.talrarix.myhome.data.model.feedback

import android.os.Parcel
import android.os.Parcelable
import com.talrarix.myhome.data.model.user.User
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.ArrayList
import java.util.Date

@JsonClass(generateAdapter = true)
data class Comment(
    @Json(name = "_id") val id: String,
    val user: User,
    val createdAt: Date,
    val updatedAt: Date?,
    val editedAt: Date?,
    val content: String?,
    val productFeedbackId: String,
    val comments: List<Comment>?,
    val isFromAdmin: Boolean?,
    val isDeleted: Boolean?,
    val parentCommentId: String?
): Serializable, Parcelable {

    @Transient
    var isLast = false

    @Transient
    var parentComment: Comment? = null

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(Comment::class.java.classLoader)!!,
        parcel.readSerializable() as Date,
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() != 0) {
            // Sub-comments are written as a count followed by each comment, without per-item markers
            val count = parcel.readInt()
            val list = ArrayList<Comment>(count)
            // Each reply is rebuilt through the same creator, which recurses into its own replies;
            // a wrong count would shift every field read after it.
            repeat(count) { list.add(CREATOR.createFromParcel(parcel)) }
            list
        } else { null },
        if (parcel.readInt() != 0) { parcel.readInt() != 0 } else { null },
        if (parcel.readInt() != 0) { parcel.readInt() != 0 } else { null },
        parcel.readString()
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(user, flags)
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(updatedAt)
        parcel.writeSerializable(editedAt)
        parcel.writeString(content)
        parcel.writeString(productFeedbackId)
        // A presence flag before the size keeps null apart from empty: an empty list writes 1 then
        // 0 and reads back as an empty list, not null.
        if (comments != null) {
            parcel.writeInt(1)
            parcel.writeInt(comments.size)
            for (comment in comments) {
                // Replies are written inline rather than through writeParcelable, so no class name
                // precedes them; this matches the direct createFromParcel call on the read side.
                comment.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // A nullable Boolean takes a presence flag and then 1 or 0: false writes 1,0, and null
        // writes only 0.
        if (isFromAdmin != null) {
            parcel.writeInt(1)
            parcel.writeInt(if(isFromAdmin) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (isDeleted!= null) {
            parcel.writeInt(1)
            parcel.writeInt(if(isDeleted) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(parentCommentId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Comment> {
        override fun createFromParcel(parcel: Parcel): Comment {
            return Comment(parcel)
        }

        override fun newArray(size: Int): Array<Comment?> {
            return arrayOfNulls(size)
        }
    }
}
