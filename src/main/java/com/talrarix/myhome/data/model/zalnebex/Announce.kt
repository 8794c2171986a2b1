/*
 * Holds one announce record that a Moshi-generated adapter fills from JSON, and lets it travel
 * between Android components as a Parcelable. The secondary constructor reads values in exactly
 * the order that writeToParcel writes them. Nested Owner, Image, ReasonForm and Comment objects
 * are written inline through their own writeToParcel and read back through their createFromParcel,
 * so any added or reordered field must change both sides together.
 */
package com.talrarix.myhome.data.model.zalnebex

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Announce(
        var id: String,
        var title: String,
        var type: String,
        var opened: Boolean,
        var reserved: Boolean,
        var createDate: Long,
        var imageUrl: String,
        var text: String?,
        var owner: Owner,
        var images: List<Image>,
        var reasonsForm: ReasonForm,
        var comments: List<Comment>,
        var suitableArchivingReasons: List<String>?,
        var archivingReason: String?
) : Parcelable {
    /**
     * Non-null strings are unwrapped with !!, so a null string in the parcel throws
     * NullPointerException instead of producing an Announce.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString(),
            Owner.createFromParcel(parcel),
            ArrayList<Image>().apply {
                val size = parcel.readInt()

                // The loop runs size times, for example size 3 gives i = 3, 2, 1 and three images;
                // a size of 0 or less leaves the list empty.
                for (i in size downTo 1) {
                    add(Image.createFromParcel(parcel))
                }
            },
            ReasonForm.createFromParcel(parcel),
            ArrayList<Comment>().apply {
                val size = parcel.readInt()

                for (i in size downTo 1) {
                    add(Comment.createFromParcel(parcel))
                }
            },
            parcel.createStringArrayList(),
            parcel.readString()
            )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeInt(if (opened) 1 else 0)
        parcel.writeInt(if (reserved) 1 else 0)
        parcel.writeLong(createDate)
        parcel.writeString(imageUrl)
        // The text may be null; writeString accepts null, and the matching readString returns it
        // as null.
        parcel.writeString(text)
        owner.writeToParcel(parcel, 0)
        // Each list's count is written before its elements so that the constructor knows how many
        // objects to read.
        parcel.writeInt(images.size)
        images.forEach { it.writeToParcel(parcel, 0) }
        reasonsForm.writeToParcel(parcel, 0)
        parcel.writeInt(comments.size)
        comments.forEach { it.writeToParcel(parcel, 0) }
        // A null list is written as a marker that createStringArrayList turns back into null.
        parcel.writeStringList(suitableArchivingReasons)
        parcel.writeString(archivingReason)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Announce> {
        override fun createFromParcel(parcel: Parcel): Announce {
            return Announce(parcel)
        }

        override fun newArray(size: Int): Array<Announce?> {
            return arrayOfNulls(size)
        }
    }
}
