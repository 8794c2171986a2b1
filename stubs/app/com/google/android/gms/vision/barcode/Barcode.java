// Stand-in for Mobile Vision's Barcode (play-services-vision): one decoded barcode.
package com.google.android.gms.vision.barcode;

public class Barcode {
    public final int format;
    public final String displayValue;

    public Barcode(int format, String displayValue) {
        this.format = format;
        this.displayValue = displayValue;
    }
}
