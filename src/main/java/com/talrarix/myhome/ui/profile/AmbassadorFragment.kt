/*
 * Shows the ambassador page, logs a display event when its view is created, and makes the email
 * text clickable. A tap logs a second event and hands the service's brands and user to
 * AppUtils.withUserAndBrands, whose callback opens the contact-team screen tagged with the
 * ambassador origin.
 */
package com.talrarix.myhome.ui.profile

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.data.zalnebex.SearchFilters
import app.data.repository.AppUtils
import app.ui.base.BaseNavFragment
import com.talrarix.myhome.data.model.loyalty.ContactTeamIntentOrigin
import com.talrarix.myhome.prod.R
import org.koin.android.ext.android.inject

/**
 * Page qui affiche les informations relative à la fonction d'Ambassador
 *
 */
class AmbassadorFragment : BaseNavFragment(R.layout.fragment_ambassador) {

    /**
     * Injected by Koin and read only inside the click listener, so its brands and user are read at
     * tap time rather than when the view is created.
     */
    private val ambassadorService: SearchFilters by inject()

    override fun getDestinationId(): String = getString(R.string.ambassador)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        userSession.trackEvent(getString(R.string.analytics_ambassador_display), null)
        val mail = requireView().findViewById<TextView>(R.id.tv_ambassador_email)
        mail.setOnClickListener {
            userSession.trackEvent(getString(R.string.analytics_ambassador_mail), null)
            AppUtils.withUserAndBrands(
                ambassadorService.brands,
                ambassadorService.user,
                { brands, user ->
                    val act = activity as Activity
                    AppUtils.openContactTeam(act, ContactTeamIntentOrigin.AmbassadorContact.INSTANCE, user, brands)
                }
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
