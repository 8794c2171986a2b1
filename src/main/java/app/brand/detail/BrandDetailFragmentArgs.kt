/*
 * Typed argument holder for the brand detail screen. toBundle writes a required Brand and an
 * optional Loyalty into a Bundle, and fromBundle reads them back, so both must agree on the keys
 * "brand" and "loyalty". fromBundle rejects a bundle without a non-null brand but treats a missing
 * loyalty as null.
 */
package app.brand.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.talrarix.myhome.data.model.adeo.Brand
import com.talrarix.myhome.data.model.loyalty.Loyalty
import java.io.Serializable

data class BrandDetailFragmentArgs(
        val brand: Brand,
        val loyalty: Loyalty? = null) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Brand::class.java)) {
            result.putParcelable("brand", brand as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Brand::class.java)) {
            result.putSerializable("brand", brand as Serializable)
        } else {
            throw UnsupportedOperationException(Brand::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Loyalty::class.java)) {
            result.putParcelable("loyalty", loyalty as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Loyalty::class.java)) {
            result.putSerializable("loyalty", loyalty as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BrandDetailFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the app's model classes when get
            // is called below.
            bundle.setClassLoader(BrandDetailFragmentArgs::class.java.classLoader)
            val __brand : Brand?
            if (bundle.containsKey("brand")) {
                // get returns the stored object untyped, and the cast to Brand? accepts it whether
                // it was written with putParcelable or putSerializable.
                if (Parcelable::class.java.isAssignableFrom(Brand::class.java) || Serializable::class.java.isAssignableFrom(Brand::class.java)) {
                    __brand = bundle.get("brand") as Brand?
                } else {
                    throw UnsupportedOperationException(Brand::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails here, with its own message separate
                // from the missing-key case.
                if (__brand == null) {
                    throw IllegalArgumentException("Argument \"brand\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"brand\" is missing and does not have an android:defaultValue")
            }
            val __loyalty : Loyalty?
            if (bundle.containsKey("loyalty")) {
                if (Parcelable::class.java.isAssignableFrom(Loyalty::class.java) || Serializable::class.java.isAssignableFrom(Loyalty::class.java)) {
                    __loyalty = bundle.get("loyalty") as Loyalty?
                } else {
                    throw UnsupportedOperationException(Loyalty::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent loyalty key falls back to null, matching the constructor default,
                // whereas a missing brand throws.
                __loyalty = null
            }
            return BrandDetailFragmentArgs(__brand, __loyalty)
        }
    }
}
