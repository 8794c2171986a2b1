/*
 * Holds one page of announce items plus its paging counters, decoded from JSON by a
 * Moshi-generated adapter and passed between Android components as a Parcelable. writeToParcel and
 * createFromParcel share a fixed layout: item count, each item, then the six paging values. Any
 * field added or moved must change both methods in step.
 */
package com.talrarix.myhome.data.model.zalnebex

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Announces(
    var offers: List<AnnounceItem>,
    var currentPage: Int,
    var totalItems: Int,
    var totalPages: Int,
    var hasNext: Boolean,
    var hasPrevious: Boolean,
    var previousPage: Int,
    var nextPage: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many AnnounceItem records to read
        // before the paging ints; for example, three offers write 3 and then three item blocks.
        parcel.writeInt(offers.size)
        for (item in offers) {
            item.writeToParcel(parcel, 0)
        }
        parcel.writeInt(currentPage)
        parcel.writeInt(totalItems)
        parcel.writeInt(totalPages)
        // Booleans travel as ints, 1 for true and 0 for false, and reading treats any non-zero
        // value as true.
        parcel.writeInt(if(hasNext) 1 else 0)
        parcel.writeInt(if(hasPrevious) 1 else 0)
        parcel.writeInt(previousPage)
        parcel.writeInt(nextPage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Announces> {
        override fun createFromParcel(parcel: Parcel): Announces {
            val offers = arrayListOf<AnnounceItem>()
            for (i in 0 until parcel.readInt()) {
                offers.add(AnnounceItem.CREATOR.createFromParcel(parcel))
            }
            return Announces(
                offers,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Announces?> {
            return arrayOfNulls(size)
        }
    }
}
