/*
 * Carries the optional brand and store array passed to the map screen, turning them into a Bundle
 * with toBundle and back with fromBundle under the keys "brand" and "stores". Equality, hashing
 * and text all compare the array by its contents rather than by identity, so two argument sets
 * holding equal stores match.
 */
package app.discover.brands

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.talrarix.myhome.data.model.adeo.Brand
import com.talrarix.myhome.data.model.store.Store
import java.io.Serializable

class MapFragmentArgs(
    val brand: Brand? = null,
    val stores: Array<Store>? = null
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // The brand is written as Parcelable or as Serializable, depending on which interface
        // Brand implements at runtime; if it implements neither, no "brand" entry is written and
        // fromBundle later yields null.
        if (Parcelable::class.java.isAssignableFrom(Brand::class.java)) {
            result.putParcelable("brand", this.brand as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Brand::class.java)) {
            result.putSerializable("brand", this.brand as Serializable?)
        }
        result.putParcelableArray("stores", this.stores)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapFragmentArgs) return false
        // contentEquals treats two null arrays as equal, and also two arrays holding equal
        // elements in the same order.
        return (brand == other.brand) && (stores.contentEquals(other.stores))
    }

    override fun hashCode(): Int {
        var hash = brand?.hashCode() ?: 0
        // Combines the two parts with a multiplier of 31; when both fields are null the hash is 0.
        hash = hash * 31 + (stores?.contentHashCode() ?: 0)
        return hash
    }

    override fun toString(): String {
        val storesStr = stores?.contentToString() ?: "null"
        return "MapFragmentV2Args(brand=$brand, stores=$storesStr)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MapFragmentArgs {
            // Set so that Parcelable entries are rebuilt with this app's class loader.
            bundle.classLoader = MapFragmentArgs::class.java.classLoader
            val args = bundle
            val brand: Brand?
            if (args.containsKey("brand")) {
                if (!Parcelable::class.java.isAssignableFrom(Brand::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Brand::class.java)
                ) {
                    throw UnsupportedOperationException(
                        "${Brand::class.java.name} must implement Parcelable or Serializable"
                                + " or must be an Enum."
                    )
                }
                brand = (args.get("brand") as Brand?)
            } else {
                brand = null
            }
            val stores: Array<Store>?
            if (args.containsKey("stores")) {
                // Each element is cast individually since a Parcelable[] cannot be cast to Store[]
                stores = args.getParcelableArray("stores")?.map { it as Store }?.toTypedArray()
            } else {
                stores = null
            }

            return MapFragmentArgs(brand, stores)
        }
    }
}
