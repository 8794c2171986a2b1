// Stand-in for CropIwa's CropIwaOvalShape (com.steelkiwi:cropiwa, not served): an oval crop area; its
// mask leaves the cropped picture transparent outside the oval.
package com.steelkiwi.cropiwa.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.steelkiwi.cropiwa.config.CropIwaOverlayConfig;

public class CropIwaOvalShape {
    protected final CropIwaOverlayConfig overlayConfig;

    public CropIwaOvalShape(CropIwaOverlayConfig overlayConfig) {
        this.overlayConfig = overlayConfig;
    }

    /** The outline of the crop area drawn over the picture. */
    public Path getOutline(RectF area) {
        Path outline = new Path();
        outline.addOval(area, Path.Direction.CW);
        return outline;
    }

    public CropIwaShapeMask getMask() {
        return new CropIwaShapeMask() {
            @Override
            public Bitmap applyMaskTo(Bitmap bitmap) {
                Bitmap masked = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(masked);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                canvas.drawOval(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(bitmap, 0, 0, paint);
                return masked;
            }
        };
    }
}
