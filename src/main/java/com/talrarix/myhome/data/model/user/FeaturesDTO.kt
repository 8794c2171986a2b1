/*
 * Wraps the optional zalnebex feature for JSON and Parcelable transfer, nesting the feature's
 * parcel data inside its own.
 */
package com.talrarix.myhome.data.model.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeaturesDTO(
    val zalnebex: FeatureDTO?
) : Parcelable {
    /**
     * A leading nonzero int means a FeatureDTO's fields follow inline. Zero means zalnebex is null.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0 ) FeatureDTO.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if ( zalnebex != null ) {
            parcel.writeInt(1)
            // Writes the nested fields directly into this parcel, not as a separate Parcelable.
            // The reader must therefore call FeatureDTO.createFromParcel immediately after the
            // flag, as the private constructor does.
            zalnebex.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<FeaturesDTO> {
        override fun createFromParcel(parcel: Parcel): FeaturesDTO {
            return FeaturesDTO(parcel)
        }

        override fun newArray(size: Int): Array<FeaturesDTO?> {
            return arrayOfNulls(size)
        }
    }
}
