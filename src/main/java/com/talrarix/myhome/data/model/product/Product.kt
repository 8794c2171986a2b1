/*
 * Holds one product identified by code and bu. Moshi reads it from JSON, and it is passed between
 * Android components as a Parcelable. Equality and hashing look only at code and bu, so two copies
 * with different labels or image URLs still match. The Parcel form writes every constructor
 * property in a fixed order, and Creator reads them back in that same order. visuals travels in
 * the Parcel by name, while the JSON adapter leaves it out.
 */
package com.talrarix.myhome.data.model.product

import android.os.Parcel
import android.os.Parcelable
import com.talrarix.myhome.data.model.adeo.BuEnum
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Product(
    var code: String,
    var bu: Int,
    val administrativeLabel: String,
    @Json(name = "urlImageTimber")
    val thumbnailImageUrl: String? = null,
    @Json(name = "urlImageDetail")
    val detailImageUrl: String? = null,
    val department: Int? = null,
    val subDepartment: Int? = null,
    @Transient
    var visuals: BuEnum = BuEnum.get(bu)
) : Parcelable {

    /**
     * Two products are equal when both their code and their bu match.
     */
    override fun equals(other: Any?): Boolean {
        // A product is always equal to itself by reference, and anything that is not a Product,
        // null included, is unequal.
        if (this === other) return true
        if (other !is Product) return false

        if (code != other.code) return false
        if (bu != other.bu) return false

        return true
    }

    /**
     * This agrees with equals, since equal products share code and bu and so always hash alike.
     * For example, one code with bu 1 and bu 2 gives hashes exactly one apart.
     */
    override fun hashCode(): Int {
        // the same code in different bu must not be considered equal
        return code.hashCode()*31 + bu
    }

    /**
     * Each write here must line up with a read in createFromParcel, because reading any field out
     * of order would shift every value after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeInt(bu)
        parcel.writeString(administrativeLabel)
        parcel.writeString(thumbnailImageUrl)
        parcel.writeString(detailImageUrl)
        // Nullable ints are preceded by a presence flag. Department 12 writes 1 then 12, while
        // null writes only 0, and the reader pulls the value only when the flag is non-zero.
        if (department != null) {
            parcel.writeInt(1)
            parcel.writeInt(department)
        } else {
            parcel.writeInt(0)
        }
        if (subDepartment != null) {
            parcel.writeInt(1)
            parcel.writeInt(subDepartment)
        } else {
            parcel.writeInt(0)
        }
        // visuals is stored by its name and restored with valueOf rather than recomputed from bu.
        parcel.writeString(visuals.name)
    }

    /**
     * Returns zero, meaning the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                BuEnum.valueOf(parcel.readString())
            )
        }

        /**
         * Returns size empty null slots for the caller to fill.
         */
        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = Creator()
    }

}
