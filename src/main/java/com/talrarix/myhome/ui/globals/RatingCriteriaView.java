package com.talrarix.myhome.ui.globals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrarix.myhome.prod.R;
import com.willy.ratingbar.BaseRatingBar;

import java.util.HashMap;

import app.rating.RatingCriteriaListener;

import unnamed.RatingCriteriaToggleListener;

/**
 * One optional criterion of the review form: its title (the view's content description), a star
 * bar and a clear button. dirty tells whether the criterion is graded; getRating is null when not.
 */
public final class RatingCriteriaView extends LinearLayout {
    public boolean dirty;
    private Float rating;
    private HashMap<Integer, View> viewCache;

    public RatingCriteriaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_rating_criteria, this);
        ((TextView) findCachedView(R.id.tv_rating_charac_title)).setText(getContentDescription());
        ((BaseRatingBar) findCachedView(R.id.rbv_rating_charac_bar)).setOnRatingChangeListener(new RatingCriteriaListener(this));
        findCachedView(R.id.tv_rating_charac_button).setOnClickListener(new RatingCriteriaToggleListener(0, this));
        findCachedView(R.id.tv_rating_charac_title).setOnClickListener(new RatingCriteriaToggleListener(1, this));
    }

    public final Float getRating() {
        return dirty ? rating : null;
    }

    public final void setRating(float rating) {
        this.rating = rating;
    }

    /**
     * Shows a saved grade; null leaves the bar empty.
     */
    public final void setRatingValue(Float value) {
        rating = value;
        dirty = value != null;
        ((BaseRatingBar) findCachedView(R.id.rbv_rating_charac_bar)).setRating(value == null ? 0f : value);
    }

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
