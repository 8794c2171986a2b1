/*
 * Switches one rating criterion of a RatingCriteriaView on or off, using the view's dirty flag as
 * the current state. Kind 0 toggles. When dirty, it hides and disables the button, removes the
 * title highlight, fades the rating bar, resets the rating to zero and clears dirty. Otherwise it
 * shows and enables the button, highlights the title, restores the bar and sets dirty. Kind 1
 * always switches the criterion on, whatever dirty was, and also enables the rating bar itself.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;

import app.utils.KeyboardUtils;

import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.globals.RatingCriteriaView;
import com.willy.ratingbar.BaseRatingBar;

public final class RatingCriteriaToggleListener implements View.OnClickListener {
    // Selects which action onClick() runs.
    public final int kind;
    public final Object target;

    @Override public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                // Any kind other than 0 or 1 throws a NullPointerException.
                throw null;
            }
            // This switch-on path restores the bar's alpha and minimum stars, like the one in
            // kind 0.
            TextView textView = (TextView) ((RatingCriteriaView) this.target).findCachedView(R.id.tv_rating_charac_button);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_rating_charac_button");
            textView.setVisibility(View.VISIBLE);
            KeyboardUtils.setViewEnabled((TextView) ((RatingCriteriaView) this.target).findCachedView(R.id.tv_rating_charac_button), true);
            KeyboardUtils.setViewEnabled((BaseRatingBar) ((RatingCriteriaView) this.target).findCachedView(R.id.rbv_rating_charac_bar), true);
            ((BaseRatingBar) ((RatingCriteriaView) this.target).findCachedView(R.id.rbv_rating_charac_bar)).setMinimumStars(1.0f);
            ((BaseRatingBar) ((RatingCriteriaView) this.target).findCachedView(R.id.rbv_rating_charac_bar)).setAlpha(1.0f);
            KeyboardUtils.setTextHighlighted((TextView) ((RatingCriteriaView) this.target).findCachedView(R.id.tv_rating_charac_title), true);
            ((RatingCriteriaView) this.target).dirty = true;
        } else if (((RatingCriteriaView) this.target).dirty) {
            TextView textView2 = (TextView) ((RatingCriteriaView) this.target).findCachedView(R.id.tv_rating_charac_button);
            Intrinsics.checkNotNullExpressionValue(textView2, "tv_rating_charac_button");
            // INVISIBLE hides the button but keeps its layout space, so the row does not shift
            // when the criterion is switched off.
            textView2.setVisibility(View.INVISIBLE);
            KeyboardUtils.setViewEnabled((TextView) ((RatingCriteriaView) this.target).findCachedView(R.id.tv_rating_charac_button), false);
            KeyboardUtils.setTextHighlighted((TextView) ((RatingCriteriaView) this.target).findCachedView(R.id.tv_rating_charac_title), false);
            BaseRatingBar baseRatingBar = (BaseRatingBar) ((RatingCriteriaView) this.target).findCachedView(R.id.rbv_rating_charac_bar);
            Intrinsics.checkNotNullExpressionValue(baseRatingBar, "rbv_rating_charac_bar");
            // The switched-off bar stays on screen at 30% opacity.
            baseRatingBar.setAlpha(0.3f);
            ((BaseRatingBar) ((RatingCriteriaView) this.target).findCachedView(R.id.rbv_rating_charac_bar)).setMinimumStars(0.0f);
            BaseRatingBar baseRatingBar2 = (BaseRatingBar) ((RatingCriteriaView) this.target).findCachedView(R.id.rbv_rating_charac_bar);
            Intrinsics.checkNotNullExpressionValue(baseRatingBar2, "rbv_rating_charac_bar");
            // With the minimum lowered to 0 on the line before, the bar is cleared to 0 stars, so
            // no earlier rating remains once the criterion is off.
            baseRatingBar2.setRating(0.0f);
            ((RatingCriteriaView) this.target).dirty = false;
        } else {
            // Switching on through kind 0 mirrors the off path. It does not change the bar's
            // enabled state or its rating, so the bar comes back showing the 0 stars left by the
            // last switch-off.
            TextView textView3 = (TextView) ((RatingCriteriaView) this.target).findCachedView(R.id.tv_rating_charac_button);
            Intrinsics.checkNotNullExpressionValue(textView3, "tv_rating_charac_button");
            textView3.setVisibility(View.VISIBLE);
            KeyboardUtils.setViewEnabled((TextView) ((RatingCriteriaView) this.target).findCachedView(R.id.tv_rating_charac_button), true);
            ((BaseRatingBar) ((RatingCriteriaView) this.target).findCachedView(R.id.rbv_rating_charac_bar)).setMinimumStars(1.0f);
            BaseRatingBar baseRatingBar3 = (BaseRatingBar) ((RatingCriteriaView) this.target).findCachedView(R.id.rbv_rating_charac_bar);
            Intrinsics.checkNotNullExpressionValue(baseRatingBar3, "rbv_rating_charac_bar");
            baseRatingBar3.setAlpha(1.0f);
            KeyboardUtils.setTextHighlighted((TextView) ((RatingCriteriaView) this.target).findCachedView(R.id.tv_rating_charac_title), true);
            ((RatingCriteriaView) this.target).dirty = true;
        }
    }

    public RatingCriteriaToggleListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
