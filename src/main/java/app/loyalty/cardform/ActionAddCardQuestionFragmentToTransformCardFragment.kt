/*
 * Describes the navigation move from the add-card question screen to the transform-card screen,
 * passing a BU and a Loyalty, either of which may be null. getArguments builds the Bundle read by
 * the destination under the keys "bu" and "loyalty". Each type is checked by reflection for
 * Parcelable first and then Serializable, and UnsupportedOperationException is thrown if it
 * implements neither.
 */
package app.loyalty.cardform

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talrarix.myhome.data.model.adeo.BU
import com.talrarix.myhome.data.model.loyalty.Loyalty
import com.talrarix.myhome.prod.R
import java.io.Serializable

data class ActionAddCardQuestionFragmentToTransformCardFragment(
    val bu: BU?,
    val loyalty: Loyalty?
) : NavDirections {
    override fun getActionId() = R.id.action_addCardQuestionFragment_to_transformCardFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The cast to Parcelable? accepts null, so a missing bu is still written under its key.
        if (Parcelable::class.java.isAssignableFrom(BU::class.java)) {
            result.putParcelable("bu", this.bu as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BU::class.java)) {
            result.putSerializable("bu", this.bu as Serializable?)
        } else {
            throw UnsupportedOperationException(BU::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Loyalty::class.java)) {
            result.putParcelable("loyalty", this.loyalty as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Loyalty::class.java)) {
            result.putSerializable("loyalty", this.loyalty as Serializable?)
        } else {
            throw UnsupportedOperationException(Loyalty::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
