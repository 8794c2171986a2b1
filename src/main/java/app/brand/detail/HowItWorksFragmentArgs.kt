/*
 * Moves a BU and a Loyalty into and out of a Bundle under the keys "bu" and "loyalty", as the
 * NavArgs of a navigation destination. Each value is stored as Parcelable or Serializable
 * according to which interface its declared class implements, and UnsupportedOperationException is
 * thrown when it implements neither. fromBundle rebuilds the pair and rejects a missing or null
 * value.
 */
package app.brand.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.talrarix.myhome.data.model.adeo.BU
import com.talrarix.myhome.data.model.loyalty.Loyalty
import java.io.Serializable

data class HowItWorksFragmentArgs(
    val bu: BU,
    val loyalty: Loyalty
) : NavArgs {
    /**
     * Parcelable is tested before Serializable, so a class implementing both is stored with
     * putParcelable. The checks use the declared classes, not the runtime values.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BU::class.java)) {
            result.putParcelable("bu", this.bu as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BU::class.java)) {
            result.putSerializable("bu", this.bu as Serializable)
        } else {
            throw UnsupportedOperationException(BU::class.java.name + " must implement Parcelable or Serializable or must be an" +
                    " Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Loyalty::class.java)) {
            result.putParcelable("loyalty", this.loyalty as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Loyalty::class.java)) {
            result.putSerializable("loyalty", this.loyalty as Serializable)
        } else {
            throw UnsupportedOperationException(Loyalty::class.java.name + " must implement Parcelable or Serializable or must be an" +
                    " Enum.")
        }
        return result
    }

    companion object {
        /**
         * bu is read before loyalty, so when both are missing the error names bu.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): HowItWorksFragmentArgs {
            var bu: BU
            var loyalty: Loyalty
            // Lets the Bundle find this app's classes when it unparcels bu and loyalty.
            bundle.setClassLoader(HowItWorksFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("bu")) {
                if (!Parcelable::class.java.isAssignableFrom(BU::class.java) && !Serializable::class.java.isAssignableFrom(BU::class.java)) {
                    throw UnsupportedOperationException(BU::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // bundle.get accepts either storage. A stored null throws
                    // IllegalArgumentException, and a value of another type throws
                    // ClassCastException from the cast.
                    bu = (bundle.get("bu") as BU?) ?: throw IllegalArgumentException("Argument \"bu\" is marked as non-null but " +
                            "was passed a null value.")
                }
            } else {
                // A missing key also fails, because neither argument has a default.
                throw IllegalArgumentException("Required argument \"bu\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("loyalty")) {
                if (!Parcelable::class.java.isAssignableFrom(Loyalty::class.java) && !Serializable::class.java.isAssignableFrom(Loyalty::class.java)) {
                    throw UnsupportedOperationException(Loyalty::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    loyalty = (bundle.get("loyalty") as Loyalty?) ?: throw IllegalArgumentException("Argument \"loyalty\" is marked as " +
                            "non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"loyalty\" is missing and does not have an android:defaultValue")
            }
            return HowItWorksFragmentArgs(bu, loyalty)
        }
    }
}
