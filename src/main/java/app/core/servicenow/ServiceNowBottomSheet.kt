/*
 * Shows a form for reporting an issue, with the description prefilled by issue type from the
 * session user, the business unit, an optional card number and today's date. Text watchers on the
 * two inputs push their text into two LiveData sources. A mediator combines those into one
 * validity flag that sets how the send button looks. Sending swaps the button for a loader,
 * observes the view model's status and then posts the form.
 */
package app.core.servicenow

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateFormat
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.talrarix.myhome.data.model.adeo.BU
import com.talrarix.myhome.data.model.adeo.BuEnum
import com.talrarix.myhome.data.model.loyalty.CardCodeType
import com.talrarix.myhome.data.model.servicenow.ServiceNowIssueType
import com.talrarix.myhome.data.model.user.SessionUser
import com.talrarix.myhome.prod.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.android.synthetic.main.fragment_service_now_bottom_sheet.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Bottom sheet for reporting a ServiceNow issue. The description is prefilled according to
 * issueType, and sending is allowed only once both the description and the email are valid.
 * What it reports on is kept in its arguments, so a sheet that the fragment manager recreates
 * shows it again.
 */
class ServiceNowBottomSheet() : BottomSheetDialogFragment() {

    /**
     * The fragment manager recreates the sheet through the no-argument constructor, so everything
     * needed later must travel in this bundle rather than in fields.
     */
    constructor(issueType: ServiceNowIssueType, bu: BU, user: SessionUser, cardNumber: String?) : this() {
        arguments = bundleOf("issueType" to issueType, "bu" to bu, "user" to user, "cardNumber" to cardNumber)
    }

    /**
     * Each getter reads the bundle again on every access. requireArguments throws if the sheet has
     * no arguments, and !! throws if the bu or user key is missing.
     */
    private val issueType: ServiceNowIssueType get() = requireArguments().getSerializable("issueType") as ServiceNowIssueType
    private val bu: BU get() = requireArguments().getParcelable("bu")!!
    private val user: SessionUser get() = requireArguments().getParcelable("user")!!
    private val cardNumber: String? get() = requireArguments().getString("cardNumber")

    private val viewModel: ServiceNowViewModel by viewModel()

    private val descriptionLiveData = MutableLiveData<String?>()
    private val emailLiveData = MutableLiveData<String?>()

    /**
     * The flag starts false because both sources are empty at construction. Any change recomputes
     * from the current values of both sources, so the flag reflects the latest pair whichever
     * field changed.
     */
    private val isValidLiveData = MediatorLiveData<Boolean>().apply {
        value = isFormValid(descriptionLiveData.value, emailLiveData.value)
        addSource(descriptionLiveData) {
            value = isFormValid(descriptionLiveData.value, emailLiveData.value)
        }
        addSource(emailLiveData) {
            value = isFormValid(descriptionLiveData.value, emailLiveData.value)
        }
    }

    // Swaps the send button with the loader, or back again
    fun toggleSendLoader() {
        // The button's visibility is the state. The call made on a send click hides and disables
        // the button, and a second call restores it.
        if (vBtnSend.isVisible) {
            vBtnSend.isEnabled = false
            vBtnSend.isGone = true
            vSendLoader.isVisible = true
        } else {
            vBtnSend.isEnabled = true
            vBtnSend.isVisible = true
            vSendLoader.isGone = true
        }
    }

    private fun isFormValid(description: String?, email: String?): Boolean {
        val isDescriptionValid = !description.isNullOrEmpty()
        val isEmailValid = !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email.toString()).matches()
        return isDescriptionValid && isEmailValid
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_service_now_bottom_sheet, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opened expanded, so a peek height shorter than the form leaves no button below the screen
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        vBtnSend.setTextColor(Color.WHITE)

        vBtnClose.setOnClickListener {
            dismiss()
        }

