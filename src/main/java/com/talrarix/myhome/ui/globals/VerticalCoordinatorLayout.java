/*
 * Logs each intercepted touch action. It stops intercepting once a gesture has moved more
 * horizontally than vertically, which leaves such drags to its children. The four fields keep the
 * gesture's last position and its total absolute movement between calls.
 */
package com.talrarix.myhome.ui.globals;

import timber.log.Timber;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class VerticalCoordinatorLayout extends CoordinatorLayout {
    public float lastX;
    public float lastY;
    public float sumDeltaX;
    public float sumDeltaY;

    public VerticalCoordinatorLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        final StringBuilder sb = new StringBuilder("COORDINATOR MOTION ");
        sb.append(MotionEvent.actionToString(ev.getAction()));
        Timber.d(sb.toString(), new Object[0]);
        // Only ACTION_DOWN and ACTION_MOVE are tracked; up, cancel and pointer actions go straight
        // to the superclass.
        switch (ev.getAction()) {
            case 0:    // Aka ACTION_DOWN
                // Each new gesture restarts both totals at zero and sets the reference point to
                // the down position.
                this.sumDeltaX = 0.0f;
                this.sumDeltaY = 0.0f;
                this.lastX = ev.getX();
                this.lastY = ev.getY();
                break;
            case 2:    // Aka ACTION_MOVE
                final float newX = ev.getX();
                final float newY = ev.getY();
                this.sumDeltaX += Math.abs(newX - this.lastX);
                this.sumDeltaY += Math.abs(newY - this.lastY);
                this.lastX = newX;
                this.lastY = newY;
                // Requiring both totals to be nonzero keeps the logged ratio finite.
                if (sumDeltaX != 0.0f && sumDeltaY != 0.0f) {
                    StringBuilder sb2 = new StringBuilder("RATIO = ");
                    sb2.append(sumDeltaX /sumDeltaY);
                    Timber.d(sb2.toString());
                }
                // Do not intercept gestures that are more horizontal than vertical
                if (sumDeltaX > sumDeltaY) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
