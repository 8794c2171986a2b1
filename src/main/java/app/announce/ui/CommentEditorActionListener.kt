/*
 * Handles the done action of the comment field. Text whose length is outside 2 to 140 gets an
 * error snackbar and the fragment's actions are re-enabled. Other text is posted through the view
 * model, tracked in analytics for non-owners, and the field is cleared. Either way the keyboard is
 * hidden, focus is cleared and the event counts as consumed; other actions return false and are
 * left to the system.
 */
package app.announce.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import app.utils.KeyboardUtils
import app.utils.UiMessages
import com.talrarix.myhome.data.model.zalnebex.Announce
import com.talrarix.myhome.prod.R
import com.talrarix.myhome.ui.kolibri.announce.AnnounceFragment
import com.google.android.material.textfield.TextInputEditText

class CommentEditorActionListener(private val fragment: AnnounceFragment,
                                  private val announce: Announce)
    : TextView.OnEditorActionListener
{
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean { return if (actionId == EditorInfo.IME_ACTION_DONE) {
        with(fragment) { with(requireView().findViewById<TextInputEditText>(R.id.vInputComment)) {
            val message = text.toString()
            // Length counts UTF-16 chars: 1 or 141 is refused, while 2 and 140 are accepted.
            when ( message.length ) {
                !in 2..140 -> {
                    UiMessages.showSnackbar(requireView(),
                        getString(R.string.zalnebex_announce_error_comment),
                        UiMessages.SnackbarType.ERROR_SNACKBAR)
                    AnnounceFragment.enableActions(fragment)
                }

                else -> {
                    // addComment runs asynchronously, so the field is cleared before the
                    // repository result arrives.
                    viewModel.addComment(announce, message, roomId)
                    if (!isOwner)
                        analytics.trackEvent(getString(R.string.analytics_zalnebex_new_comment),
                            bundleOf("OfferType" to announce.type))
                    requireView().findViewById<TextInputEditText>(R.id.vInputComment).setText("") // Clean form for new usages
                }
            }

            KeyboardUtils.hideKeyboard(activity)
            activity?.currentFocus?.clearFocus()
        }}
        true
    } else {
        false
    }}
}
