/*
 * Navigation directions that carry one Announce to the edit destination. The action id picks the
 * route, and the arguments bundle stores the announce under the "announce" key, as a Parcelable
 * when its class is one and otherwise as a Serializable.
 */
package app.announce.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talrarix.myhome.data.model.zalnebex.Announce
import com.talrarix.myhome.prod.R
import java.io.Serializable

data class ActionDetailToEdit(val announce: Announce)
    : NavDirections
{
    override fun getActionId() = R.id.action_detail_to_edit

    override fun getArguments() = Bundle().apply {
        // The test is on the Announce class, not the instance, so the same branch is taken every
        // time. If neither interface is implemented, building the bundle throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Announce::class.java))
            putParcelable("announce", announce as Parcelable)
        else {
            if (Serializable::class.java.isAssignableFrom(Announce::class.java))
                putSerializable("announce", announce as Serializable)
            else
                throw UnsupportedOperationException(Announce::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }
}
