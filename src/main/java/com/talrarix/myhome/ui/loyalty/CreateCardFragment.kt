/*
 * Builds the loyalty card creation form from the navigation arguments and sends the entered values
 * to the card view model. Only fields whose membership type matches a LoyaltyFormField are shown,
 * and they are pre-filled from the stored form info. On a create click the values are read and
 * validated, then written back to the store before the add-or-transform request is sent. The
 * address comes from SearchAddressActivity through request code 926 and is drawn by showAddress.
 * Results come back through two observed LiveData that choose a companion dialog, and
 * finishWithResult ends the flow by setting the activity result.
 */
package com.talrarix.myhome.ui.loyalty

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.error.DuplicateCardCreationException
import app.error.ForbiddenException
import app.error.MessageException
import app.error.StatusCodeException
import app.error.UnexpectedUserCardCreationException
import app.utils.UiMessages
import app.mobile.core.common.ui.showKeyboard
import app.ui.DebouncedClickListener
import app.data.zalnebex.SearchFilters
import app.mobile.core.data.ext.isBu
import app.mobile.core.data.ext.nullIfEmpty
import app.data.network.Resource
import app.session.storage.PreferencesStore
import app.ui.base.BaseNavFragment
import app.loyalty.cardform.ContactTeamAction
import app.loyalty.cardform.CreateCardArgs
import app.loyalty.cardform.CreateOrTransformCardViewModel
import app.loyalty.cardform.DatePickerBottomSheet
import app.loyalty.cardform.LoyaltyFormField
import app.loyalty.cardform.OpenFaqAction2
import app.ui.address.CountryCode
import app.rating.MessageDialog
import app.ui.spinner.SpinnerDialog
import com.talrarix.myhome.data.model.adeo.BU
import com.talrarix.myhome.data.model.adeo.BuEnum
import com.talrarix.myhome.data.model.loyalty.FieldType
import com.talrarix.myhome.data.model.loyalty.Loyalty
import com.talrarix.myhome.data.model.loyalty.LoyaltyCardForm
import com.talrarix.myhome.data.model.loyalty.LoyaltyFormInfo
import com.talrarix.myhome.data.model.loyalty.MembershipField
import com.talrarix.myhome.data.model.user.UserAddress
import com.talrarix.myhome.prod.R
import com.talrarix.myhome.ui.address.SearchAddressActivity
import com.talrarix.myhome.ui.globals.AddressEditText
import com.talrarix.myhome.ui.globals.DateEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.SimpleDateFormat
import org.jetbrains.anko.intentFor
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Handles clicks on the create button, the address input and the address line through the single
 * onClick below. The birthday field gets its own debounced listener instead.
 */
class CreateCardFragment : BaseNavFragment(R.layout.fragment_create_card), View.OnClickListener {

    val loyaltyViewModel by navArgs<CreateCardArgs>()
    /**
     * Lazy, so the navigation arguments are read only when bu is first used, after the fragment
     * has its arguments. The value is then reused by analytics and the dialogs.
     */
    val bu: BU by lazy {
        loyaltyViewModel.bu
    }

    /**
     * Rebuilt in onViewCreated with one pair per shown field, in the same order as
     * creationFieldPairs. The create click walks this list to collect values, so a field missing
     * here is never sent.
     */
    private val fieldInputs = arrayListOf<Pair<MembershipField, EditText>>()
    val sessionUser by inject<SearchFilters>()
    private val formInfoStore by inject<PreferencesStore>()

    val cardViewModel by viewModel<CreateOrTransformCardViewModel>()

