/*
 * Shows an edit form for an existing announce, filled in from the navigation arguments, and sends
 * the changed title, description, type and pictures through EditAnnounceViewModel. onViewCreated
 * wires the listeners first, then checks the radio button that matches the announce's type, fills
 * in the text fields, and loads the stored images into up to three picture buttons. The
 * announceType field is shared state: the radio listener and the start-up code write it, and the
 * send handler reads it. toggleSendLoader swaps the send button and the progress bar, so each
 * validation failure calls it a second time to undo the first call.
 */
package com.talrarix.myhome.ui.zalnebex.form

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.navArgs
import app.session.SessionManager
import app.zalnebex.announces.form.EditAnnounceFragmentArgs
import app.zalnebex.announces.form.EditAnnounceStateObserver
import app.zalnebex.announces.form.EditAnnounceViewModel
import app.zalnebex.announces.form.editAnnounce
import app.rating.PicturePickerFragment
import app.utils.UiMessages
import app.utils.UiMessages.SnackbarType
import coil.ImageLoader
import coil.request.LoadRequestBuilder
import com.talrarix.myhome.data.model.zalnebex.Announce
import com.talrarix.myhome.prod.R
import com.talrarix.myhome.ui.globals.ButtonAddPicture
import com.google.android.material.textfield.TextInputEditText
import java.io.ByteArrayOutputStream
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditAnnounceFragment: PicturePickerFragment(R.layout.fragment_announce_form) {
    /**
     * The navigation arguments carry the announce being edited, which is read through the lazy
     * announce property.
     */
    private val viewModel by navArgs<EditAnnounceFragmentArgs>()

    /**
     * Renames the JVM getter of this property so that it does not clash with the public
     * getAnnounce() method below.
     */
    @get:JvmName("lazyAnnounce")
    private val announce by lazy {viewModel.announce}
    /**
     * Starts as "DONATION", but onViewCreated replaces it with the announce's own type before the
     * user can submit.
     */
    private var announceType = "DONATION"

    private val offerViewModel: EditAnnounceViewModel by viewModel()

    /**
     * Koin supplies this image loader, which loadImage uses for the authorized requests that fetch
     * existing pictures.
     */
    private val requestQueue: ImageLoader by inject()
    private val sessionManager: SessionManager by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Header and send button texts for editing
        requireView().findViewById<TextView>(R.id.vTextHeader).text = requireContext().getString(R.string.zalnebex_form_text_title_edit)
        requireView().findViewById<Button>(R.id.vBtnSend).text = requireContext().getString(R.string.zalnebex_form_btn_update)

        // Setup close listener
        requireView().findViewById<FrameLayout>(R.id.vBtnClose).setOnClickListener {
            // Closing goes through the activity's back handling. If the fragment is detached,
            // activity is null and nothing happens.
            activity?.onBackPressed()
        }

        // Setup activity type switcher
        requireView().findViewById<RadioGroup>(R.id.vInputType).apply {
            // This listener is registered before check() is called further down, so setting the
            // initial type also applies the matching hints and prefix.
            setOnCheckedChangeListener { _, checkedId ->

                when (checkedId) {
                    R.id.vTypeDonation -> {
                        announceType = "DONATION"

                        requireView().findViewById<EditText>(R.id.vInputTitle).hint = getString(R.string.zalnebex_form_hint_title_donation)
                        requireView().findViewById<EditText>(R.id.vInputDescription).hint = getString(R.string.zalnebex_form_hint_description_donation)
                        // The prefix is the type label followed by " -". For example, a label
                        // "Gift" becomes "Gift -".
                        requireView().findViewById<TextView>(R.id.vTextPrefix).text = String.format("%s -", requireContext().getString(R.string.zalnebex_common_text_prefix_type_donation))
                    }

                    R.id.vTypeRequest -> {
                        announceType = "REQUEST"

                        requireView().findViewById<EditText>(R.id.vInputTitle).hint = getString(R.string.zalnebex_form_hint_title_request)
                        requireView().findViewById<EditText>(R.id.vInputDescription).hint = getString(R.string.zalnebex_form_hint_description_request)
                        requireView().findViewById<TextView>(R.id.vTextPrefix).text = String.format("%s -", requireContext().getString(R.string.zalnebex_common_text_prefix_type_request))
                    }
                }
            }
        }

        // Focus state for announce title
        requireView().findViewById<TextInputEditText>(R.id.vInputTitle).apply {
            // Swaps the title wrapper's background between the selected and normal drawables as
            // focus enters or leaves the title.
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    requireView().findViewById<LinearLayout>(R.id.vWrapperTitle).apply {
                        background = requireContext().getDrawable(R.drawable.background_edittext_selected)
                    }
                } else {
                    requireView().findViewById<LinearLayout>(R.id.vWrapperTitle).apply {
                        background = requireContext().getDrawable(R.drawable.background_edittext_normal)
                    }
                }
            }
        }

        // A result from an earlier view is not handled again on this one.
        offerViewModel.state.value = null
        // The observer is bound to viewLifecycleOwner, so it stops receiving results once this
        // view is destroyed.
        offerViewModel.state.observe(viewLifecycleOwner, EditAnnounceStateObserver<Any>(this@EditAnnounceFragment))

        // Form submission
        requireView().findViewById<AppCompatButton>(R.id.vBtnSend).apply  {
            setOnClickListener {
                // The loader is shown before validation. Each early return below toggles it back,
                // but after editAnnounce is called the handler leaves the loader visible.
                toggleSendLoader()
                var error = SnackbarType.ERROR_SNACKBAR

                val title = requireView().findViewById<TextInputEditText>(R.id.vInputTitle).text.toString()
                val description = requireView().findViewById<TextInputEditText>(R.id.vInputDescription).text.toString()

                // Titles of 5 to 40 characters are accepted. A 4-character title is rejected, and
                // so is a 41-character one, while 40 characters pass. The empty case is already
                // covered by the length check.
                if (title.isEmpty() || title.length < 5 || title.length > 40) {
                    UiMessages.showSnackbar(requireView(), getString(R.string.zalnebex_form_error_title), error)
                    toggleSendLoader()
                    return@setOnClickListener
                }

                // Only donations need at least one picture. A request can be sent with no
                // pictures.
                if (announceType == "DONATION" && getCompressedPictures().isEmpty()) {
                    UiMessages.showSnackbar(requireView(), getString(R.string.zalnebex_form_error_missing_picture_for_donation), error)
                    toggleSendLoader()
                    return@setOnClickListener
                }

                // The id always comes from the original announce. The type, text and pictures come
                // from the current form state.
                offerViewModel.editAnnounce(
                    offerId = getAnnounce().id,
                    type = announceType,
                    title = title,
                    description = description,
                    pictures = getCompressedPictures()
                )
            }
        }

        // Init default offer type
        when (getAnnounce().type) {
            "REQUEST" -> {
                announceType = "REQUEST"
                requireView().findViewById<RadioGroup>(R.id.vInputType).check(R.id.vTypeRequest)
            }

            else -> {
                announceType = "DONATION"
                requireView().findViewById<RadioGroup>(R.id.vInputType).check(R.id.vTypeDonation)
            }
        }

        // Prefill fields
        requireView().findViewById<TextInputEditText>(R.id.vInputTitle).setText(getAnnounce().title)
        requireView().findViewById<TextInputEditText>(R.id.vInputDescription).setText(getAnnounce().text)
        // Index 0 fills the first button and index 1 the second. Every later index goes to the
        // third button, so with four images both the third and the fourth load into ib_pic_three,
        // and whichever finishes last is shown.
        for ((index, image) in getAnnounce().images.withIndex()) {
            when (index) {
                0 -> {
                    loadImage(image.accessUrl, requireView().findViewById(R.id.ib_pic_one))
                }
                1 -> {
                    loadImage(image.accessUrl, requireView().findViewById(R.id.ib_pic_two))
                }
                else -> {
                    loadImage(image.accessUrl, requireView().findViewById(R.id.ib_pic_three))
                }
            }
        }
    }

    /**
     * Returns the announce from the navigation arguments, which is resolved on first access and
     * reused afterwards.
     */
    fun getAnnounce(): Announce {
        return this.announce
    }

    fun loadImage(url: String, picture: ButtonAddPicture) {
        // Each request carries the session's Authorization header. On success, the drawable's
        // bitmap is re-encoded as JPEG at quality 70, and the button receives both the URL and
        // those bytes. Errors and start events do nothing, so a failed load leaves the button
        // unchanged.
        val imageRequest =
            requestQueue
                ?.let { LoadRequestBuilder(this.requireContext(), it.defaults) }
                ?.addHeader("Authorization", this.sessionManager.getAuthorizationHeader())
                ?.data(url)
                ?.target(
                    onSuccess = { result: Drawable ->
                        val bitmap = (result as BitmapDrawable).bitmap

                        val stream = ByteArrayOutputStream()
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream)
                        val byteArr = stream.toByteArray()

                        picture.setImageURL(url)
                        picture.imageBytes = byteArr
                    },
                    onError = {  },
                    onStart = {  })
                ?.build()!!

        requestQueue.load(imageRequest)
    }

    /**
     * Uses the button's visibility as the toggle state. A visible button is disabled and hidden
     * and the loader is shown; any other state reverses this. Two calls therefore restore the
     * starting state.
     */
    fun toggleSendLoader() {
        if (requireView().findViewById<Button>(R.id.vBtnSend).visibility == View.VISIBLE) {

            requireView().findViewById<Button>(R.id.vBtnSend).apply {
                isEnabled = false
                visibility = View.GONE
            }

            requireView().findViewById<ProgressBar>(R.id.vSendLoader).apply {
                visibility = View.VISIBLE
            }
        } else {
            requireView().findViewById<Button>(R.id.vBtnSend).apply {
                isEnabled = true
                visibility = View.VISIBLE
            }

            requireView().findViewById<ProgressBar>(R.id.vSendLoader).apply {
                visibility = View.GONE
            }
        }
    }

    /**
     * This override tells the picker base class not to navigate when the fragment resumes.
     */
    override fun shouldNavigateOnResume(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Resolves ids against this fragment's view. requireView() throws if there is no view yet.
     */
    override fun findButton(id: Int): View = requireView().findViewById(id)

    override fun getDestinationId(): String {
        return ""
    }
}
