/*
 * Vertical, centred pair of a fade-in counter that starts at "0" and a label. The label text is
 * read from the android:text attribute of the inflating XML.
 */
package com.talrarix.myhome.ui.globals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrarix.myhome.prod.R;

/**
 * A counter (tv_counter_total) above its label (the view's android:text).
 */
public final class EventsCounterRecapView extends LinearLayout {

    public EventsCounterRecapView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        FadeInTextView total = new FadeInTextView(context, null);
        // This id is how callers reach the counter, through findCachedView.
        total.setId(R.id.tv_counter_total);
        total.setTextSize(20f);
        total.setText("0");
        addView(total);
        TextView label = new TextView(context);
        // getAttributeResourceValue gives the default 0 when android:text is absent or is not a
        // resource reference, and that leaves the label empty.
        int text = attrs != null ? attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0) : 0;
        if (text != 0) {
            label.setText(text);
        }
        addView(label);
    }

    /**
     * Nothing is cached: each call does a fresh findViewById.
     */
    public View findCachedView(final int id) {
        return findViewById(id);
    }
}
