/*
 * Adds up the absolute horizontal and vertical movement of each gesture. It declines to intercept
 * once the horizontal total is larger, and otherwise defers to SwipeEdgeOptions.
 */
package com.talrarix.myhome.ui.globals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.rating.SwipeEdgeOptions;

public final class VerticalSwipeBackDialog extends SwipeEdgeOptions {

    public float lastX;
    public float lastY;
    public float sumDeltaX;
    public float sumDeltaY;

    public VerticalSwipeBackDialog(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        switch (ev.getAction()) {
            case 0:    // Aka ACTION_DOWN
                // Each ACTION_DOWN resets the totals, so each gesture is judged on its own
                // movement.
                sumDeltaX = 0f;
                sumDeltaY = 0f;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case 2:    // Aka ACTION_MOVE
                final float newX = ev.getX();
                final float newY = ev.getY();
                sumDeltaX += Math.abs(newX - lastX);
                sumDeltaY += Math.abs(newY - lastY);
                lastX = newX;
                lastY = newY;
                // Do not intercept gestures that are more horizontal than vertical
                if (sumDeltaX > sumDeltaY) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
