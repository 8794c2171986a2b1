/*
 * Carries a single terms-of-use acceptance flag as a request body that Moshi can serialize and
 * that can also be passed through a Parcel.
 */
package com.talrarix.myhome.data.model.zalnebex

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcceptTOURequest(
    var acceptedTOU: Boolean
): Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written as 1 or 0, and the Parcel constructor reads any nonzero int as true.
        parcel.writeInt(if(acceptedTOU) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AcceptTOURequest> {
        override fun createFromParcel(parcel: Parcel): AcceptTOURequest {
            return AcceptTOURequest(parcel)
        }

        override fun newArray(size: Int): Array<AcceptTOURequest?> {
            return arrayOfNulls(size)
        }
    }
}