    /**
     * Computed once per fragment instance. Each membership field is kept only if some
     * LoyaltyFormField has the same fieldType; for example, fields typed A and B with only A
     * matching give a single pair.
     */
    private val creationFieldPairs = lazy {
        val result = arrayListOf<Pair<LoyaltyFormField, MembershipField>>()
        val loyalty = loyaltyViewModel.loyalty
        // A ToActivate availability supplies creationFields. Any other availability must be
        // ToCreate, or the cast on the next line throws ClassCastException.
        val fields = (loyalty.availability as? Loyalty.Availability.ToActivate)?.creationFields
            ?: (loyaltyViewModel.loyalty.availability as Loyalty.Availability.ToCreate).fields
        for (membershipField in fields) {
            // find takes the first enum constant with a matching type, so two constants sharing a
            // fieldType would never both be used.
            LoyaltyFormField.values()
                .find { it.fieldType == membershipField.type }
                ?.let { result.add(Pair(it, membershipField)) }
        }
        result
    }

    override fun getDestinationId(): String {
        return getString(R.string.account_creation)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 926 is the request code used to open the address search
        if (requestCode == 926 && resultCode == Activity.RESULT_OK && data != null) {
            // The address comes back under the same "ADDRESS" key that onClick uses to pass the
            // current address in.
            data.getParcelableExtra<UserAddress?>("ADDRESS")?.let {
                showAddress(it)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.et_address -> {
                // Focus is moved to the create button before the address search is launched.
                requireView().findViewById<Button>(R.id.b_create_card).requestFocus()
                startActivityForResult(
                    activity?.intentFor<SearchAddressActivity>(),
                    926
                )
            }
            R.id.tv_address_line -> {
                requireView().findViewById<Button>(R.id.b_create_card).requestFocus()
                // Reopens the search pre-filled with the address already chosen. With no address
                // set, the click does nothing.
                val address = requireView().findViewById<AddressEditText>(R.id.et_address).address
                if (address != null) {
                    startActivityForResult(
                        activity?.intentFor<SearchAddressActivity>(
                            "ADDRESS" to address
                        ),
                        926
                    )
                }
            }
            R.id.b_create_card -> {
                // Without a session user the click is ignored, and no spinner or analytics event
                // is produced.
                sessionUser.user?.let { user ->
                    SpinnerDialog.showSpinner(activity)
                    analytics.trackBu(R.string.analytics_createcard_button, bu)
                    try {
                        val fieldValues = ArrayList<Pair<FieldType, Any>>()
                        // An existing stored info object is updated in place; otherwise a new one
                        // is filled. Each accepted field is saved into it by its LoyaltyFormField.
                        val storedFormInfo =
                            formInfoStore.loyaltyFormInfo ?: LoyaltyFormInfo()
                        for ((membershipField, editText) in fieldInputs) {
                            // The value depends on the EditText subclass: an address object, a
                            // date, or trimmed text passed through nullIfEmpty.
                            val rawFieldValue: Any? = when (editText) {
                                is AddressEditText -> editText.address
                                is DateEditText -> editText.date
                                else -> {
                                    editText.text.toString().trim().nullIfEmpty()
                                }
                            }
                            // Validation runs before the null check, so empty fields are validated
                            // too. A StatusCodeException thrown anywhere in this loop stops it, so
                            // the store is not written and no request is sent.
                            membershipField.validate(rawFieldValue)
                            // Null values are left out of both the request and the stored form
                            // info.
                            if (rawFieldValue != null) {
                                fieldValues.add(Pair(membershipField.type, rawFieldValue))
                                LoyaltyFormField.values()
                                    .find { it.fieldType == membershipField.type }
                                    ?.saveFromView(editText, storedFormInfo)
                            }
                        }

                        // Reached only once every field has passed, so the stored info holds a
                        // complete accepted set.
                        formInfoStore.loyaltyFormInfo = storedFormInfo
                        val newMember = LoyaltyCardForm(
                            bu.code,
                            user.ldap,
                            fieldValues
                        )
                        // The spinner stays up here; the observer set in onViewCreated dismisses
                        // it when the request ends.
                        cardViewModel.addOrTransformCard(loyaltyViewModel.loyalty, newMember)
                    } catch (error: StatusCodeException) {
                        SpinnerDialog.dismissCurrent()
                        // The exception code is used as a string resource id. When it is null, the
                        // spinner is closed without any message.
                        error.code?.let {
                            UiMessages.showSnackbar(
                                this@CreateCardFragment.view,
                                getString(it),
                                UiMessages.SnackbarType.ERROR_SNACKBAR
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The field pairs are cleared here, and so is the list held by creationFieldPairs.
        fieldInputs.clear()
        creationFieldPairs.value.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.b_create_card).setOnClickListener(this@CreateCardFragment)
        requireView().findViewById<TextView>(R.id.tv_address_line).setOnClickListener(this@CreateCardFragment)
        requireView().findViewById<AddressEditText>(R.id.et_address).setOnClickListener(this@CreateCardFragment)

        requireView().findViewById<DateEditText>(R.id.et_birthday_account).setOnClickListener(
            DebouncedClickListener(requireView().findViewById<DateEditText>(R.id.et_birthday_account)) {
                // Empty text opens the picker with no preset date. Otherwise the text is parsed as
                // dd/MM/yyyy, so "05/03/1990" becomes 5 March 1990.
                val date = requireView().findViewById<DateEditText>(R.id.et_birthday_account).text.run {
                    if (this.isNullOrEmpty()) null
                    else SimpleDateFormat("dd/MM/yyyy").parse(
                        requireView().findViewById<DateEditText>(R.id.et_birthday_account).text.toString()
                    )
                }
                val datePicker = DatePickerBottomSheet(date)
                // The chosen date is written back in the same dd/MM/yyyy pattern, so it parses
                // again on the next open.
                datePicker.onDateSelected = { selectedDate ->
                    requireView().findViewById<DateEditText>(R.id.et_birthday_account)
                        .setText(SimpleDateFormat("dd/MM/yyyy").format(selectedDate))
                }
                datePicker.show(childFragmentManager, this@CreateCardFragment::class.java.simpleName)
            }
        )

        val user = sessionUser.user
        // The display event is sent only when the user exists and has an ISO country.
        if (user != null && user.isoCountry != null) {
            analytics.trackBu(R.string.analytics_createcard_display, bu)
        }

        // One observer serves both the creation and the transformation LiveData, so both paths
        // show the same spinner and dialogs.
        val cardCreationObserver = Observer<Resource<*>?> { resource ->
            when (resource) {
                is Resource.ResourceSuccess<*> -> {
                    showAccountAddedDialog(this)
                    SpinnerDialog.dismissCurrent()
                }
                is Resource.LoadingState<*> -> {
                    SpinnerDialog.showSpinner(activity)
                }
                is Resource.ResourceError<*> -> {
                    SpinnerDialog.dismissCurrent()
                    val error = resource.throwable
                    // Known errors get their own dialog, and any other throwable falls back to the
                    // generic error dialog.
                    when (error) {
                        is DuplicateCardCreationException -> showAlreadyLinkedDialog(this, error)
                        is UnexpectedUserCardCreationException -> showBelongsElsewhereDialog(this, error)
                        is ForbiddenException -> showAlreadyHaveCardDialog(this)
                        else -> showErrorDialog(this)
                    }
                }
            }
        }

        // The view's lifecycle is the owner, so updates stop once the view is destroyed.
        cardViewModel.loyaltyState.observe(viewLifecycleOwner, cardCreationObserver)
        cardViewModel.transformState.observe(viewLifecycleOwner, cardCreationObserver)


        // Show the requested form fields, pre-filled with the stored form information
        fieldInputs.clear()
        // May be null when nothing was stored, and loadIntoView is given that null as is.
        val storedFormInfo = formInfoStore.loyaltyFormInfo
        creationFieldPairs.value.forEach { (form, field) ->

            val textView = view.findViewById<TextView>(form.textViewId)
            textView.visibility = View.VISIBLE
            // Optional fields get the optional string appended after a space, so "Phone" becomes
            // "Phone" followed by that string.
            if (!field.isRequired) {
                textView.text = String.format(
                    "%s %s",
                    textView.text,
                    getString(R.string.optional)
                )
            }

            val layout = view.findViewById<TextInputLayout>(form.inputLayoutId)
            // The input layout is looked up with a safe call, unlike the label and the edit text.
            layout?.visibility = View.VISIBLE

            val editText = view.findViewById<EditText>(form.editTextId)
            // Registers the input so the create click reads it, in the same order as the shown
            // fields.
            fieldInputs.add(Pair(field, editText))

            // Put values in the fields
            when (form) {
                LoyaltyFormField.ADDRESS -> {
                    // A stored address is drawn through showAddress, which also puts it into the
                    // AddressEditText.
                    form.loadIntoView<UserAddress>(editText, storedFormInfo) { showAddress(it) }
                }

                LoyaltyFormField.MAIL -> {
                    form.loadIntoView<Any?>(editText, storedFormInfo) {}
                    // Avoid showing keyboard when value was pre-filled
                    if (storedFormInfo?.email == null) editText.showKeyboard(activity)
                }

                else -> {
                    form.loadIntoView<Any?>(editText, storedFormInfo) {}
                }
            }
        }
    }

    // Formats the selected address and shows it in place of the address input
    @SuppressLint("SetTextI18n")
    private fun showAddress(address: UserAddress) {
        try {
            requireView().findViewById<TextView>(R.id.tv_address_line).text =
                "${address.streetAddress}\n${address.postalCode} ${address.city}, ${CountryCode.values()
                    .find { it.name == address.country }?.nameRes?.let {
                        getString(
                            it
                        )
                    }}"
            // Storing the address on the view is what lets the create click read it back from the
            // AddressEditText.
            requireView().findViewById<AddressEditText>(R.id.et_address).address = address

            val tilAddress: TextInputLayout =
                requireView().findViewById<TextInputLayout>(R.id.til_address)
            // Swaps the empty input layout for the formatted line. Tapping that line reopens the
            // search with this address.
            tilAddress.visibility = View.GONE
            val tvAddressLine: TextView =
                requireView().findViewById<TextView>(R.id.tv_address_line)
            tvAddressLine.visibility = View.VISIBLE
        } catch (error: IllegalStateException) {
            // An IllegalStateException from any step above shows an invalid-address snackbar and
            // records a MessageException holding the address.
            UiMessages.showSnackbar(
                view,
                getString(R.string.error_address_invalid),
                UiMessages.SnackbarType.ERROR_SNACKBAR
            )
            FirebaseCrashlytics.getInstance().recordException(MessageException("Invalid address : $address"))
        }
    }

    companion object {
        /**
         * JvmOverloads adds a Java overload without closeActivity, which defaults to closing. The
         * callers shown pass 1 when the account was added and 2 for an already linked card.
         */
        @JvmStatic @JvmOverloads
        fun finishWithResult(
            fragment: CreateCardFragment,
            isAdded: Int,
            closeActivity: Boolean = true
        ) {
            fragment.activity?.setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra("is_added", isAdded)
                    putExtra("REFRESH_CARD_EXTRA", true)
                }
            )
            // Closing finishes the activity with the left-to-right slide. Without closing, only
            // the result is set, so the current screen stays up.
            if (closeActivity) {
                fragment.activity?.finish()
                fragment.activity?.overridePendingTransition(
                    R.anim.activity_in_x_left,
                    R.anim.activity_out_x_right
                )
            }
        }

        /**
         * The primary button only dismisses the dialog. Showing it also sends the card alert
         * display event.
         */
        private fun showErrorDialog(fragment: CreateCardFragment) {
            val dialog = MessageDialog(
                context = fragment.activity as Activity,
                picto = R.drawable.icons_popin_card,
                message = fragment.getString(R.string.something_went_wrong),
                buttonPrimary = fragment.getString(R.string.oops),
                buttonSecondary = fragment.getString(R.string.title_faq),
                buttonThirdary = fragment.getString(R.string.contact_us)
            )
            SpinnerDialog.dismissCurrent()
            dialog.show()
            fragment.analytics.trackScreen(R.string.analytics_cardalert_display, null)
            // The secondary button opens the FAQ and the tertiary one the contact sheet.
            dialog.onPrimaryAction = {
                dialog.dismiss()
            }
            dialog.onSecondaryAction = OpenFaqAction2(fragment, dialog)
            dialog.onThirdaryAction = { ContactTeamAction(fragment, dialog).invoke() }
        }

        /**
         * The primary action opens the synchronization screen with the card number from the error
         * body and the current bu. It then sets result 2 without closing, so that navigation can
         * complete.
         */
        private fun showAlreadyLinkedDialog(
            fragment: CreateCardFragment,
            error: DuplicateCardCreationException
        ) {
            MessageDialog(
                context = fragment.activity as Activity,
                picto = R.drawable.icons_popin_card,
                message = fragment.getString(R.string.mail_already_linked),
                buttonPrimary = fragment.getString(R.string.good_news),
                buttonSecondary = fragment.getString(R.string.ok),
                buttonThirdary = null,
                textSmaller = false
            ).apply {
                onPrimaryAction = {
                    fragment.findNavController().navigate(
                        CreateCardFragmentDirections.toSynchronizationFragment(
                            error.body.cardNumber,
                            fragment.bu
                        )
                    )
                    finishWithResult(fragment, 2, closeActivity = false)
                }
                SpinnerDialog.dismissCurrent()
            }.show()
        }

        /**
         * A single-button dialog with no action attached to its button.
         */
        private fun showBelongsElsewhereDialog(
            context: CreateCardFragment,
            error: UnexpectedUserCardCreationException
        ) {
            MessageDialog(
                context = context.activity as Activity,
                picto = R.drawable.icons_popin_card,
                message = context.getString(R.string.mail_belong_to_another_account),
                buttonPrimary = context.getString(R.string.oops)
            ).apply {
                SpinnerDialog.dismissCurrent()
            }.show()
        }

        /**
         * The message is formatted with the label of the current bu's brand.
         */
        private fun showAlreadyHaveCardDialog(context: CreateCardFragment) {
            MessageDialog(
                context = context.activity as Activity,
                picto = R.drawable.icons_popin_card,
                message = context.requireContext().resources.getString(
                    R.string.already_have_card,
                    context.bu.brand.label
                ),
                buttonPrimary = context.getString(R.string.oops),
                buttonSecondary = context.getString(R.string.ok)
            ).apply {
                SpinnerDialog.dismissCurrent()
            }.show()
        }

        // Shows the pop-in telling that the loyalty account has been added
        fun showAccountAddedDialog(context: CreateCardFragment) {
            val dialog: Dialog
            // For Weldom, only the primary button finishes with result 1. For every other bu, the
            // result is set on any dismissal through the dismiss listener.
            if (context.bu.isBu(BuEnum.WELDOM)) {
                val dialogWeldom = MessageDialog(
                    context = context.activity as Activity,
                    picto = R.drawable.icons_popin_card,
                    message = context.getString(R.string.loyalty_account_added_weldom),
                    buttonPrimary = context.getString(R.string.well_done),
                    buttonSecondary = context.getString(R.string.ok),
                    buttonThirdary = null,
                    textSmaller = true
                ).apply {
                    onPrimaryAction = {
                        finishWithResult(context, isAdded = 1)
                    }
                }
                SpinnerDialog.dismissCurrent()
                dialogWeldom.show()
            } else {
                dialog = MessageDialog(
                    context = context.activity as Activity,
                    picto = R.drawable.icons_popin_card,
                    message = context.getString(R.string.loyalty_account_has_been_added),
                    buttonPrimary = context.getString(R.string.well_done)
                )
                // Set before show, so closing the dialog by any means finishes the activity with
                // isAdded 1.
                dialog.setOnDismissListener { finishWithResult(context, isAdded = 1) }
                SpinnerDialog.dismissCurrent()
                dialog.show()
            }
        }
    }
}
