package com.talrarix.myhome.ui.globals;

import android.content.Context;
import android.util.AttributeSet;

import com.willy.ratingbar.BaseRatingBar;

import app.feedback.NoopIntAction;
import app.rating.RatingTouchListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Rating bar that tells ratingChangeCallback the whole stars picked each time a touch on it ends.
 */
public final class RatingChangeReactiveRatingBar extends BaseRatingBar {
    public Function1<? super Integer, Unit> ratingChangeCallback = NoopIntAction.INSTANCE;

    public RatingChangeReactiveRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(new RatingTouchListener(this));
    }
}
