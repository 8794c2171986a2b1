/*
 * Provides shared user-message helpers: a permission-denied alert that can open this app's
 * settings page, and a styled snackbar. The alert maps each denial reason to a title and
 * description pair and wires its two buttons to listener objects. The snackbar is shown only when
 * both a view and a message are given. It gets a colour from its type, plus an optional action
 * button and an optional bottom margin.
 */
package app.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.talrarix.myhome.prod.R
import com.google.android.material.snackbar.Snackbar

object UiMessages {

    enum class SnackbarType { ERROR_SNACKBAR, INFO_SNACKBAR }
    enum class PermissionDeniedReason { DENIED_PHOTO, DENIED_SCAN, DENIED_GALLERY, DENIED_LOCATION }

    /**
     * A single stateless instance is shared by every dialog, and it only dismisses the dialog.
     */
    private object CancelClickListener : DialogInterface.OnClickListener {
        override fun onClick(d: DialogInterface, which: Int) {
            d.cancel()
        }
    }

    private class SettingsClickListener(
        private val activity: Activity
    ) : DialogInterface.OnClickListener {
        /**
         * Cancels the dialog, then opens the app-details settings screen for this package. Request
         * code 101 is the code the activity sees in onActivityResult.
         */
        override fun onClick(d: DialogInterface, which: Int) {
            d.cancel()
            activity.startActivityForResult(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", activity.packageName, null)
                },
                101,
                null
            )
        }
    }

    /**
     * Adapts a Kotlin lambda to View.OnClickListener for Snackbar.setAction.
     */
    private class ActionClickListener(
        private val action: () -> Unit
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            action()
        }
    }

    fun showPermissionDeniedDialog(activity: Activity, reason: PermissionDeniedReason) {
        // The when covers all four reasons, so adding a reason means adding a branch here with its
        // own string resources.
        val (title, message) = when (reason) {
            PermissionDeniedReason.DENIED_PHOTO -> Pair(
                activity.getString(R.string.error_permission_camera_title),
                activity.getString(R.string.error_permission_camera_description)
            )
            PermissionDeniedReason.DENIED_GALLERY -> Pair(
                activity.getString(R.string.error_permission_library_title),
                activity.getString(R.string.error_permission_library_description)
            )
            PermissionDeniedReason.DENIED_LOCATION -> Pair(
                activity.getString(R.string.error_permission_location_title),
                activity.getString(R.string.error_permission_location_description)
            )
            PermissionDeniedReason.DENIED_SCAN -> Pair(
                activity.getString(R.string.error_permission_scan_title),
                activity.getString(R.string.error_permission_scan_description)
            )
        }
        AlertDialog.Builder(activity, R.style.DialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.settings, SettingsClickListener(activity))
            .setNegativeButton(R.string.action_cancel, CancelClickListener)
            .show()
    }

    fun showSnackbar(
        layout: View?,
        message: String?,
        type: SnackbarType,
        bottomMarginDp: Int = 0,
        actionLabel: String? = null,
        action: (() -> Unit)? = null
    ) {
        // If either the view or the message is null, nothing is shown.
        if (layout == null || message == null) return
        Snackbar
            .make(
                layout,
                message,
                if (actionLabel == null) Snackbar.LENGTH_SHORT else Snackbar.LENGTH_INDEFINITE
            )
            .apply snackbar@{
                view.findViewById<TextView>(R.id.snackbar_text)?.apply {
                    // The font falls back to Typeface.DEFAULT when getFont returns null (rethrown
                    // so it reaches the catch) or when it throws.
                    typeface = try {
                        ResourcesCompat.getFont(this@snackbar.context, R.font.roboto) ?: throw Exception()
                    } catch (e: Exception) {
                        Typeface.DEFAULT
                    }
                    setTextColor(Color.WHITE)
                }
                view.apply {
                    // The background colour is chosen by type: tomato_red for errors and adeo for
                    // info, both resolved against the layout's context.
                    when (type) {
                        UiMessages.SnackbarType.ERROR_SNACKBAR -> setBackgroundColor(
                            ContextCompat.getColor(
                                layout.context,
                                R.color.tomato_red
                            )
                        )
                        UiMessages.SnackbarType.INFO_SNACKBAR -> setBackgroundColor(
                            ContextCompat.getColor(
                                layout.context,
                                R.color.adeo
                            )
                        )
                    }
                }
                // The action button is added only when both the label and the lambda are present.
                if (actionLabel != null && action != null) {
                    setActionTextColor(Color.WHITE)
                    setAction(actionLabel, ActionClickListener(action))
                }
                // The margin is converted from dp to pixels, so 16 dp at a density of 2.0 gives 32
                // px. setMargins also sets the left, top and right margins to 0. With 0 or a
                // negative value, the default layout params are left untouched.
                if (bottomMarginDp > 0) {
                    val params = (this.view.layoutParams as FrameLayout.LayoutParams).apply {
                        setMargins(0, 0, 0, (bottomMarginDp * layout.resources.displayMetrics.density).toInt())
                    }
                    this.view.layoutParams = params
                }
            }
            .show()
    }

}
