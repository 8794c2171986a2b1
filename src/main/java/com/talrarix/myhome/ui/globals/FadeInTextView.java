package com.talrarix.myhome.ui.globals;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view whose new text fades in.
 */
public final class FadeInTextView extends AppCompatTextView {

    public FadeInTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the text, fading it in from transparent over 250 ms.
     */
    public void showFaded(final String text) {
        setAlpha(0f);
        setText(text);
        animate().alpha(1f).setDuration(250L);
    }
}
