package app.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.mobile.core.common.ui.showKeyboard
import com.talrarix.myhome.prod.R

/**
 * Written for the screens that close the soft keyboard (the helper is absent from the sources):
 * hides it from the window that has the focus in the given activity; no activity or no focus does
 * nothing.
 */
object KeyboardUtils {

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        val focus = activity?.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(focus.windowToken, 0)
    }

    /**
     * Focuses the field and opens the soft keyboard on it.
     */
    @JvmStatic
    fun showKeyboard(view: View, activity: Activity?) = view.showKeyboard(activity)

    /**
     * The enabled look of a control (the helper is absent from the sources): enabled and opaque, or
     * disabled and faded.
     */
    @JvmStatic
    fun setViewEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        view.alpha = if (enabled) 1f else 0.3f
    }

    /**
     * The title of an active element in dark text, of an inactive one in grey.
     */
    @JvmStatic
    fun setTextHighlighted(view: TextView, highlighted: Boolean) {
        view.setTextColor(ContextCompat.getColor(view.context, if (highlighted) R.color.slate else R.color.warm_grey))
    }
}