        // The status observer is registered with this fragment as owner before the post starts, so
        // it receives the result of this post.
        vBtnSend.setOnClickListener {
            toggleSendLoader()
            viewModel.status.observe(this, StatusObserver<String>(this@ServiceNowBottomSheet))
            // The values are read from the views at click time, not from the LiveData copies, and
            // bu is sent as its code in text form.
            viewModel.postServiceNow(
                issueType = issueType,
                ldap = user.ldap,
                bu = bu.code.toString(),
                email = vInputEmailAddress.text.toString(),
                description = vInputDescription.text.toString()
            )
        }

        vInputDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            // The whole field text is pushed on each change. The watchers are added before the
            // setText calls below, so a prefilled description already counts as filled.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                descriptionLiveData.value = vInputDescription.text?.toString()
            }
            override fun afterTextChanged(text: Editable?) {}
        })

        vInputEmailAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                emailLiveData.value = vInputEmailAddress.text?.toString()
            }
            override fun afterTextChanged(text: Editable?) {}
        })

        // An invalid form leaves the button visible, at half opacity and not clickable.
        isValidLiveData.observe(this) { isValid ->
            vBtnSend.isClickable = isValid
            vBtnSend.alpha = if (isValid) 1.0f else 0.5f
        }

        vTextDescription.text = getString(R.string.snow_description_field_label)
        vTextEmailAddress.text = getString(R.string.snow_email_field_label)
        vInputEmailAddress.hint = getString(R.string.snow_email_field_hint)

        // Sets the header and fills a message template. Each template takes its values in its own
        // order, so the arguments to String.format must keep that order.
        when (issueType) {
            ServiceNowIssueType.NOT_RECOGNIZED_AT_CHECKOUT -> {
                vTextHeader.text = getString(R.string.snow_not_recognized_at_checkout_header)
                // The card comes from the user's customer entry whose bu equals this sheet's bu
                // code. A barcode or reference gives its value, and no entry or any other account
                // type gives "-".
                val customer = user.customerIds.find { it.bu == bu.code }
                val cardNumber = when (customer?.account) {
                    is CardCodeType.Barcode -> (customer?.account as CardCodeType.Barcode).value
                    is CardCodeType.Reference -> (customer?.account as CardCodeType.Reference).value
                    else -> "-"
                }
                vInputDescription.setText(String.format(
                    getString(R.string.mail_checkout_message),
                    "(${getString(R.string.my_card_number)} : $cardNumber)",
                    user.ldap,
                    user.bu?.let {
                        with(BuEnum.get(it.toInt()).toString() + " (${it.toInt()})") {
                            this
                        }
                    } ?: "Example Group",
                    (DateFormat.getDateFormat(context) as SimpleDateFormat).format(Date()),
                    bu.brand.name
                ))
            }
            ServiceNowIssueType.CARD_CREATION -> {
                vTextHeader.text = getString(R.string.snow_card_creation_failed_header)
                vInputDescription.setText(String.format(
                    getString(R.string.mail_creation_message),
                    bu.brand.name,
                    user.ldap,
                    user.bu?.let {
                        with(BuEnum.get(it.toInt()).toString() + " (${it.toInt()})") {
                            this
                        }
                    } ?: "Example Group",
                    (DateFormat.getDateFormat(context) as SimpleDateFormat).format(Date())
                ))
            }
            ServiceNowIssueType.CARD_TRANSFORMATION -> {
                vTextHeader.text = getString(R.string.snow_card_transformation_failed_header)
                vInputDescription.setText(String.format(
                    getString(R.string.mail_association_message),
                    bu.brand.name,
                    getString(R.string.my_card_number),
                    cardNumber,
                    user.ldap,
                    user.bu?.let {
                        with(BuEnum.get(it.toInt()).toString() + " (${it.toInt()})") {
                            this
                        }
                    } ?: "Example Group",
                    (DateFormat.getDateFormat(context) as SimpleDateFormat).format(Date())
                ))
            }
        }
    }
}
