package app.feedback.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.talrarix.myhome.ui.feedback.FeedbackDetailFragment;

import app.utils.KeyboardUtils;

/**
 * A touch on the review thread closes the soft keyboard of the comment input; the list still
 * handles the touch.
 */
public final class FeedbackDetailTouchListener implements View.OnTouchListener {
    public final FeedbackDetailFragment fragment;

    public FeedbackDetailTouchListener(FeedbackDetailFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideKeyboard(fragment.getActivity());
        }
        return false;
    }
}
