package app.rating;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.talrarix.myhome.prod.R;

/**
 * Shrinks a view while it is pressed and gives it its size back when the touch ends. The touch is
 * not consumed, so the view's own click listener still runs.
 */
public final class ButtonPressTouchListener implements View.OnTouchListener {
    public final Context context;

    public ButtonPressTouchListener(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            animate(view, R.animator.reduce_size);
        } else if (action != MotionEvent.ACTION_MOVE) {
            animate(view, R.animator.regain_size);
        }
        return false;
    }

    public final void animate(View view, int animatorRes) {
        Animator animator = AnimatorInflater.loadAnimator(this.context, animatorRes);
        animator.setTarget(view);
        animator.start();
    }
}
