/*
 * Animates a view's height by writing each frame's Int value into its existing layout params.
 */
package indicator.layout

import android.animation.ValueAnimator
import android.view.View

class HeightUpdateListener(
    val view: View
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.apply {
            val value = animation.animatedValue as Int
            // Reassigning through the setter makes the view request a new layout. A view with null
            // layout params throws here.
            layoutParams = layoutParams.apply {
                height = value
            }
        }
    }
}
