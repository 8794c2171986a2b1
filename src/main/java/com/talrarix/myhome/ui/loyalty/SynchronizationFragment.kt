package com.talrarix.myhome.ui.loyalty

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseNavFragment
import com.talrarix.myhome.prod.R

/**
 * Shown when the e-mail given at card creation is already linked to an account of the brand:
 * that account is synchronized with the user's, and the screen closes on "ok".
 */
class SynchronizationFragment : BaseNavFragment(R.layout.fragment_synchronization) {
    private val args by navArgs<SynchronizationFragmentArgs>()

    override fun getDestinationId(): String = getString(R.string.title_loyalty_account)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.iv_synchronization_brand_logo).setImageResource(args.bu.visuals.logo)
        view.findViewById<TextView>(R.id.tv_synchronization_message).text =
            getString(R.string.synchronization_message, args.bu.brand.label, args.email ?: "")
        view.findViewById<Button>(R.id.b_synchronization_ok).setOnClickListener {
            activity?.finish()
            activity?.overridePendingTransition(R.anim.activity_in_x_left, R.anim.activity_out_x_right)
        }
    }
}
