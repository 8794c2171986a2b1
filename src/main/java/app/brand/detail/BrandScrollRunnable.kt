/*
 * Installs a scroll listener on the brand content that drives the showcase parallax, status bar
 * colour, toolbar fade and status bar icon style from the scroll position. run must execute after
 * the header is laid out, because every bound is read from v_header's height at that moment. The
 * two ValueAnimators are not started here; they are scrubbed through currentPlayTime and read back
 * through animatedValue.
 */
package app.brand.detail

import android.animation.ValueAnimator
import android.os.Build
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import app.delegates.FractionDelegate
import com.talrarix.myhome.prod.R
import com.talrarix.myhome.ui.brand.BrandDetailFragment
import com.talrarix.myhome.ui.globals.SecondaryToolbarView
import com.talrarix.myhome.ui.globals.VerticalScrollView

class BrandScrollRunnable(val fragment: BrandDetailFragment, val backgroundAnimator: ValueAnimator, val alphaAnimator: ValueAnimator, val window: Window?) : Runnable {

    override fun run() {
        // Both properties are delegated to FractionDelegate with bounds taken from the header
        // height. headerFraction runs from a third of the height up to the full height, and
        // scrollFraction from zero to the full height. Assigning a raw scrollY to either goes
        // through the delegate's setter.
        var headerFraction by FractionDelegate(fragment.requireView().findViewById<View>(R.id.v_header).height / 3f, fragment.requireView().findViewById<View>(R.id.v_header).height.toFloat())
        var scrollFraction by FractionDelegate(0f, fragment.requireView().findViewById<View>(R.id.v_header).height.toFloat())
        fragment.requireView().findViewById<VerticalScrollView>(R.id.v_brand_content).setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                scrollFraction = scrollY.toFloat()
                headerFraction = scrollY.toFloat()
                fragment.requireView().findViewById<ImageView>(R.id.iv_brand_showcase).y = -scrollFraction * 200
                backgroundAnimator.currentPlayTime = (backgroundAnimator.duration * scrollFraction * 2).toLong()
                alphaAnimator.currentPlayTime = (alphaAnimator.duration * headerFraction).toLong() - 100
                // statusBarColor takes the value the background animator computes at the play time
                // just set, so the status bar colour follows the scroll.
                window?.statusBarColor = backgroundAnimator.animatedValue as Int
                fragment.requireView().findViewById<SecondaryToolbarView>(R.id.layout_toolbar_sub).alpha = alphaAnimator.animatedValue as Float
                fragment.requireView().findViewById<FrameLayout>(R.id.iv_toolbar_back).alpha = 1f - (alphaAnimator.animatedValue as Float)
                // Light status bar icons are set once the content has scrolled away from the top
                // and are cleared back to 0 at the top; the flag is applied only from API 23 (M).
                if (scrollFraction > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        fragment.activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        fragment.activity?.window?.decorView?.systemUiVisibility = 0
                    }
                }
            }
        })
    }
}
