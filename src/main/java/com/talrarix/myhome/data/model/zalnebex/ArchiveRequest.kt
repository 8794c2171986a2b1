/*
 * Wraps a single id for an archive request, which is serialised to JSON through Moshi and carried
 * in a Parcel as one string.
 */
package com.talrarix.myhome.data.model.zalnebex

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArchiveRequest(
    var id: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ArchiveRequest> {
        override fun createFromParcel(parcel: Parcel): ArchiveRequest {
            // id is non-nullable, so the !! throws if the parcel holds a null string.
            return ArchiveRequest(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ArchiveRequest?> {
            return arrayOfNulls(size)
        }
    }

}
