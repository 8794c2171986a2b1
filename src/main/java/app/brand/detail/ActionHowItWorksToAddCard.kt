/*
 * Navigation direction from the how-it-works screen to the add-card question screen that carries
 * an optional BU and an optional Loyalty. The navigation component reads getActionId for the
 * destination and getArguments for the bundle the target screen receives.
 */
package app.brand.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talrarix.myhome.data.model.adeo.BU
import com.talrarix.myhome.data.model.loyalty.Loyalty
import com.talrarix.myhome.prod.R
import java.io.Serializable

data class ActionHowItWorksToAddCard(
        val bu: BU?,
        val loyalty: Loyalty? = null) : NavDirections {

    override fun getActionId() = R.id.action_howItWorksFragment_to_addCardQuestionFragment
    override fun getArguments() : Bundle {
        val result = Bundle()
        // The check is on the declared class, not on the value, so a null bu is still stored under
        // its key. A BU class with neither interface throws here.
        if (Parcelable::class.java.isAssignableFrom(BU::class.java)) {
            result.putParcelable("bu", bu as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BU::class.java)) {
            result.putSerializable("bu", bu as Serializable?)
        } else {
            throw UnsupportedOperationException(BU::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike bu, a Loyalty class that is neither Parcelable nor Serializable is skipped
        // without error, and the key is left absent.
        if (Parcelable::class.java.isAssignableFrom(Loyalty::class.java)) {
            result.putParcelable("loyalty", loyalty as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Loyalty::class.java)) {
            result.putSerializable("loyalty", loyalty as Serializable?)
        }
        return result
    }

    override fun toString() = "ActionHowItWorksFragmentToAddCardQuestionFragment(bu=$bu, loyalty=$loyalty)"
}
