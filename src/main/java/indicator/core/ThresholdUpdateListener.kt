package indicator.core

import android.animation.TimeInterpolator
import android.animation.ValueAnimator

/**
 * Stores the animated value on the indicator. Once the value has dropped below 5 the
 * indicator is marked for redraw and its view is invalidated on every further update.
 */
class ThresholdUpdateListener(
    val owner: Indicator,
    endInterpolator: TimeInterpolator
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        owner.currentValue = animation.animatedValue as Float
        // needsRedraw is never cleared here. Once the value has dropped below 5, every later frame
        // invalidates, even if the value rises again.
        if (owner.currentValue < 5) {
            owner.needsRedraw = true
        }
        if (owner.needsRedraw) {
            owner.view.invalidate()
        }
    }
}
