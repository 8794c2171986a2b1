/*
 * Runnable that animates the map camera to the smallest bounds containing two corners, with zero
 * padding, and logs and reports any exception instead of throwing.
 */
package app.brand.detail;

import com.google.android.libraries.maps.CameraUpdateFactory;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.LatLngBounds;

import app.util.json.errors.JsonErrors;

public final class MapBoundsAction implements Runnable {
  public final GoogleMap map;
  public final LatLng firstCorner;
  public final LatLng secondCorner;

  @Override
  public final void run() {
    try {
      // Both corners go through the bounds builder, so their order does not matter; for example,
      // corners (10, 20) and (5, 25) give bounds from (5, 20) to (10, 25).
      this.map.animateCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds.builder().include(this.firstCorner).include(this.secondCorner).build(), 0));
    } catch (Exception e) {
      StringBuilder msg = new StringBuilder();
      msg.append("Tried launching a delayed action but encountered an exception : ");
      msg.append(e);
            timber.log.Timber.d(msg.toString(), new Object[0]);
      JsonErrors.reportError(Boolean.TRUE, "BuildConfig.ENABLE_CRASHLYTICS", e);
    }
  }

  public MapBoundsAction(GoogleMap map, LatLng firstCorner, LatLng secondCorner) {
    this.map = map;
    this.firstCorner = firstCorner;
    this.secondCorner = secondCorner;
  }
}
