// Stand-in for PhotoView's OnMatrixChangedListener (com.github.chrisbanes:PhotoView, not served).
package com.github.chrisbanes.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    /** Told the rectangle the picture now covers on the view after each zoom or move. */
    void onMatrixChanged(RectF rect);
}
