/*
 * Copies each frame's animated value onto owner.value. A value that is not a Float throws
 * ClassCastException.
 */
package indicator.core

import android.animation.TimeInterpolator
import android.animation.ValueAnimator

class FloatUpdateListener(
    val owner: Indicator,
    endInterpolator: TimeInterpolator
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        owner.value = animation.animatedValue as Float
    }
}
