/*
 * Shows a loyalty card association form, sends what the user types as a card transformation
 * request and reports the outcome. The fields come from the loyalty availability in the navigation
 * arguments. onViewCreated shows one labelled input per kept field, prefills it from stored form
 * info and registers it in viewsToValidate. The button handler validates those inputs, saves them
 * back to the store and calls transformCard. The observer of transformState then shows a spinner,
 * success dialog, snackbar or error dialog, and success ends the activity through
 * finishWithResult.
 */
package com.talrarix.myhome.ui.loyalty

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.navigation.fragment.navArgs
import com.talrarix.myhome.data.model.adeo.BU
import com.talrarix.myhome.data.model.adeo.BuEnum
import com.talrarix.myhome.data.model.loyalty.FieldType
import com.talrarix.myhome.data.model.loyalty.Loyalty
import com.talrarix.myhome.data.model.loyalty.LoyaltyCardForm
import com.talrarix.myhome.data.model.loyalty.LoyaltyFormInfo
import com.talrarix.myhome.data.model.loyalty.MembershipField
import com.talrarix.myhome.prod.R
import com.talrarix.myhome.ui.scan.ScanActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.session.storage.PreferencesStore
import app.data.network.Resource.LoadingState
import app.data.network.Resource.ResourceError
import app.data.network.Resource.ResourceSuccess
import app.data.zalnebex.SearchFilters
import app.main.core.session.extensions.filterText
import app.main.core.session.extensions.isBu
import app.main.core.session.extensions.track
import app.ui.base.BaseNavFragment
import app.rating.MessageDialog
import app.ui.spinner.SpinnerDialog
import app.loyalty.cardform.CreateOrTransformCardViewModel
import app.loyalty.cardform.LoyaltyFieldKind
import app.loyalty.cardform.NoOpCallback
import app.loyalty.cardform.OpenContactAction
import app.loyalty.cardform.OpenFaqAction
import app.loyalty.cardform.TransformCardFragmentArgs
import app.error.SessionExpiredException
import app.error.StatusCodeException
import app.error.UnexpectedUserCardCreationException
import app.utils.UiMessages
import app.main.core.util.view.setupKeyboard
import org.jetbrains.anko.intentFor
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TransformCardFragment : BaseNavFragment(R.layout.fragment_transform_card), View.OnClickListener {
    /**
     * Navigation arguments, despite the name; both bu and loyalty are read from them.
     */
    private val viewModel: TransformCardFragmentArgs by navArgs()
    val bu: BU by lazy { viewModel.bu }
    /**
     * Filled in onViewCreated in the same order as membershipFieldViews. The error branches read
     * entry 0 to choose their wording, so the first field shown decides which message appears.
     */
    val viewsToValidate = arrayListOf<Pair<MembershipField, EditText>>()
    val session: SearchFilters by inject()
    /**
     * Holds the LoyaltyFormInfo that prefills the inputs and is updated on each submission that
     * gets past validation.
     */
    private val loyaltyFormStore: PreferencesStore by inject()

    private val loyaltyViewModel: CreateOrTransformCardViewModel by viewModel()

    /**
     * Built on first access, in onViewCreated, and cleared in onDestroy. Each LoyaltyFieldKind
     * supplies the view ids and the prefill logic for its MembershipField.
     */
    private val membershipFieldViews: MutableList<Pair<LoyaltyFieldKind, MembershipField>> by lazy {
        // Keeps one entry per association field, matched against only the first two
        // LoyaltyFieldKind values, in the order the fields arrive. Fields whose type matches
        // neither are dropped and never shown. A card to create offers its fields; otherwise the
        // cast throws if the availability is not ToActivate.
        arrayListOf<Pair<LoyaltyFieldKind, MembershipField>>().apply {
            ((viewModel.loyalty.availability as? Loyalty.Availability.ToCreate)?.fields
                ?: (viewModel.loyalty.availability as Loyalty.Availability.ToActivate).associationFields)
                .forEach { memberField ->
                    val view = LoyaltyFieldKind.values().take(2)
                        .firstOrNull { view -> memberField.type == view.fieldType }
                    if (view != null) add(view to memberField)
                }
        }
    }

    /**
     * Returns RESULT_OK with "is_added" and a true "REFRESH_CARD_EXTRA" to the host activity, then
     * finishes it with a slide animation unless finishScreen is false. When the fragment is
     * detached, activity is null and every call is skipped.
     */
    fun finishWithResult(isAdded: Int, finishScreen: Boolean = true) {
        val data = Intent().apply {
            putExtra("is_added", isAdded)
            putExtra("REFRESH_CARD_EXTRA", true)
        }
        activity?.setResult(Activity.RESULT_OK, data)
        if (finishScreen) {
            activity?.finish()
            activity?.overridePendingTransition(R.anim.activity_in_x_left, R.anim.activity_out_x_right)
        }
    }

    override fun getDestinationId(): String = getString(R.string.account_association)

    /**
     * Request code 2 matches the one used to start ScanActivity. resultCode is not checked; only a
     * non-null "contentScan" extra matters.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 2) {
            val contentScan = data?.getStringExtra("contentScan")
            if (contentScan != null) {
                // Clearing and then appending replaces anything already typed in the card number
                // field with the scanned content.
                view?.findViewById<TextInputEditText>(R.id.et_card_number)
                    ?.setText("")
                view?.findViewById<TextInputEditText>(R.id.et_card_number)
                    ?.append(contentScan)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_scan_code_button -> {
                analytics.track(R.string.analytics_transformcard_scan)
                startActivityForResult(activity?.intentFor<ScanActivity>(), 2)
            }
            // Does nothing when the session has no user. The spinner is shown before validation,
            // so the catch below must dismiss it.
            R.id.b_transform_card -> {
                val user = session.user ?: return
                SpinnerDialog.showSpinner(activity)
                //Tagg AddLoyaltyButton
                session.user?.isoCountry?.run { analytics.trackBu(R.string.analytics_transformcard_button, bu) }
                // A StatusCodeException thrown anywhere in this block stops the loop, so the form
                // info is not saved and transformCard is not called. The snackbar shows the
                // exception's string resource only when its code is non-null.
                try {
                    val infoToTransform = arrayListOf<Pair<FieldType?, String?>>()
                    // Starting from the stored info keeps values saved earlier for fields that
                    // this form does not show.
                    val curInfo = loyaltyFormStore.loyaltyFormInfo ?: LoyaltyFormInfo()
                    viewsToValidate.forEach { viewToValidate ->
                        val fieldKind = viewToValidate.first
                        val inputField = viewToValidate.second
                        // Trimmed, then passed through filterText; only a non-null result is sent
                        // and saved.
                        val text = inputField.text.toString().trim().filterText()
                        fieldKind.validate(text)
                        if (text != null) {
                            infoToTransform.add(fieldKind.type to text)
                            // Saved only when a LoyaltyFieldKind exists for this field type. It
                            // reads from the input view, not from the filtered text.
                            LoyaltyFieldKind.companion.fromFieldType(fieldKind.type)
                                ?.saveToInfo(inputField, curInfo)
                        }
                    }
                    // Stored before the request is sent, so the values prefill the form next time
                    // whatever the server answers.
                    loyaltyFormStore.loyaltyFormInfo = curInfo
                    // The request carries the bu code, the user's ldap and the (type, text) pairs
                    // in field order. Its result arrives through transformState.
                    loyaltyViewModel.transformCard(
                        LoyaltyCardForm(bu.code, user.ldap, infoToTransform)
                    )
                } catch (e: StatusCodeException) {
                    SpinnerDialog.dismissCurrent()
                    e.code?.let {
                        UiMessages.showSnackbar(view, getString(it), UiMessages.SnackbarType.ERROR_SNACKBAR)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewsToValidate.clear()
        // Reading membershipFieldViews here builds the lazy list if it was never used.
        membershipFieldViews.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All setup depends on a logged-in user. Without one, no listeners, observer or fields are
        // set up and the layout stays as inflated.
        session.user?.run {
            //region loyalty
            isoCountry.run { analytics.trackBu(R.string.analytics_transformcard_display, this@TransformCardFragment.bu) }
            requireView().findViewById<Button>(R.id.b_transform_card)?.setOnClickListener(this@TransformCardFragment)
            requireView().findViewById<ImageView>(R.id.iv_scan_code_button)?.setOnClickListener(this@TransformCardFragment)
            //endregion
            //region Loyalty view model
            loyaltyViewModel.transformState.observe(viewLifecycleOwner) { loyaltyStoreResponse ->
                if (loyaltyStoreResponse is ResourceSuccess) {
                    // Weldom gets its own title and an explicit OK button. In both branches,
                    // dismissing the dialog in any way calls finishWithResult(1).
                    if (this@TransformCardFragment.bu.isBu(BuEnum.WELDOM)) {
                        MessageDialog(
                            activity = activity as Activity,
                            iconId = R.drawable.icons_popin_card,
                            title = getString(R.string.loyalty_account_added_weldom),
                            subTitle = getString(R.string.well_done),
                            primaryActionText = getString(R.string.ok)
                        ).apply {
                            setOnDismissListener { finishWithResult(1) }
                        }.show()
                    } else {
                        MessageDialog(
                            activity = activity as Activity,
                            iconId = R.drawable.icons_popin_card,
                            title = getString(R.string.loyalty_account_has_been_added),
                            subTitle = getString(R.string.well_done)
                        ).apply {
                            setOnDismissListener { finishWithResult(1) }
                        }.show()
                    }
                    SpinnerDialog.dismissCurrent()
                } else if (loyaltyStoreResponse is LoadingState) {
                    SpinnerDialog.showSpinner(activity)
                } else if (loyaltyStoreResponse is ResourceError) {
                    SpinnerDialog.dismissCurrent()
                    loyaltyStoreResponse.throwable.run {
                        if (this is UnexpectedUserCardCreationException) {
                            // The title depends on the first field's type: CARD and MAIL have
                            // their own messages, and any other type leaves the title empty.
                            val message = when (viewsToValidate[0].first.type) {
                                FieldType.CARD -> getString(R.string.card_belong_to_another_account)
                                FieldType.MAIL -> getString(R.string.mail_belong_to_another_account)
                                else -> ""
                            }
                            MessageDialog(
                                activity = activity as Activity,
                                iconId = R.drawable.icons_popin_card,
                                title = message,
                                subTitle = getString(R.string.oops)
                            ).show()
                        } else if (this is SessionExpiredException) {
                            // A SessionExpiredException is shown as a "can't find" snackbar,
                            // chosen by the first field's type like the case above.
                            val message = when (viewsToValidate[0].first.type) {
                                FieldType.CARD -> getString(R.string.cant_find_card)
                                FieldType.MAIL -> getString(R.string.cant_find_mail)
                                else -> ""
                            }
                            UiMessages.showSnackbar(
                                this@TransformCardFragment.view,
                                message,
                                UiMessages.SnackbarType.ERROR_SNACKBAR
                            )
                        } else {
                            // Any other error shows a dialog whose buttons open the FAQ or the
                            // contact screen, and its display is tracked.
                            MessageDialog(
                                activity = activity as Activity,
                                iconId = R.drawable.icons_popin_card,
                                title = getString(R.string.something_went_wrong),
                                subTitle = getString(R.string.oops),
                                primaryActionText = getString(R.string.title_faq),
                                secondaryActionText = getString(R.string.contact_us)
                            ).also {
                                analytics.track(R.string.analytics_cardalert_display)
                                it.onPrimaryAction = OpenFaqAction(this@TransformCardFragment, it)
                                it.onSecondaryAction = OpenContactAction(this@TransformCardFragment)
                            }.show()
                        }
                    }
                }
            }
            //endregion
            //region loyalty views
            val suggestions = loyaltyFormStore.loyaltyFormInfo
            // Cleared first so that a recreated view does not register its inputs twice.
            viewsToValidate.clear()
            // For each kept field: show its label and wrapper, register and prefill its input, and
            // show its guide group if it has one. Views missing from the layout are skipped.
            membershipFieldViews.forEach { (fieldKind, requiredField) ->
                val label = view.findViewById<TextView>(fieldKind.labelId)
                if (label != null) {
                    label.visibility = View.VISIBLE
                    if (!requiredField.isRequired) {
                        // The label becomes its layout text, a space, then the optional string.
                        label.text = "${label.text} ${getString(R.string.optional)}"
                    }
                }
                view.findViewById<TextInputLayout>(fieldKind.wrapperId)?.visibility = View.VISIBLE
                val field = view.findViewById<EditText>(fieldKind.inputId)
                if (field != null) {
                    viewsToValidate += requiredField to field
                    field.setupKeyboard(activity)
                    // Prefills from the stored suggestions with a callback that does nothing.
                    fieldKind.populateView<Any?>(field, suggestions, NoOpCallback.INSTANCE as (Any?) -> Unit)
                }
                fieldKind.guideId?.let { view.findViewById<Group>(it)?.visibility = View.VISIBLE }
            }

            // Shown only for ZODIO when the last kept field is CARD. For example, fields [MAIL,
            // CARD] show the group, while [CARD, MAIL] hide it.
            if (this@TransformCardFragment.bu.code == BuEnum.ZODIO.id && membershipFieldViews.lastOrNull()?.first == LoyaltyFieldKind.CARD) {
                requireView().findViewById<Group>(R.id.g_information)?.visibility = View.VISIBLE
            } else {
                requireView().findViewById<Group>(R.id.g_information)?.visibility = View.GONE
            }
            //endregion
        }
    }

    companion object {
        const val initialIndex = 0
    }
}
