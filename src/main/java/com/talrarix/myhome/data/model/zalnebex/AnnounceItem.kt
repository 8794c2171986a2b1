/*
 * Holds a short form of an announce, decoded from JSON and passed as a Parcelable. The constructor
 * reads values in the same order that writeToParcel writes them. Because owner is optional, a 1 or
 * 0 flag comes before it in the parcel.
 */
package com.talrarix.myhome.data.model.zalnebex

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnnounceItem(
        var id: String,
        var title: String,
        var type: String,
        var opened: Boolean,
        var reserved: Boolean,
        var createDate: Long,
        var imageUrl: String,
        var owner: Owner?
): Parcelable {
    /**
     * If the owner flag reads 0, no owner bytes follow and owner is null; any other value reads an
     * Owner inline.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readLong(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null
            else Owner.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeInt(if (opened) 1 else 0)
        parcel.writeInt(if (reserved) 1 else 0)
        parcel.writeLong(createDate)
        parcel.writeString(imageUrl)
        // This writes 1 and then the owner, or only 0 when owner is null. The elvis branch runs
        // only for null, because let returns Unit otherwise.
        owner?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnnounceItem> {
        override fun createFromParcel(parcel: Parcel): AnnounceItem {
            return AnnounceItem(parcel)
        }

        override fun newArray(size: Int): Array<AnnounceItem?> {
            return arrayOfNulls(size)
        }
    }

}
