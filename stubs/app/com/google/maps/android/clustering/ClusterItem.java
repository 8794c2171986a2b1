// Stand-in for ClusterItem of the maps utilities (com.google.maps.android, not served for the v3 beta names).
package com.google.maps.android.clustering;

import com.google.android.libraries.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
