/*
 * Carries one feature's enabled, access and terms-of-use acceptance flags, plus an optional terms
 * URL. It is read from JSON by Moshi and passed between components as a Parcelable.
 */
package com.talrarix.myhome.data.model.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureDTO(
    val enabled: Boolean,
    val hasAccessTo: Boolean,
    val hasAcceptedTOU: Boolean,
    val touUrl: String?
) : Parcelable {
    /**
     * Booleans travel as ints, and any nonzero int reads back as true. The order must match
     * writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(if (hasAccessTo) 1 else 0)
        parcel.writeInt(if (hasAcceptedTOU) 1 else 0)
        parcel.writeString(touUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion is named CREATOR, FeaturesDTO can call FeatureDTO.createFromParcel to
     * read these fields inline from its own parcel.
     */
    companion object CREATOR : Parcelable.Creator<FeatureDTO> {
        override fun createFromParcel(parcel: Parcel): FeatureDTO {
            return FeatureDTO(parcel)
        }

        override fun newArray(size: Int): Array<FeatureDTO?> {
            return arrayOfNulls(size)
        }
    }
}
