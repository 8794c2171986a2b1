/*
 * Holds one business unit's settings together with its brand and its visuals value. It is read
 * from JSON through the Moshi adapter and passed between Android components as a Parcelable. The
 * constructor values are also handed to SimpleBU, and from() builds a full BU out of a SimpleBU
 * plus a Brand. writeToParcel and CREATOR must keep the same field order, because a Parcel is read
 * back by position.
 */
package com.talrarix.myhome.data.model.adeo

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Java callers see the getters under JVM names such as buCode(). The two membership flags are read
 * from the JSON keys needMembership and ownBuActivationFirst, and they default to false when a key
 * is absent.
 */
@JsonClass(generateAdapter = true)
data class BU(
    @get:JvmName("buCode") val code: Int,
    @get:JvmName("buName") val name: String,
    @get:JvmName("buCountry") val country: String,
    @get:JvmName("buIsSupported") val isSupported: Boolean,
    @get:JvmName("buHasLoyalty") val hasLoyalty: Boolean,
    @get:JvmName("buWebSiteURL") val webSiteURL: String?,
    @get:JvmName("buCanCreateCard") val canCreateCard: Boolean,
    @get:JvmName("buInStoreCheckout") val inStoreCheckout: Boolean,
    @Json(name = "needMembership") @get:JvmName("buIsMembershipNeeded") val isMembershipNeeded: Boolean = false,
    @Json(name = "ownBuActivationFirst") @get:JvmName("buIsMembershipNeededFirst") val isMembershipNeededFirst: Boolean = false,
    @get:JvmName("buCurrencySymbol") val currencySymbol: String,
    val brand: Brand,
    val visuals: BuEnum
) : SimpleBU(
    code,
    name,
    country,
    isSupported,
    hasLoyalty,
    webSiteURL,
    canCreateCard,
    inStoreCheckout,
    isMembershipNeededFirst,
    isMembershipNeeded,
    currencySymbol
) {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BU> = object : Parcelable.Creator<BU> {
            // Reads back in exactly the order writeToParcel writes. Booleans arrive as ints, and
            // any non-zero value is true. The !! reads throw if a required string or the brand was
            // null, and valueOf throws on an unknown visuals name.
            override fun createFromParcel(source: Parcel): BU = BU(
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readString(),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readString()!!,
                source.readParcelable<Brand>(Brand::class.java.classLoader)!!,
                BuEnum.valueOf(source.readString()!!)
            )

            override fun newArray(size: Int): Array<BU?> = arrayOfNulls(size)
        }

        /**
         * Copies every field from bu, but takes the visuals value from BuEnum.get(bu.code) instead
         * of carrying it over.
         */
        fun from(bu: SimpleBU, brand: Brand) =
            BU(
                bu.code,
                bu.name,
                bu.country,
                bu.isSupported,
                bu.hasLoyalty,
                bu.webSiteURL,
                bu.canCreateCard,
                bu.inStoreCheckout,
                bu.isMembershipNeeded,
                bu.isMembershipNeededFirst,
                bu.currencySymbol,
                brand,
                BuEnum.get(bu.code)
            )
    }

    /**
     * Copied from the brand once, at construction. Because it sits outside the constructor, it
     * plays no part in equals, hashCode or copy's parameters.
     */
    val label = brand.label

    fun brandName() = brand.name

    /**
     * Parses the brand's colour string to an ARGB int; for example, "#FF0000" gives 0xFFFF0000. A
     * string that parseColor can't read makes it throw IllegalArgumentException.
     */
    fun color() = Color.parseColor(brand.color)

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(code)
        writeString(name)
        writeString(country)
        writeInt((if (isSupported) 1 else 0))
        writeInt((if (hasLoyalty) 1 else 0))
        writeString(webSiteURL)
        writeInt((if (canCreateCard) 1 else 0))
        writeInt((if (inStoreCheckout) 1 else 0))
        writeInt((if (isMembershipNeeded) 1 else 0))
        writeInt((if (isMembershipNeededFirst) 1 else 0))
        writeString(currencySymbol)
        writeParcelable(brand, 0)
        // The constant is stored by name, so renaming a BuEnum constant stops older parcels from
        // being read.
        writeString(visuals.name)
        Unit
    }
}
