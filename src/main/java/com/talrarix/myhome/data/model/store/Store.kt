/*
 * Holds one store's identity, contact details, address and optional distance and business status.
 * Moshi builds it from JSON through a generated adapter, and Android components pass it around as
 * a Parcelable or Serializable. The parcel carries no field names, so writeToParcel and the
 * private Parcel constructor must use the same field order.
 */
package com.talrarix.myhome.data.model.store

import android.os.Parcel
import android.os.Parcelable
import com.google.android.libraries.maps.model.LatLng
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Store(
    val numStore: Int,
    val name: String,
    val brand: String,
    val country: String,
    val phone: String?,
    val address: StoreAddress,
    val distance: Double?,
    val businessStatus: BusinessStatusEnum?,
    val bu: Int
) : Serializable, Parcelable {
    public enum class BusinessStatusEnum(){
        FRANCHISEE, INCORPORATED
    }

    val latLng: LatLng
        get() = LatLng(address.latitude.toDouble(), address.longitude.toDouble())

    /**
     * Reads fields in exactly the order writeToParcel writes them. A mismatch would shift every
     * later read onto the wrong value.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readSerializable() as StoreAddress,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) BusinessStatusEnum.valueOf(parcel.readString()!!) else null,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(numStore)
        parcel.writeString(name)
        parcel.writeString(brand)
        parcel.writeString(country)
        parcel.writeString(phone)
        parcel.writeSerializable(address)
        // Nullable values are preceded by an int flag, 1 when present and 0 when absent, so the
        // reader knows whether a value follows. For example, a null distance writes only 0, and
        // the next read is the status flag.
        if (distance != null) {
            parcel.writeInt(1)
            parcel.writeDouble(distance)
        } else {
            parcel.writeInt(0)
        }
        if (businessStatus != null) {
            parcel.writeInt(1)
            // Stored by enum name and restored with valueOf, which throws if the name matches no
            // constant.
            parcel.writeString(businessStatus.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(bu)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which is where the Parcelable machinery looks it up.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Store> {
            override fun createFromParcel(parcel: Parcel): Store {
                return Store(parcel)
            }

            override fun newArray(size: Int): Array<Store?> {
                return arrayOfNulls(size)
            }
        }
    }
}
