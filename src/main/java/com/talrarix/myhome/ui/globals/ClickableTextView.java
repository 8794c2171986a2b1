package com.talrarix.myhome.ui.globals;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text button whose look follows whether it can be clicked: opaque when clickable, faded when not.
 */
public final class ClickableTextView extends AppCompatTextView {

    public ClickableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAlpha(isClickable() ? 1f : 0.4f);
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        setAlpha(clickable ? 1f : 0.4f);
    }
}
