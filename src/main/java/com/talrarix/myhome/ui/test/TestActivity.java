/*
 * Runs two looping scale animations on two circle views and toggles a MotionLayout between its
 * start and end states. animator scales view_circle toward 0 and back, and animator2 scales
 * view_circle2 toward 1 and back. A listener on animator's end restarts the cycle, and a shared
 * flag flipped by tapping view_circle decides whether both animations restart or only animator2.
 * button2 sends the MotionLayout to whichever of start or end it is not currently in.
 */
package com.talrarix.myhome.ui.test;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.talrarix.myhome.prod.R;

import java.util.HashMap;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Ref;

public final class TestActivity extends AppCompatActivity {
    public TestActivity() {
        super(R.layout.activity_test);
    }

    public HashMap _$_findViewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each holder has a single value, so ObjectAnimator starts from the view's current scale
        // and animates toward that value.
        PropertyValuesHolder scalex = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.0f);
        PropertyValuesHolder scaley = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.0f);
        PropertyValuesHolder scalex2 = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f);
        PropertyValuesHolder scaley2 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(_$_findCachedViewById(R.id.view_circle), scalex, scaley);
        // Repeat count 1 with REVERSE plays forward and then back once, so one run lasts 2 × 1200
        // = 2400 ms before onAnimationEnd fires.
        animator.setRepeatCount(1);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(1200);
        animator.start();
        ObjectAnimator animator2 = ObjectAnimator.ofPropertyValuesHolder(_$_findCachedViewById(R.id.view_circle2), scalex2, scaley2);
        animator2.setRepeatCount(1);
        animator2.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator2.setDuration(1200);
        animator2.start();
        // A BooleanRef is used because a captured local must be effectively final. The wrapper
        // lets the click lambda change the flag that the end listener reads.
        final Ref.BooleanRef forceSinlge = new Ref.BooleanRef();
        forceSinlge.element = false;
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // While the flag is false, both animations restart and the loop continues. Once it
                // is true, only animator2 restarts, so animator ends for good and this listener
                // stops firing until a tap restarts it.
                if (!forceSinlge.element) {
                    animator.start();
                    animator2.start();
                } else {
                    animator2.start();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        _$_findCachedViewById(R.id.view_circle).setOnClickListener(v -> {
            forceSinlge.element = !forceSinlge.element;
            // When the loop is already running, a tap only flips the flag. For example, a first
            // tap sets it true and the loop stops after the current run; a second tap sets it
            // false, finds animator idle and restarts both.
            if((!animator.isRunning())){
                animator2.start();
                animator.start();
            }
        });

        ((Button) _$_findCachedViewById(R.id.button2)).setOnClickListener(v -> {
            MotionLayout mlTest = (MotionLayout) _$_findCachedViewById(R.id.ml_test);
            // Any state id other than R.id.start sends the layout to R.id.start.
            if(mlTest.getCurrentState()==R.id.start){
                ((MotionLayout) _$_findCachedViewById(R.id.ml_test)).transitionToState(R.id.end);
            }else {
                ((MotionLayout) _$_findCachedViewById(R.id.ml_test)).transitionToState(R.id.start);
            }
        });
    }

    /**
     * Same id-to-View cache as in the other screens: the first lookup per id runs findViewById and
     * later ones reuse the stored View.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }
}
