// Stand-in for the Maps SDK v3 beta's CameraUpdate (com.google.android.libraries.maps, not served): a
// camera move, either to a point and zoom or to fit bounds in the map's size.
package com.google.android.libraries.maps;

import com.google.android.libraries.maps.model.CameraPosition;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The camera after the move, on a map of the given size in pixels (less its padding). */
    CameraPosition apply(GoogleMap map, int width, int height) {
        if (bounds == null) {
            return new CameraPosition(target, zoom);
        }
        if (width <= 0 || height <= 0) {
            throw new IllegalStateException("Map size can't be 0. Most likely, layout has not yet occured for the map view.");
        }
        double spanX = GoogleMap.worldX(bounds.northeast.longitude) - GoogleMap.worldX(bounds.southwest.longitude);
        double spanY = GoogleMap.worldY(bounds.southwest.latitude) - GoogleMap.worldY(bounds.northeast.latitude);
        double fitX = Math.max(1, width - 2 * padding) / (map.tileSize() * Math.max(spanX, 1e-9));
        double fitY = Math.max(1, height - 2 * padding) / (map.tileSize() * Math.max(spanY, 1e-9));
        float fitZoom = (float) Math.min(21, Math.max(0, Math.log(Math.min(fitX, fitY)) / Math.log(2)));
        return new CameraPosition(bounds.getCenter(), fitZoom);
    }
}
