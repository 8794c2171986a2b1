/*
 * Callback run when a store is picked in StoreListBottomSheet. It logs an analytics screen and
 * looks up the map cluster item for that store in the fragment's storeItemMap. It then passes that
 * item to onStoreSelected along with the captured view and IconGenerator, and finally dismisses
 * the sheet. A null store throws an exception naming the parameter 'it'.
 */
package app.discover.brands;

import app.data.repository.AppUtils;
import android.view.View;

import com.talrarix.myhome.data.model.store.Store;
import com.talrarix.myhome.data.model.store.StoreClusterItem;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.adeo.MapFragmentV2;
import com.google.maps.android.ui.IconGenerator;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StoreSelectionHandler extends Lambda<Unit> implements Function1<Store, Unit> {
    public final StoreListBottomSheet dialog;
    public final MapFragmentV2 fragment;
    public final IconGenerator iconGenerator;
    public final View view;

    public StoreSelectionHandler(StoreListBottomSheet storeListBottomSheet, MapFragmentV2 mapFragmentV2, View view, IconGenerator iconGenerator) {
        // An arity of 1 matches the single Store parameter of invoke.
        super(1);
        this.dialog = storeListBottomSheet;
        this.fragment = mapFragmentV2;
        this.view = view;
        this.iconGenerator = iconGenerator;
    }

    @Override
    public final Unit invoke(Store store) {
        MapFragmentV2 mapFragmentV2;
        StoreClusterItem storeClusterItem;
        if (store != null) {
            this.fragment.getAnalytics().trackScreen(R.string.analytics_map_stores_item, null);
            mapFragmentV2 = this.fragment;
            View view = this.view;
            IconGenerator iconGenerator = this.iconGenerator;
            // The map is keyed by Store, so the lookup depends on Store's equals and hashCode. A
            // missing map or a missing entry gives null, and that null is still passed on.
            Map map = mapFragmentV2.storeItemMap;
            if (map != null) {
                storeClusterItem = (StoreClusterItem) map.get(store);
            } else {
                storeClusterItem = null;
            }
            mapFragmentV2.onStoreSelected(storeClusterItem, view, iconGenerator);
            // The sheet is dismissed only after the selection has been handed to the fragment.
            this.dialog.dismiss();
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
