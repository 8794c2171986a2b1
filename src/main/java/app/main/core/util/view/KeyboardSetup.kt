/*
 * Closes the soft keyboard when the user presses done in this field, through the activity's input
 * method manager.
 */
package app.main.core.util.view

import android.app.Activity
import android.content.Context
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** The keyboard's "done" closes it. */
fun EditText.setupKeyboard(activity: Activity?) {
    // With a null activity, nothing is hidden.
    setOnEditorActionListener { view, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(view.windowToken, 0)
        }
        // Returning false leaves the action unconsumed, so the view's default handling still runs.
        false
    }
}
