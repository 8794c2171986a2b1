/*
 * Stateless shared rating-change callback: after any change it raises the bar's minimum to one
 * star, so a touched rating can no longer drop back to zero.
 */
package com.talrarix.myhome.ui.feedback;

import com.willy.ratingbar.BaseRatingBar;

public final class CreateFeedbackFragment$MinimumStarsListener implements BaseRatingBar.OnRatingChangeListener {

    public static final CreateFeedbackFragment$MinimumStarsListener INSTANCE = new CreateFeedbackFragment$MinimumStarsListener();

    @Override
    public final void onRatingChange(BaseRatingBar baseRatingBar, float f, boolean z) {
        baseRatingBar.setMinimumStars(1.0f);
    }
}
