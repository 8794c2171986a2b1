/*
 * Holds one reason (id, description, order). A Moshi-generated adapter reads it from JSON, and it
 * is carried between Android components as a Parcelable whose write and read sides share one field
 * order.
 */
package com.talrarix.myhome.data.model.zalnebex

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Reason(
        var id: String,
        var description: String,
        var order: Int) : Parcelable {

    /**
     * Field order here is the wire format and must match createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(description)
        parcel.writeInt(order)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Reason> {
        override fun createFromParcel(parcel: Parcel): Reason {
            // Both strings come back through !!, so a parcel holding null at either place fails
            // with a NullPointerException.
            return Reason(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<Reason?> {
            return arrayOfNulls(size)
        }
    }
}
