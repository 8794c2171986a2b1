/*
 * Adds up the absolute horizontal and vertical movement of each gesture. It declines to intercept
 * once the horizontal total is larger, so its children get such drags, and otherwise defers to
 * RecyclerView.
 */
package com.talrarix.myhome.ui.globals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class VerticalRecyclerView extends RecyclerView {
    public float lastX;
    public float lastY;
    public float sumDeltaX;
    public float sumDeltaY;

    public VerticalRecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        switch (ev.getAction()) {
            case 0:    // Aka ACTION_DOWN
                // Each ACTION_DOWN resets the totals, so movement never carries over from a
                // previous gesture.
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
                // Do not intercept gestures that are more horizontal than vertical
                if (sumDeltaX > sumDeltaY) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
