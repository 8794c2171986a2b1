package app.rating;

import android.graphics.Bitmap;

import com.steelkiwi.cropiwa.config.CropIwaOverlayConfig;
import com.steelkiwi.cropiwa.shape.CropIwaOvalShape;
import com.steelkiwi.cropiwa.shape.CropIwaShapeMask;

/**
 * The Circular shaped cropping overlay.
 */
public class CircleCropShape extends CropIwaOvalShape {
	/**
	 * This mask returns the same bitmap, so no pixels are changed.
	 */
	public static class NoOpShapeMask implements CropIwaShapeMask {
		@Override
		public Bitmap applyMaskTo(Bitmap bitmap) {
			return bitmap;
		}
		private NoOpShapeMask() {
		}
	}

	/**
	 * Constructor.
	 *
	 * @param overlayConfig The config of the overlay.
	 */
	public CircleCropShape(CropIwaOverlayConfig overlayConfig) {
		super(overlayConfig);
	}

	/**
	 * Returns a mask that leaves the bitmap unchanged.
	 * @return No-op masking.
	 */
	@Override
	public CropIwaShapeMask getMask() {
		// The oval comes from the overlay only. The cropped bitmap is not cut to a circle by this
		// mask.
		return (CropIwaShapeMask) (new CircleCropShape.NoOpShapeMask());
	}
}
