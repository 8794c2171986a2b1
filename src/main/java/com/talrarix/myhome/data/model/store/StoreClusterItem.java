/*
 * Wraps a Store as a map clustering item placed at the store address's coordinates, and hands the
 * store back to callers. Title and snippet come back as empty strings while unset.
 */
package com.talrarix.myhome.data.model.store;

import com.google.android.libraries.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;
import kotlin.jvm.internal.Intrinsics;

public final class StoreClusterItem implements ClusterItem {
    private LatLng position;
    private String snippet;
    private Store store;
    private String title;

    public StoreClusterItem(Store store) {
        if (store != null) {
            // The float coordinates widen to doubles for LatLng. Position is fixed here, and
            // setStore below leaves it unchanged.
            this.position = new LatLng(store.getAddress().getLatitude(), store.getAddress().getLongitude());
            this.store = store;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "store");
        throw null;
    }

    @Override
    public LatLng getPosition() {
        return this.position;
    }

    @Override
    public String getSnippet() {
        String text = this.snippet;
        return text != null ? text : "";
    }

    public final Store getStore() {
        return this.store;
    }

    @Override
    public String getTitle() {
        String text = this.title;
        return text != null ? text : "";
    }

    public final void setStore(Store store) {
        this.store = store;
    }
}
