/*
 * ViewPager whose swiping can be switched off. While swipeEnabled is false, both touch hooks
 * return false without running the pager's own handling, so drags neither move pages nor are taken
 * from child views.
 */
package com.talrarix.myhome.ui.globals;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The main hub's pager; with swiping off, pages change only through setCurrentItem.
 */
public class CustomizableViewPager extends ViewPager {
    private boolean swipeEnabled = true;

    public CustomizableViewPager(Context context) {
        super(context);
    }

    public CustomizableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // && short-circuits, so with swiping off the pager's intercept logic never runs.
        return swipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return swipeEnabled && super.onTouchEvent(ev);
    }
}
