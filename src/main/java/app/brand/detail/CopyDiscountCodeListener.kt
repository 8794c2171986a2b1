/*
 * Click handler for a brand benefit. It flashes the code text, shows an info snackbar, records an
 * analytics screen event and puts the benefit's promotional code on the clipboard. All four happen
 * on every click, with no check on the code's value.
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
import androidx.core.content.ContextCompat
import app.session.AnalyticsTracker
import app.utils.UiMessages
import com.talrarix.myhome.data.model.loyalty.Loyalty
import com.talrarix.myhome.prod.R
import com.talrarix.myhome.ui.brand.BrandBenefitsHeroView

class CopyDiscountCodeListener(
        private val brandView: BrandBenefitsHeroView,
        private val eventTracker: AnalyticsTracker,
        private val benefit: Loyalty.Benefit) : View.OnClickListener {

    override fun onClick(view: View?) {
        // ObjectAnimator sets the textColor property through the view's setter. ArgbEvaluator
        // interpolates the colours channel by channel instead of as raw ints.
        val animator = ObjectAnimator
                .ofInt(brandView.findViewById<TextView>(R.id.tv_benefit_code), "textColor", ContextCompat.getColor(brandView.context, R.color.white), ContextCompat.getColor(brandView.context, R.color.black))
        animator.duration = 150L
        animator.setEvaluator(ArgbEvaluator())
        animator.repeatMode = ValueAnimator.REVERSE
        // REVERSE with one repeat plays white to black and back again, so the flash lasts 300 ms
        // and ends on white.
        animator.repeatCount = 1
        animator.start()

        UiMessages.showSnackbar(
                brandView,
                brandView.resources.getString(R.string.code_copy_to_clipboard),
                UiMessages.SnackbarType.INFO_SNACKBAR
        )

        val clipboard = brandView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        eventTracker.trackScreen(R.string.analytics_brand_benefit_code, null)

        val clip = ClipData.newPlainText("Discount Code", benefit.promotionalCode)
        clipboard.setPrimaryClip(clip)
    }
}
