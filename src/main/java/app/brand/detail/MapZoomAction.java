/*
 * Runnable that animates the map camera to the user's location, zooming closer when the location
 * is real, and logs and reports any exception instead of throwing.
 */
package app.brand.detail;

import com.google.android.libraries.maps.CameraUpdateFactory;
import com.google.android.libraries.maps.GoogleMap;

import app.util.json.errors.JsonErrors;
import app.ui.UserLocation;

public final class MapZoomAction implements Runnable {
  public final GoogleMap map;
  public final UserLocation location;

  @Override
  public final void run() {
    try {
      GoogleMap map = this.map;
      // A real location uses zoom 12.0 and any other uses 5.0; since map zoom levels grow toward
      // closer views, 5.0 shows a much wider area.
      map.animateCamera(CameraUpdateFactory.newLatLngZoom(this.location.location, this.location.isRealLocation ? 12.0F : 5.0F));
    } catch (Exception e) {
      StringBuilder msg = new StringBuilder();
      msg.append("Tried launching a delayed action but encountered an exception : ");
      msg.append(e);
            timber.log.Timber.d(msg.toString(), new Object[0]);
      JsonErrors.reportError(Boolean.TRUE, "BuildConfig.ENABLE_CRASHLYTICS", e);
    }
  }

  public MapZoomAction(GoogleMap map, UserLocation location) {
    this.map = map;
    this.location = location;
  }
}
