// Stand-in for the Maps SDK v3 beta's CameraPosition (com.google.android.libraries.maps, not served):
// the map centre and zoom level.
package com.google.android.libraries.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
