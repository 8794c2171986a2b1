/*
 * Converts the product screen's four navigation arguments between a typed object and an Android
 * Bundle. toBundle writes each field under a fixed string key, and fromBundle reads the same keys
 * back and checks them. fromBundle throws IllegalArgumentException when the productId, product or
 * bu key is absent, or when productId or product holds null. A missing isPurchased falls back to
 * false. The product is stored as Parcelable or as Serializable, depending on which interface its
 * class implements, and this is checked by reflection at runtime.
 */
package app.feedback

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.talrarix.myhome.data.model.product.Product
import java.io.Serializable

data class ProductFragmentArgs(
        val productId: String,
        val product: Product,
        val isPurchased: Boolean,
        val bu: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("productId", this.productId)
        // Parcelable is tested first, so a class that implements both interfaces is written with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
            result.putParcelable("product", this.product as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
            result.putSerializable("product", this.product as Serializable)
        } else {
            throw UnsupportedOperationException(Product::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isPurchased", this.isPurchased)
        // A null bu is still stored under its key, so fromBundle finds the key and accepts the
        // null.
        result.putString("bu", this.bu)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductFragmentArgs {
            // The bundle needs this class loader to rebuild the Parcelable or Serializable product
            // from the app's classes.
            bundle.setClassLoader(ProductFragmentArgs::class.java.classLoader)
            val __productId : String?
            if (bundle.containsKey("productId")) {
                __productId = bundle.getString("productId")
                // A key that is present but holds null counts as an error, because productId is
                // non-null.
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            val __product : Product?
            if (bundle.containsKey("product")) {
                if (Parcelable::class.java.isAssignableFrom(Product::class.java) ||
                        Serializable::class.java.isAssignableFrom(Product::class.java)) {
                    // bundle.get returns the value whichever way it was stored, so one cast covers
                    // both the Parcelable and the Serializable form.
                    __product = bundle.get("product") as Product?
                    if (__product == null) {
                        throw IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Product::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
            }
            val __isPurchased : Boolean
            if (bundle.containsKey("isPurchased")) {
                __isPurchased = bundle.getBoolean("isPurchased")
            } else {
                // Unlike the other three keys, a missing isPurchased does not throw.
                __isPurchased = false
            }
            val __bu : String?
            if (bundle.containsKey("bu")) {
                __bu = bundle.getString("bu")
            } else {
                throw IllegalArgumentException("Required argument \"bu\" is missing and does not have an android:defaultValue")
            }
            return ProductFragmentArgs(__productId, __product, __isPurchased, __bu)
        }
    }
}
