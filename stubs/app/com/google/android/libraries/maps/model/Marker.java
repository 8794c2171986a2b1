// Stand-in for the Maps SDK v3 beta's Marker (com.google.android.libraries.maps, not served): a marker
// the map holds until it is removed; no icon means the default pin.
package com.google.android.libraries.maps.model;

public final class Marker {
    private final Runnable onChange;
    private final LatLng position;
    private final String title;
    private BitmapDescriptor icon;
    private boolean removed;

    public Marker(MarkerOptions options, Runnable onChange) {
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
        this.onChange = onChange;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        onChange.run();
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        removed = true;
        onChange.run();
    }
}
