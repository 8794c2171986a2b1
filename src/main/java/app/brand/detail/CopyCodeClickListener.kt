/*
 * Handles a tap on a discount reference: it flashes the code text, shows an info snackbar, copies
 * the code to the clipboard and records an analytics event. Everything is reached through the
 * given DiscountBarcodeSheet, whose context is forced non-null, so a tap must arrive while the
 * sheet is attached.
 */
package app.brand.detail

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.talrarix.myhome.prod.R
import app.utils.UiMessages
import app.utils.UiMessages.SnackbarType

internal class CopyCodeClickListener(
    g_reference: Group,
    private val sheet: DiscountBarcodeSheet,
    private val anchor: View
) : View.OnClickListener {

    override fun onClick(v: View) {
        val label = sheet.view?.findViewById<TextView>(R.id.tv_code)
        // The text goes from black to white over 150 ms, and REVERSE with one repeat plays it
        // back, so it ends black after 300 ms. ArgbEvaluator blends the colour channels instead of
        // the raw ints.
        val colorFade = ObjectAnimator.ofInt(
            label, "textColor",
            ContextCompat.getColor(sheet.context!!, R.color.black),
            ContextCompat.getColor(sheet.context!!, R.color.white)
        )

        colorFade.duration = 150
        colorFade.setEvaluator(ArgbEvaluator())
        colorFade.repeatMode = ValueAnimator.REVERSE
        colorFade.repeatCount = 1
        colorFade.start()

        UiMessages.showSnackbar(anchor, sheet.resources.getString(R.string.code_copy_to_clipboard), SnackbarType.INFO_SNACKBAR)

        (sheet.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
            ClipData.newPlainText("Discount Code", sheet.discount.code)
        )

        sheet.analytics.trackScreen(R.string.analytics_brand_discount_copy, null)
    }
}
