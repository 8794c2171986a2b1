package com.talrarix.myhome.ui.loyalty

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talrarix.myhome.data.model.adeo.BU
import com.talrarix.myhome.prod.R

/**
 * Directions from card creation: the synchronization screen of an e-mail already linked to an
 * account of the brand.
 */
class CreateCardFragmentDirections private constructor() {
    private data class ToSynchronizationFragment(val email: String?, val bu: BU) : NavDirections {
        override fun getActionId() = R.id.action_createCardFragment_to_synchronizationFragment

        override fun getArguments(): Bundle = SynchronizationFragmentArgs(email, bu).toBundle()
    }

    companion object {
        fun toSynchronizationFragment(email: String?, bu: BU): NavDirections = ToSynchronizationFragment(email, bu)
    }
}
