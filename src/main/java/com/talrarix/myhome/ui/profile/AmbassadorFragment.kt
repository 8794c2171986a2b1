package com.talrarix.myhome.ui.profile

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.data.zalnebex.SearchFilters
import app.data.zalnebex.ext.startContactTeam
import app.data.zalnebex.ext.trackEvent
import app.data.zalnebex.ext.withBrandsAndUser
import app.ui.base.BaseNavFragment
import com.talrarix.myhome.data.model.loyalty.ContactTeamIntentOrigin
import com.talrarix.myhome.prod.R
import org.koin.android.ext.android.inject

/**
 * Page qui affiche les informations relative à la fonction d'Ambassador
 *
 */
class AmbassadorFragment : BaseNavFragment(R.layout.fragment_ambassador) {

    private val ambassadorService: SearchFilters by inject()

    override fun getDestinationId(): String = getString(R.string.ambassador)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The display event is sent on every view creation, including when the view is rebuilt
        // after returning from the back stack.
        trackEvent(session, R.string.analytics_ambassador_display)
        val mail = requireView().findViewById<TextView>(R.id.tv_ambassador_email)
        mail.setOnClickListener {
            trackEvent(session, R.string.analytics_ambassador_mail)
            // The contact screen opens only from this callback, with the brands and user taken
            // from ambassadorService and the ambassador origin.
            withBrandsAndUser(
                ambassadorService.brands,
                ambassadorService.user,
                { brands, user ->
                    val act = activity as Activity
                    startContactTeam(act, ContactTeamIntentOrigin.AmbassadorContact, user, brands)
                }
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
