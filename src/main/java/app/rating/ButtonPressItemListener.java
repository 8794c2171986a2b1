package app.rating;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.myhome.prod.R;

/**
 * Shrinks the list item under the finger while it is pressed and gives it its size back when the
 * touch ends, like a pressed button. The touch itself is left to the list, so scrolls and clicks
 * still work.
 */
public final class ButtonPressItemListener extends RecyclerView.SimpleOnItemTouchListener {
    public final Context context;
    public View pressedView;

    public ButtonPressItemListener(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.pressedView = recyclerView.findChildViewUnder(event.getX(), event.getY());
                animate(this.pressedView, R.animator.reduce_size);
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                animate(this.pressedView, R.animator.regain_size);
                this.pressedView = null;
        }
        return false;
    }

    public final void animate(View view, int animatorRes) {
        if (view != null) {
            Animator animator = AnimatorInflater.loadAnimator(this.context, animatorRes);
            animator.setTarget(view);
            animator.start();
        }
    }
}
