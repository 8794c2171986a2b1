// Stand-in for the Maps SDK v3 beta's BitmapDescriptor (com.google.android.libraries.maps, not served):
// a marker picture.
package com.google.android.libraries.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    public final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
