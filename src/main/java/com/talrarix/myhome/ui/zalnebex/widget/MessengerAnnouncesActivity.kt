package com.talrarix.myhome.ui.zalnebex.widget

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.ui.base.LogoutAwareActivity
import com.talrarix.myhome.prod.R
import org.jetbrains.anko.intentFor

/**
 * Written for the marketplace widget (absent from the sources): the host of the whole list of
 * announces. Its graph starts at AnnouncesFragment and goes on to the detail and the edit form.
 */
class MessengerAnnouncesActivity : LogoutAwareActivity(R.layout.activity_main_sub) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.xml.nav_announces, bundleOf("default_args" to null))
            supportFragmentManager.beginTransaction()
                .replace(R.id.nav_host_sub, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
        }
    }

    companion object {
        fun show(activity: Activity) {
            activity.startActivity(activity.intentFor<MessengerAnnouncesActivity>())
            activity.overridePendingTransition(R.anim.activity_in_y_bottom, R.anim.stay)
        }
    }
}
