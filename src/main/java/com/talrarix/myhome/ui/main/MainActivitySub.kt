package com.talrarix.myhome.ui.main

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.main.ui.StateViewModel
import app.ui.base.LogoutAwareActivity
import com.talrarix.myhome.prod.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Host of every sub-screen. Callers pass `direction` (a [Destination]) and `bundle` (its
 * arguments); both reach SplashFragment, the start of the graph, which forwards to the screen.
 */
class MainActivitySub : LogoutAwareActivity(R.layout.activity_main_sub) {

    enum class Destination(@JvmField val resId: Int) {
        BRAND_DETAIL(R.id.brandDetailFragment),
        MAP(R.id.mapFragment),
        HIW(R.id.howItWorksFragment),
        LOYALTY_ADD_CARD(R.id.addCardQuestionFragment),
        LOYALTY_CREATE(R.id.createCardFragment),
        PRODUCT(R.id.productFragment),
        FEEDBACK_CREATE(R.id.createFeedbackFragment),
        FEEDBACK_DETAIL(R.id.feedbackDetailFragment),
        LIKES(R.id.listLikesFragment),
        RECEIPT(R.id.receiptFragment),
        ANNOUNCE_DETAIL(R.id.announceFragment),
        CREATE_ANNOUNCE(R.id.createAnnounceFragment),
        ZALNEBEX_ONBOARDING(R.id.zalnebexOnboardingFragment),
        AMBASSADOR(R.id.ambassadorFragment),
        BARCODE_SCAN(R.id.barcodeScan)
    }

    enum class Direction(@JvmField val resId: Int) {
        FEEDBACK_DETAIL(R.id.feedbackDetailFragment),
        LIKES(R.id.listLikesFragment),
        RECEIPT(R.id.receiptFragment)
    }

    /**
     * Hands the activity to listeners built outside it.
     */
    class ParentHolder(@JvmField val activity: MainActivitySub)

    val viewModel: StateViewModel by viewModel()

    private val navHost: NavHostFragment?
        get() = supportFragmentManager.findFragmentById(R.id.nav_host_sub) as NavHostFragment?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar shows the screen's title, and its action while the screen offers one (its icon in
        // viewModel.toolbarIcon); screens that keep their own title hide it (BaseNavFragment.onResume).
        val toolbar = findViewById<Toolbar>(R.id.toolbar_sub)
        setSupportActionBar(toolbar)
        viewModel.toolbarIcon.observe(this, Observer {
            invalidateOptionsMenu()
        })
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.xml.nav_main_sub, intent.extras)
            supportFragmentManager.beginTransaction()
                .replace(R.id.nav_host_sub, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        viewModel.toolbarIcon.value?.let {
            menu.add(Menu.NONE, R.id.toolbar_sub, Menu.NONE, R.string.edit).setIcon(it)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.toolbar_sub) return super.onOptionsItemSelected(item)
        viewModel.toolbarIconClicked.value = true
        return true
    }

    override fun onBackPressed() {
        // Going back to the splash start would forward again: the first screen closes the host.
        val navController = navHost?.navController
        if (navController == null || navController.previousBackStackEntry?.destination?.id == R.id.splashFragment
            || !navController.popBackStack()) {
            finish()
            overridePendingTransition(R.anim.stay, R.anim.activity_out_x_right)
        }
    }
}
