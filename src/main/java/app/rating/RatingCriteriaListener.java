/*
 * Reacts to a star change on a criterion's rating bar. Once that bar holds a non-zero rating, it
 * reveals and enables the criterion's button, enables the bar, highlights the title and flags the
 * view as changed. It then hands the bar's rating to the view.
 */
package app.rating;

import android.widget.TextView;

import app.utils.KeyboardUtils;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.globals.RatingCriteriaView;
import com.willy.ratingbar.BaseRatingBar;

public final class RatingCriteriaListener implements BaseRatingBar.OnRatingChangeListener {
    public final com.talrarix.myhome.ui.globals.RatingCriteriaView criteriaView;

    public RatingCriteriaListener(final com.talrarix.myhome.ui.globals.RatingCriteriaView criteriaView) {
        this.criteriaView = criteriaView;
    }

    @Override
    public final void onRatingChange(final BaseRatingBar baseRatingBar, final float rating, final boolean fromUser) {
        // Setting a one-star minimum on the bar that fired keeps its rating from going back to
        // zero after the first change.
        baseRatingBar.setMinimumStars(1.0f);
        final com.willy.ratingbar.BaseRatingBar ratingChar = (BaseRatingBar) this.criteriaView.findCachedView(R.id.rbv_rating_charac_bar);
        if (ratingChar.getRating() != 0.0f) {
            final TextView button = (TextView) this.criteriaView.findCachedView(R.id.tv_rating_charac_button);
            // 0 is View.VISIBLE.
            button.setVisibility(0);
            KeyboardUtils.setViewEnabled((TextView) this.criteriaView.findCachedView(R.id.tv_rating_charac_button), true);
            KeyboardUtils.setViewEnabled((BaseRatingBar) this.criteriaView.findCachedView(R.id.rbv_rating_charac_bar), true);
            KeyboardUtils.setTextHighlighted((TextView) this.criteriaView.findCachedView(R.id.tv_rating_charac_title), true);
            // This is set on every non-zero change, whether or not the user made it, since
            // fromUser is not checked.
            this.criteriaView.dirty = true;
        }
        final RatingCriteriaView ratingCriteriaView = this.criteriaView;
        final com.willy.ratingbar.BaseRatingBar ratingBar = (BaseRatingBar) ratingCriteriaView.findCachedView(R.id.rbv_rating_charac_bar);
        // This runs even when the rating is zero, so the view always receives the bar's current
        // value.
        ratingCriteriaView.setRating(ratingBar.getRating());
    }
}
