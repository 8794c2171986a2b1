// Stand-in for CropIwa's CropIwaSaveConfig (com.steelkiwi:cropiwa, not served): where and how
// CropIwaView.crop writes the cropped picture.
package com.steelkiwi.cropiwa.config;

import android.graphics.Bitmap;
import android.net.Uri;

public class CropIwaSaveConfig {
    public final Uri destination;
    public final Bitmap.CompressFormat compressFormat;
    public final int quality;

    private CropIwaSaveConfig(Uri destination, Bitmap.CompressFormat compressFormat, int quality) {
        this.destination = destination;
        this.compressFormat = compressFormat;
        this.quality = quality;
    }

    public static class Builder {
        private final Uri destination;
        private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        private int quality = 90;

        public Builder(Uri destination) {
            this.destination = destination;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            this.compressFormat = compressFormat;
            return this;
        }

        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public CropIwaSaveConfig build() {
            return new CropIwaSaveConfig(destination, compressFormat, quality);
        }
    }
}
