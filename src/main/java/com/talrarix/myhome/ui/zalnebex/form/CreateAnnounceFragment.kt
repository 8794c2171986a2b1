/*
 * Runs a form for creating an announce of type "DONATION" or "REQUEST". A radio group picks the
 * type and swaps the hints and prefix text to match. The send button shows a loader, then checks
 * the title length. For a donation it also requires at least one compressed picture from the
 * picker base class. On an error it shows a snackbar and toggles the loader back; otherwise it
 * attaches the state observer once and passes the type, texts and pictures to createAnnounce.
 */
package com.talrarix.myhome.ui.zalnebex.form

import android.os.Bundle
import android.view.View
import com.talrarix.myhome.prod.R
import app.rating.PicturePickerFragment
import app.utils.UiMessages
import app.zalnebex.announces.form.CreateAnnounceStateObserver
import app.zalnebex.announces.form.CreateAnnounceViewModel
import app.zalnebex.announces.form.createAnnounce
import kotlinx.android.synthetic.main.fragment_announce_form.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateAnnounceFragment : PicturePickerFragment(R.layout.fragment_announce_form) {

    private val viewModel: CreateAnnounceViewModel by viewModel()
    /**
     * Stays "DONATION" until the radio group reports a change; the string goes to createAnnounce
     * as-is and is compared with "DONATION" for the picture rule.
     */
    var announceType = "DONATION"

    @Suppress("MagicNumber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vBtnClose.setOnClickListener {
            activity?.onBackPressed()
        }

        vInputType.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.vTypeDonation -> {
                    announceType = "DONATION"
                    vInputTitle.hint =
                        getString(R.string.zalnebex_form_hint_title_donation)
                    vInputDescription.hint =
                        getString(R.string.zalnebex_form_hint_description_donation)
                    // Builds the prefix as the type label followed by " -".
                    vTextPrefix.text = String.format(
                        "%s -",
                        fragmentContext().getString(R.string.zalnebex_common_text_prefix_type_donation)
                    )
                }
                R.id.vTypeRequest -> {
                    announceType = "REQUEST"
                    vInputTitle.hint =
                        getString(R.string.zalnebex_form_hint_title_request)
                    vInputDescription.hint =
                        getString(R.string.zalnebex_form_hint_description_request)
                    vTextPrefix.text = String.format(
                        "%s -",
                        fragmentContext().getString(R.string.zalnebex_common_text_prefix_type_request)
                    )
                }
            }
        }

        // Only the title wrapper changes background with focus; the description field keeps its
        // own look.
        vInputTitle.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                vWrapperTitle.background = fragmentContext()
                    .getDrawable(R.drawable.background_edittext_selected)
            } else {
                vWrapperTitle.background = fragmentContext()
                    .getDrawable(R.drawable.background_edittext_normal)
            }
        }

        vBtnSend.setOnClickListener {
            // The loader is shown before validation, so each failing branch must call
            // toggleSendLoader again to bring the button back.
            toggleSendLoader()
            val type = UiMessages.SnackbarType.ERROR_SNACKBAR
            val title =
                vInputTitle.text.toString()
            val description =
                vInputDescription.text.toString()

            val missingTitle = title.isEmpty()
            // The title's character count must be 5 to 40: "Sofa" (4) is rejected, "Old sofa" (8)
            // passes and a 41-character title is rejected.
            val tooShortTitle = title.length < 5
            val tooLongTitle = title.length > 40
            when {
                missingTitle || tooShortTitle || tooLongTitle -> {
                    UiMessages.showSnackbar(
                        requireView(),
                        getString(R.string.zalnebex_form_error_title),
                        type
                    )
                    toggleSendLoader()
                }
                // A donation needs at least one picture
                announceType == "DONATION" && getCompressedPictures().isEmpty() -> {
                    UiMessages.showSnackbar(
                        requireView(),
                        getString(R.string.zalnebex_form_error_missing_picture_for_donation),
                        type
                    )
                    toggleSendLoader()
                }
                else -> {
                    // The observer is attached once, right before the first request is sent.
                    if (!viewModel.state.hasObservers()) {
                        viewModel.state.observe(
                            this,
                            CreateAnnounceStateObserver<Any>(this)
                        )
                    }
                    // Donations always carry at least one picture here; requests may send an empty
                    // list.
                    viewModel.createAnnounce(announceType, title, description, getCompressedPictures())
                }
            }
        }
    }

    // Swaps the send button for its loader and back
    fun toggleSendLoader() {
        // The button's visibility acts as the toggle state: when it is visible the loader is
        // shown, and otherwise the button returns.
        if (vBtnSend.visibility == View.VISIBLE) {
            vBtnSend.isEnabled = false
            vBtnSend.visibility = View.GONE
            vSendLoader.visibility = View.VISIBLE
        } else {
            vBtnSend.isEnabled = true
            vBtnSend.visibility = View.VISIBLE
            vSendLoader.visibility = View.GONE
        }
    }

    /**
     * Looks the id up in the fragment's root view; requireView throws if no view exists yet.
     */
    override fun findButton(id: Int): View = requireView().findViewById(id)

    override fun getDestinationId(): String {
        // This fragment reports an empty destination id to the picker base class.
        return ""
    }

    /**
     * Tells the base class not to navigate when this fragment resumes.
     */
    override fun shouldNavigateOnResume(): Boolean {
        return false
    }
}
