/*
 * Carries the synchronization screen's arguments through a Bundle. toBundle writes the email
 * (possibly null) and the bu parcelable, and fromBundle reads them back, failing when bu is
 * absent.
 */
package com.talrarix.myhome.ui.loyalty

import android.os.Bundle
import androidx.navigation.NavArgs
import com.talrarix.myhome.data.model.adeo.BU

/**
 * Navigation arguments of the synchronization screen, under the keys "email" and "bu".
 */
data class SynchronizationFragmentArgs(
    val email: String?,
    val bu: BU
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        result.putParcelable("bu", this.bu)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SynchronizationFragmentArgs {
            // The class loader is set first so that getParcelable can rebuild the BU class.
            bundle.setClassLoader(SynchronizationFragmentArgs::class.java.classLoader)
            // A missing bu throws IllegalArgumentException, while a missing email simply becomes
            // null.
            val bu = bundle.getParcelable<BU>("bu")
                ?: throw IllegalArgumentException("Required argument \"bu\" is missing and does not have an android:defaultValue")
            return SynchronizationFragmentArgs(bundle.getString("email"), bu)
        }
    }
}
