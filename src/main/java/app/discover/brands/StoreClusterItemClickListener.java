/*
 * Handles a tap on a single store marker: it logs an analytics screen, then passes the item to the
 * fragment's onStoreSelected together with the view and IconGenerator captured at construction.
 */
package app.discover.brands;

import app.data.repository.AppUtils;
import android.view.View;

import com.talrarix.myhome.data.model.store.StoreClusterItem;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.adeo.MapFragmentV2;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.ui.IconGenerator;


public final class StoreClusterItemClickListener<T extends ClusterItem> implements ClusterManager.OnClusterItemClickListener<StoreClusterItem> {
    public final MapFragmentV2 fragment;
    public final IconGenerator iconGenerator;
    public final View view;

    public StoreClusterItemClickListener(MapFragmentV2 mapFragmentV2, View view, IconGenerator iconGenerator) {
        this.fragment = mapFragmentV2;
        this.view = view;
        this.iconGenerator = iconGenerator;
    }

    @Override
    public boolean onClusterItemClick(StoreClusterItem item) {
        StoreClusterItem storeClusterItem = (StoreClusterItem) item;
        this.fragment.getAnalytics().trackScreen(R.string.analytics_map_item, null);
        this.fragment.onStoreSelected(storeClusterItem, this.view, this.iconGenerator);
        // Returning true consumes the click, so the cluster manager does not apply its default
        // marker handling.
        return true;
    }
}
