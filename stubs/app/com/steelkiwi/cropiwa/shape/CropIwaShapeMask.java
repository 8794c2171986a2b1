// Stand-in for CropIwa's CropIwaShapeMask (com.steelkiwi:cropiwa, not served): what a crop shape does
// to the cropped picture.
package com.steelkiwi.cropiwa.shape;

import android.graphics.Bitmap;

public interface CropIwaShapeMask {
    Bitmap applyMaskTo(Bitmap bitmap);
}
