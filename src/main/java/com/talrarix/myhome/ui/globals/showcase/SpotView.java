/*
 * Draws a translucent dark overlay over the whole view, then erases circles from it so the spot
 * points show through as transparent holes. setSpotData replaces the points, can change the
 * overlay alpha, and schedules the redraw that onDraw performs.
 */
package com.talrarix.myhome.ui.globals.showcase;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.core.graphics.ColorUtils;


public final class SpotView extends View {
    public static final int NONE;
    public final Paint paint;
    public List<ShowcaseViewPager.SpotPoint> coordinates;
    public int overlayColor;

    static {
        NONE = 0;
    }

    public SpotView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (attributeSet != null) {
            Paint paint2 = new Paint();
            paint2.setColor(NONE);
            paint2.setAlpha(NONE);
            paint2.setAntiAlias(true);
            // CLEAR erases whatever lies under each circle, so this paint's colour and alpha have
            // no visible effect.
            paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            this.paint = paint2;
            this.coordinates = new ArrayList();
            int parseColor = Color.parseColor("#222222");
            // Starts almost fully transparent (alpha 1) until setSpotData supplies a fraction.
            this.overlayColor = ColorUtils.setAlphaComponent(parseColor, 1);
            // Gives the view its own layer so CLEAR erases only the overlay drawn here, not the
            // content behind the view.
            setLayerType(2, null);
        } else {
            Intrinsics.checkNotNullParameter(null, "attributeSet");
            throw null;
        }
    }

    public final void setSpotData(List<ShowcaseViewPager.SpotPoint> list, Float f) {
        if (list != null) {
            this.coordinates = list;
            // Example: f = 0.5 gives (int)(93 + 10) = 103. The new alpha replaces the old one, and
            // f must stay within 0..1 to keep the alpha inside 0..255.
            if (f != null) {
                // Overlay alpha goes from 10 up to 196 as the fraction grows
                this.overlayColor = ColorUtils.setAlphaComponent(this.overlayColor, (int) ((f.floatValue() * 186.0f) + 10.0f));
            }
            // postInvalidate may be called from any thread; it schedules onDraw on the UI thread.
            postInvalidate();
            return;
        }
        Intrinsics.checkNotNullParameter(null, "coordinates");
        throw null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            canvas.drawColor(this.overlayColor);
        }
        for (ShowcaseViewPager.SpotPoint spotPoint : this.coordinates) {
            if (canvas != null) {
                // Runs after the fill, so each circle becomes a transparent hole; with an empty
                // list the overlay stays whole.
                canvas.drawCircle(spotPoint.getX(), spotPoint.getY(), spotPoint.getRadius(), this.paint);
            }
        }
    }
}
