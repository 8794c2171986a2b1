/*
 * Click listener that logs an analytics screen and then shows the fragment's storeListView dialog
 * in its child fragment manager, tagged with the fragment's simple class name.
 */
package app.discover.brands;

import app.data.repository.AppUtils;
import android.view.View;

import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.adeo.MapFragmentV2;
import com.google.maps.android.ui.IconGenerator;


public final class StoreListDialogOpener implements View.OnClickListener {
    public final MapFragmentV2 fragment;
    public final View view;

    public StoreListDialogOpener(MapFragmentV2 mapFragmentV2, View view, IconGenerator iconGenerator) {
        this.fragment = mapFragmentV2;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getAnalytics().trackScreen(R.string.analytics_map_stores, null);
        androidx.fragment.app.DialogFragment dialog = this.fragment.storeListView;
        // If the fragment has no dialog yet, the click only logs the analytics screen.
        if (dialog != null) {
            dialog.show(this.fragment.getChildFragmentManager(), this.fragment.getClass().getSimpleName());
        }
    }
}
