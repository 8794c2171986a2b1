/*
 * Builds in code a vertical, centred column: an "add review" label in slate over a
 * RatingChangeReactiveRatingBar. setOnCreateFeedbackListener stores the listener directly in the
 * bar's public ratingChangeCallback field, so whatever the bar passes to that callback reaches the
 * listener. The bar itself is also exposed as a public field.
 */
package com.talrarix.myhome.ui.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.globals.RatingChangeReactiveRatingBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The product page's invitation to review: a label over five stars; the stars touched are handed
 * to the create-feedback listener.
 */
public final class CreateFeedbackButtonView extends LinearLayout {
    public final RatingChangeReactiveRatingBar ratingBar;

    public CreateFeedbackButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        TextView label = new TextView(context);
        label.setText(R.string.add_review);
        label.setTextColor(ContextCompat.getColor(context, R.color.slate));
        addView(label);
        // Created with null attributes, so the bar uses only its own defaults.
        ratingBar = new RatingChangeReactiveRatingBar(context, null);
        // The fixed id lets the bar be found from outside this view.
        ratingBar.setId(R.id.rb_create_feedback_button);
        addView(ratingBar);
    }

    public final void setOnCreateFeedbackListener(Function1<? super Integer, Unit> listener) {
        ratingBar.ratingChangeCallback = listener;
    }
}
