/*
 * ProgressBar set to indeterminate after the superclass applies the XML attributes, so it spins
 * with no progress value whatever the layout sets.
 */
package com.talrarix.myhome.ui.globals;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The app's indeterminate loading wheel.
 */
public final class ProgressBarMyHome extends ProgressBar {
    public ProgressBarMyHome(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
