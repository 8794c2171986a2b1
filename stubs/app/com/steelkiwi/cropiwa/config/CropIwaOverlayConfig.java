// Stand-in for CropIwa's CropIwaOverlayConfig (com.steelkiwi:cropiwa, not served): the crop shape of
// the overlay a CropIwaView draws over its picture.
package com.steelkiwi.cropiwa.config;

import android.content.Context;

import com.steelkiwi.cropiwa.shape.CropIwaOvalShape;

public class CropIwaOverlayConfig {
    private CropIwaOvalShape cropShape;
    private Runnable onApply;

    public static CropIwaOverlayConfig createDefault(Context context) {
        CropIwaOverlayConfig config = new CropIwaOverlayConfig();
        config.cropShape = new CropIwaOvalShape(config);
        return config;
    }

    public CropIwaOvalShape getCropShape() {
        return cropShape;
    }

    public CropIwaOverlayConfig setCropShape(CropIwaOvalShape cropShape) {
        this.cropShape = cropShape;
        return this;
    }

    /** Set by the view that draws this overlay. */
    public void setOnApply(Runnable onApply) {
        this.onApply = onApply;
    }

    /** Redraws the view with the changed settings. */
    public void apply() {
        if (onApply != null) {
            onApply.run();
        }
    }
}
