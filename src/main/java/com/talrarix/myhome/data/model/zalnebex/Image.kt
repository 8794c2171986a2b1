/*
 * Holds a file's name, access URL, extension, type and size. Moshi reads it through a generated
 * adapter, and it parcels itself by hand: writeToParcel and CREATOR must use the same field order.
 */
package com.talrarix.myhome.data.model.zalnebex

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Image(
        var fileName: String,
        var accessUrl: String,
        var extension: String,
        var type: String,
        var size: Long) : Parcelable {

    /**
     * Field order here is the wire format and must match createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
        parcel.writeString(accessUrl)
        parcel.writeString(extension)
        parcel.writeString(type)
        parcel.writeLong(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Kotlin emits a static field of that name, which is where Android looks
     * for a Parcelable's creator.
     */
    companion object CREATOR : Parcelable.Creator<Image> {
        /**
         * Reads the four strings and then the long, in the order they were written; if a string
         * comes back null, the !! throws.
         */
        override fun createFromParcel(parcel: Parcel): Image {
            return Image(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong())
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }
}
