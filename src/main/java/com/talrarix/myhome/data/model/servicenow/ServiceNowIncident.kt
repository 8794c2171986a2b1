/*
 * Holds an incident number and url, with a generated Moshi adapter and Parcelable support. CREATOR
 * rebuilds an instance through the Parcel constructor.
 */
package com.talrarix.myhome.data.model.servicenow

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceNowIncident(var number: String, var url: String) : Parcelable {
    /**
     * Reads number then url, matching writeToParcel's order; otherwise the two strings swap.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    /**
     * No file descriptors are written, so 0.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(number)
        writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceNowIncident> = object : Parcelable.Creator<ServiceNowIncident> {
            override fun createFromParcel(source: Parcel): ServiceNowIncident = ServiceNowIncident(source)
            override fun newArray(size: Int): Array<ServiceNowIncident?> = arrayOfNulls(size)
        }
    }
}
