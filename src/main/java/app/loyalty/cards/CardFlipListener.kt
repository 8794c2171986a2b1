package app.loyalty.cards

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * When the card is edge-on in its flip, draws the newly selected card on it.
 */
class CardFlipListener(private val sheet: LoyaltyCardsDialog) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        sheet.updateCardView()
    }
}
