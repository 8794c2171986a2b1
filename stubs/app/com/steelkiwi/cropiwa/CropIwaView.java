// Stand-in for CropIwa's CropIwaView (com.steelkiwi:cropiwa, not served): shows a picture under a
// centred crop area of the configured shape (dimmed outside), moved by dragging and zoomed by pinching
// while it always covers the area; crop() writes the covered part, masked by the shape, to the
// destination of the save config and reports the result.
package com.steelkiwi.cropiwa;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.steelkiwi.cropiwa.config.CropIwaOverlayConfig;
import com.steelkiwi.cropiwa.config.CropIwaSaveConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropIwaView extends View {

    public interface CropSaveCompleteListener {
        void onCroppedRegionSaved(Uri bitmapUri);
    }

    public interface ErrorListener {
        void onError(Throwable e);
    }

    private final CropIwaOverlayConfig overlayConfig;
    private final Matrix imageMatrix = new Matrix();
    private final RectF cropArea = new RectF();
    private final Paint dim = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector pinch;
    private final GestureDetector drag;
    private Bitmap image;
    private CropSaveCompleteListener saveListener;
    private ErrorListener errorListener;

    public CropIwaView(Context context) {
        this(context, null);
    }

    public CropIwaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default shape here is an oval, where the library's default overlay uses a rectangle.
        overlayConfig = CropIwaOverlayConfig.createDefault(context);
        overlayConfig.setOnApply(this::invalidate);
        dim.setColor(Color.argb(0x99, 0, 0, 0));
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        pinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                imageMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepAreaCovered();
                return true;
            }
        });
        drag = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                imageMatrix.postTranslate(-dx, -dy);
                keepAreaCovered();
                return true;
            }
        });
    }

    public CropIwaOverlayConfig configureOverlay() {
        return overlayConfig;
    }

    public void setImageUri(Uri uri) {
        // The whole picture is decoded at full size on the calling thread; the library loads it in
        // the background and scales it down to fit.
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            image = BitmapFactory.decodeStream(in);
            if (image == null) {
                throw new IOException("Not a picture: " + uri);
            }
            fitImage();
        } catch (IOException | RuntimeException e) {
            reportError(e);
        }
    }

    public void setCropSaveCompleteListener(CropSaveCompleteListener listener) {
        this.saveListener = listener;
    }

    public void setErrorListener(ErrorListener listener) {
        this.errorListener = listener;
    }

    /**
     * Cropping, encoding and writing all happen on the calling thread before the listener runs;
     * the library does this on a background thread and reports through a broadcast.
     */
    public void crop(CropIwaSaveConfig saveConfig) {
        try {
            if (image == null || cropArea.isEmpty()) {
                throw new IllegalStateException("No picture to crop");
            }
            Matrix toImage = new Matrix();
            imageMatrix.invert(toImage);
            RectF source = new RectF(cropArea);
            toImage.mapRect(source);
            Rect region = new Rect();
            source.round(region);
            region.intersect(0, 0, image.getWidth(), image.getHeight());
            Bitmap cropped = Bitmap.createBitmap(image, region.left, region.top, region.width(), region.height());
            Bitmap shaped = overlayConfig.getCropShape().getMask().applyMaskTo(cropped);
            try (OutputStream out = getContext().getContentResolver().openOutputStream(saveConfig.destination)) {
                if (out == null || !shaped.compress(saveConfig.compressFormat, saveConfig.quality, out)) {
                    throw new IOException("Could not write " + saveConfig.destination);
                }
            }
            if (saveListener != null) {
                saveListener.onCroppedRegionSaved(saveConfig.destination);
            }
        } catch (IOException | RuntimeException e) {
            reportError(e);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        pinch.onTouchEvent(event);
        drag.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The crop area is a fixed square of 80% of the shorter side, for example 600 by 600 at x
        // 200 to 800 and y 75 to 675 in a 1000 by 750 view; the library lets the user resize it
        // and follows the configured aspect ratio.
        float side = Math.min(w, h) * 0.8f;
        cropArea.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        fitImage();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image != null) {
            canvas.drawBitmap(image, imageMatrix, null);
        }
        Path outline = overlayConfig.getCropShape().getOutline(cropArea);
        Path outside = new Path(outline);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.setFillType(Path.FillType.EVEN_ODD);
        canvas.drawPath(outside, dim);
        canvas.drawPath(outline, border);
    }

    private void fitImage() {
        if (image != null && !cropArea.isEmpty()) {
            float scale = Math.max(cropArea.width() / image.getWidth(), cropArea.height() / image.getHeight());
            imageMatrix.setScale(scale, scale);
            imageMatrix.postTranslate(cropArea.centerX() - image.getWidth() * scale / 2, cropArea.centerY() - image.getHeight() * scale / 2);
        }
        invalidate();
    }

    /** Scales up and moves the picture back so that it covers the whole crop area. */
    private void keepAreaCovered() {
        if (image == null) {
            return;
        }
        RectF shown = new RectF(0, 0, image.getWidth(), image.getHeight());
        imageMatrix.mapRect(shown);
        float grow = Math.max(1, Math.max(cropArea.width() / shown.width(), cropArea.height() / shown.height()));
        if (grow > 1) {
            imageMatrix.postScale(grow, grow, cropArea.centerX(), cropArea.centerY());
            shown.set(0, 0, image.getWidth(), image.getHeight());
            imageMatrix.mapRect(shown);
        }
        float dx = Math.max(0, shown.left - cropArea.left) + Math.min(0, shown.right - cropArea.right);
        float dy = Math.max(0, shown.top - cropArea.top) + Math.min(0, shown.bottom - cropArea.bottom);
        imageMatrix.postTranslate(-dx, -dy);
        invalidate();
    }

    private void reportError(Throwable e) {
        if (errorListener != null) {
            errorListener.onError(e);
        }
    }
}
