/*
 * Drags the first child vertically through ViewDragHelper. Both interception and capture check
 * enablePullToBack. Each position change updates dragOffset and the listener. Release chooses a
 * settle target, and computeScroll animates toward it. When settling stops fully out, the dialog
 * given to setDialog is dismissed, so setDialog must be called before a swipe can close anything.
 */
package app.rating;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

/**
 * Swipe-back container (the app's own swipe-back layout): its first child follows a drag away from
 * the drag edge; released past a quarter of the height it slides out and the dialog is dismissed,
 * otherwise it slides back.
 */
public class SwipeEdgeOptions extends FrameLayout {

    public enum Edge { TOP, BOTTOM }

    public interface SwipeListener {
        /**
         * @param fractionAnchor the dragged distance over the dismiss distance, at most 1
         * @param fractionScreen the dragged distance over the height
         */
        void onSwipe(float fractionAnchor, float fractionScreen);
    }

    private final ViewDragHelper dragHelper;
    private Edge dragEdge = Edge.TOP;
    private boolean enablePullToBack = true;
    private SwipeListener swipeListener;
    private Dialog dialog;
    private int dragOffset;

    public SwipeEdgeOptions(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void setDragEdge(Edge dragEdge) {
        this.dragEdge = dragEdge;
    }

    public void setEnablePullToBack(boolean enablePullToBack) {
        this.enablePullToBack = enablePullToBack;
    }

    public void setOnSwipeBackListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When pulling is disabled, the children receive every touch.
        return enablePullToBack && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture (MOVE, UP) coming to the helper.
        return true;
    }

    @Override
    public void computeScroll() {
        // Each call advances the settle by one frame. Reposting until it returns false carries the
        // child to its target.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    private int finishDistance() {
        // A quarter of the height, but at least 1 so the fraction in onViewPositionChanged never
        // divides by zero. For example, height 1000 gives 250 and height 3 gives 1.
        return Math.max(1, getHeight() / 4);
    }

    private final class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return enablePullToBack && getChildCount() > 0 && child == getChildAt(0);
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return getHeight();
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // With the TOP edge the child only moves down, clamped to 0..height. With BOTTOM it
            // only moves up, clamped to -height..0. For example, with height 800, TOP and top 900,
            // the result is 800.
            return dragEdge == Edge.TOP ? Math.max(0, Math.min(top, getHeight())) : Math.min(0, Math.max(top, -getHeight()));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // The absolute value lets both edges measure distance the same way.
            dragOffset = Math.abs(top);
            if (swipeListener != null) {
                // For example, with height 1000 and top 125, fractionAnchor is min(1, 125/250) =
                // 0.5 and fractionScreen is 0.125.
                swipeListener.onSwipe(Math.min(1f, dragOffset / (float) finishDistance()), dragOffset / (float) Math.max(1, getHeight()));
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int sign = dragEdge == Edge.TOP ? 1 : -1;
            // The drag finishes when the child was dragged a quarter of the height, or flung
            // faster than 2000 px/s toward the drag direction. With TOP and yvel 2500, it finishes
            // even at offset 10.
            boolean finish = dragOffset >= finishDistance() || yvel * sign > 2000f;
            // Settles at +height (TOP) or -height (BOTTOM), which is off the layout, or at 0 to
            // snap back.
            dragHelper.settleCapturedViewAt(0, finish ? sign * getHeight() : 0);
            // Invalidating starts the computeScroll loop that runs the settle.
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // A snap-back also ends idle, but with offset 0. Only a settle that ended fully out
            // reaches getHeight(), so only that dismisses.
            if (state == ViewDragHelper.STATE_IDLE && dragOffset >= getHeight() && dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
