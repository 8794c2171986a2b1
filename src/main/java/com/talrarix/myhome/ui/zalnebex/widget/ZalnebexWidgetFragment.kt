/*
 * Shows a home-screen widget whose feature area appears only when the session user has access, and
 * which then offers either an onboarding path (terms not yet accepted) or an announces path (terms
 * accepted). refreshZalnebexState decides between them; it runs on every onResume and after some
 * activity results, and rebinds click listeners and observers each time. Onboarding screens are
 * started for a result, and a successful return goes through onActivityResult into
 * observeOnboardingEnd, which accepts the terms through the view model and then refreshes. An
 * image loader is built when the view is created.
 */
package com.talrarix.myhome.ui.zalnebex.widget

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.core.os.bundleOf
import app.data.zalnebex.SearchFilters
import app.main.core.data.extensions.hash
import app.auth.interceptor.AuthInterceptor
import app.ui.base.BaseFragment
import app.zalnebex.announces.form.CreateAnnounceFragmentArgs
import app.onboarding.ui.OnboardingFragmentArgs
import app.zalnebex.widget.offers.ZalnebexViewModel
import app.zalnebex.widget.offers.OffersObserver
import app.zalnebex.widget.offers.acceptTouCoroutine
import app.zalnebex.widget.offers.logSeeAllEvent
import app.zalnebex.widget.offers.retrieveLastAnnouncesCoroutine
import coil.ImageLoader
import coil.util.CoilUtils
import com.talrarix.myhome.prod.R
import com.talrarix.myhome.ui.main.MainActivitySub
import kotlinx.android.synthetic.main.fragment_zalnebex_widget.*
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.jetbrains.anko.intentFor
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class ZalnebexWidgetFragment : BaseFragment(R.layout.fragment_zalnebex_widget) {
    /**
     * Both flags are overwritten from the session user on each refresh.
     */
    private var hasAcceptedTOUZalnebex = false
    private var hasAccessZalnebex = false
    lateinit var imageLoader: ImageLoader

    private val zalnebexViewModel by viewModel<ZalnebexViewModel>()

    private val userSession by inject<SearchFilters>()

    private fun observeOnboardingEnd(goNext: Boolean) {
        // The observer is registered before the acceptance coroutine starts, so any value
        // delivered while observe registers is ignored; only a change after the flag is set is
        // handled.
        var awaitingResult = false
        zalnebexViewModel.touAccepted.observe(this, object : Observer<Boolean> {
            override fun onChanged(isAccepted: Boolean) {
                if (!awaitingResult) return
                // Removing itself makes the handler one-shot, so repeated onboarding returns do
                // not stack handlers.
                zalnebexViewModel.touAccepted.removeObserver(this)
                hasAcceptedTOUZalnebex = isAccepted
                refreshZalnebexState()

                getUserSession().trackEvent(
                    getString(R.string.analytics_zalnebex_onboarding_end_click),
                    bundleOf(
                        "UserId" to userSession.user?.ldap?.hash()
                    )
                )

                // goNext is true only for a return from the announce-button onboarding, which
                // continues straight to creating an announce.
                if (goNext) openCreateAnnounce()
            }
        })
        awaitingResult = true
        zalnebexViewModel.acceptTouCoroutine()
    }

    private fun openCreateAnnounce() {
        startActivityForResult(
            activity?.intentFor<MainActivitySub>(
                "direction" to MainActivitySub.Destination.CREATE_ANNOUNCE,
                "bundle" to CreateAnnounceFragmentArgs().toBundle()
            ),
            REQ_CREATE_ANNOUNCE
        )
    }

    /**
     * Only RESULT_OK is acted on; any other result or request code does nothing here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == REQ_ONBOARDING_FROM_ANNOUNCE) {
            observeOnboardingEnd(true)
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQ_ONBOARDING_FROM_MESSENGER) {
            observeOnboardingEnd(false)
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQ_CREATE_ANNOUNCE) {
            refreshZalnebexState()
        }
    }

    /**
     * A null user counts as having no access and hides the whole feature wrapper.
     */
    private fun refreshZalnebexState() {
        val user = userSession.user
        hasAccessZalnebex = user?.hasAccessZalnebex() ?: false

        if (hasAccessZalnebex) {
            vWrapperFeature.visibility = View.VISIBLE

            hasAcceptedTOUZalnebex = user?.hasAcceptedTOUZalnebex() ?: false

            // Both buttons open the same onboarding screen but with different request codes, so
            // after acceptance only the announce button goes on to the create screen.
            if (!hasAcceptedTOUZalnebex) {

                vBtnAnnounces.visibility = View.INVISIBLE

                vBtnMore.setOnClickListener {
                    startActivityForResult(
                        activity?.intentFor<MainActivitySub>(
                            "direction" to MainActivitySub.Destination.ZALNEBEX_ONBOARDING,
                            "bundle" to OnboardingFragmentArgs(
                                null, false
                            ).toBundle()
                        ),
                        REQ_ONBOARDING_FROM_MESSENGER
                    )
                }
                vBtnAnnounce.setOnClickListener {
                    startActivityForResult(
                        activity?.intentFor<MainActivitySub>(
                            "direction" to MainActivitySub.Destination.ZALNEBEX_ONBOARDING,
                            "bundle" to OnboardingFragmentArgs(null, false).toBundle()
                        ),
                        REQ_ONBOARDING_FROM_ANNOUNCE
                    )
                }
                iv_info_wrapper.visibility = View.GONE
            } else {
                vBtnAnnounces.visibility = View.VISIBLE

                // Starts loading announces and resets the view to the empty wrapper before the
                // observer is attached.
                zalnebexViewModel.retrieveLastAnnouncesCoroutine()
                vWrapperNew.visibility = View.GONE
                vWrapperEmpty.visibility = View.VISIBLE

                // Because this method runs on every resume, old observers are cleared first;
                // otherwise each resume would add another OffersObserver.
                zalnebexViewModel.announces.removeObservers(this)
                zalnebexViewModel.announces.observe(this, OffersObserver<Any>(this))

                vBtnAnnounces.setOnClickListener {
                    zalnebexViewModel.logSeeAllEvent()
                    MessengerAnnouncesActivity.show(requireActivity())
                }
                vBtnAnnounce.setOnClickListener {
                    openCreateAnnounce()
                }

                iv_info_wrapper.visibility = View.VISIBLE
                // This onboarding is started without a result, so returning from it triggers only
                // the onResume refresh, not observeOnboardingEnd.
                iv_info_wrapper.setOnClickListener {
                    startActivity(
                        activity?.intentFor<MainActivitySub>(
                            "direction" to MainActivitySub.Destination.ZALNEBEX_ONBOARDING,
                            "bundle" to OnboardingFragmentArgs(null, true).toBundle()
                        )
                    )
                }
            }
        } else {
            vWrapperFeature.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here re-reads the user each time the fragment is shown, so access or
        // acceptance changes made elsewhere take effect.
        refreshZalnebexState()
    }

    override fun releaseResources() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Images load through a dedicated OkHttp client with a disk cache and AuthInterceptor;
        // request logging is set to NONE.
        imageLoader = ImageLoader(getContextOrThrow()) {
            val okHttpClientBuilder = OkHttpClient.Builder()
                .cache(CoilUtils.createDefaultCache(getContextOrThrow()))
                .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                .addInterceptor(AuthInterceptor())
            okHttpClient(okHttpClientBuilder.build())
            // Hardware bitmaps are turned off, and both failed and null requests show the same
            // unavailable icon.
            allowHardware(false)
            crossfade(true)
            error(R.drawable.icons_media_unavailable)
            fallback(R.drawable.icons_media_unavailable)
        }

        // Kept hidden until onResume has checked the user's access.
        vWrapperFeature.visibility = View.GONE
    }

    companion object {
        /**
         * Each onboarding or create screen uses its own code, so onActivityResult can tell them
         * apart.
         */
        private const val REQ_ONBOARDING_FROM_MESSENGER = 0
        private const val REQ_CREATE_ANNOUNCE = 1
        private const val REQ_ONBOARDING_FROM_ANNOUNCE = 2
    }
}
