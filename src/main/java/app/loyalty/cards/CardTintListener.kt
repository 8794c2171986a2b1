/*
 * Updates the background tint of the card in a LoyaltyCardsDialog on each frame of a colour
 * ValueAnimator.
 */
package app.loyalty.cards

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.os.Build
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrarix.myhome.prod.R

class CardTintListener(private val sheet: LoyaltyCardsDialog) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Frames are ignored once the dialog has no view or card, and the tint is set only on
        // Android M and later. animatedValue must be an Int colour.
        if (sheet.view?.findViewById<ConstraintLayout>(R.id.cl_card) != null) {
            val animatedColor = animation.animatedValue as Int
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                sheet.requireView().findViewById<ConstraintLayout>(R.id.cl_card).backgroundTintList = ColorStateList.valueOf(animatedColor)
            }
        }
    }
}
