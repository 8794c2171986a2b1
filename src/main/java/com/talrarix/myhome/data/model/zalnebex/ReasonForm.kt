/*
 * Wraps a list of reasons for JSON and for parcelling. The parcel holds a count followed by each
 * reason, written and read through Reason's own parcel methods, so this format depends on Reason's
 * field order.
 */
package com.talrarix.myhome.data.model.zalnebex

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReasonForm(
        var reasons: List<Reason>) : Parcelable {

    /**
     * The count is written first, then each reason in list order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(reasons.size)
        reasons.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReasonForm> {
        override fun createFromParcel(parcel: Parcel): ReasonForm {
            val reasons = arrayListOf<Reason>()
            // The range is built once, so the count is read before any reason, and a count of 0
            // gives an empty form.
            for (i in 0 until parcel.readInt()) {
                reasons.add(Reason.createFromParcel(parcel))
            }
            return ReasonForm(reasons)
        }

        override fun newArray(size: Int): Array<ReasonForm?> {
            return arrayOfNulls(size)
        }
    }
}
