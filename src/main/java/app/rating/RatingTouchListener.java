/*
 * When a finger lifts off the rating bar, this posts a task that passes the bar's rating,
 * truncated to an int, to the bar's callback 10 ms later. Any exception from the callback is
 * logged and reported instead of thrown.
 */
package app.rating;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import app.util.json.errors.JsonErrors;
import com.talrarix.myhome.ui.globals.RatingChangeReactiveRatingBar;

public final class RatingTouchListener implements View.OnTouchListener {

    public final RatingChangeReactiveRatingBar ratingBar;

    public RatingTouchListener(final RatingChangeReactiveRatingBar ratingBar) {
        this.ratingBar = ratingBar;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        // 1 is MotionEvent.ACTION_UP
        if (motionEvent.getAction() == 1) {
            // The delay lets the bar handle this same touch first, so the rating read later
            // includes it.
            new Handler().postDelayed(new Runnable() {

			@Override
			public final void run() {
					try {
						RatingTouchListener.this.ratingBar.ratingChangeCallback.invoke((int) RatingTouchListener.this.ratingBar.getRating());
                    } catch (Exception e) {
                        timber.log.Timber.d("Tried launching a delayed action but encountered an exception : " + e, new Object[0]);
                        JsonErrors.reportException(Boolean.TRUE, "BuildConfig.ENABLE_CRASHLYTICS", e);
                    }
                }
            }, 10);
        }
        // Returning false leaves the event to the bar's own touch handling.
        return false;
    }
}
