/*
 * Handles a tap on a map cluster of stores. It logs an analytics screen, builds LatLngBounds that
 * cover every item's position in the cluster, and animates the map camera to fit those bounds with
 * 200 px of padding.
 */
package app.discover.brands;

import app.data.repository.AppUtils;
import com.talrarix.myhome.data.model.store.StoreClusterItem;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.adeo.MapFragmentV2;
import com.google.android.libraries.maps.CameraUpdateFactory;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.model.LatLngBounds;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import kotlin.jvm.internal.Intrinsics;

public final class StoreClusterClickListener<T extends ClusterItem> implements ClusterManager.OnClusterClickListener<StoreClusterItem> {
    public final MapFragmentV2 fragment;
    public final GoogleMap map;

    public StoreClusterClickListener(MapFragmentV2 mapFragmentV2, GoogleMap googleMap) {
        this.fragment = mapFragmentV2;
        this.map = googleMap;
    }

    @Override
    public final boolean onClusterClick(Cluster<StoreClusterItem> cluster) {
        this.fragment.getAnalytics().trackScreen(R.string.analytics_map_cluster, null);
        LatLngBounds.Builder builder = LatLngBounds.builder();
        // A null cluster adds no points. Building bounds with no points makes LatLngBounds.Builder
        // throw IllegalStateException.
        if (cluster != null) {
            for (StoreClusterItem storeClusterItem : cluster.getItems()) {
                Intrinsics.checkExpressionValueIsNotNull(storeClusterItem, "item");
                builder.include(storeClusterItem.getPosition());
            }
        }
        LatLngBounds build = builder.build();
        this.map.animateCamera(CameraUpdateFactory.newLatLngBounds(build, 200));
        // Returning true marks the click as consumed, so the cluster manager's default handling
        // does not run.
        return true;
    }
}
