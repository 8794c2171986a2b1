/*
 * Sets up the map for the brand description view once the Google map passed to onMapReady is
 * available. It styles the map and builds a MarkerManager and a ClusterManager with a
 * StoreClusterRenderer, storing both on the view. It hands the filtered stores to
 * BrandDescriptionView.onStoresLoaded and disables several map controls. Both the redirect button
 * and map taps go to the view's open-map listener, and last the map group and button are revealed.
 */
package app.brand.detail;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.Group;

import com.talrarix.myhome.data.model.adeo.Brand;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.brand.BrandDescriptionView;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.OnMapReadyCallback;
import com.google.android.libraries.maps.UiSettings;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.MapStyleOptions;
import com.google.maps.android.MarkerManager;
import com.google.maps.android.clustering.ClusterManager;

import java.util.List;

import app.data.zalnebex.SearchFilters;
import app.ui.UserLocation;
import app.ui.map.StoreClusterRenderer;
import kotlin.jvm.internal.Intrinsics;

public final class BrandMapReadyCallback implements OnMapReadyCallback {
  public final BrandDescriptionView $brandView;
  public final UserLocation $location;
  public final SearchFilters $globals;
  public final List $stores;
  public final Brand $brand;

  @Override
  public final void onMapReady(final GoogleMap map) {
    try {
      Object[] args = new Object[0];
            timber.log.Timber.d("get Closest stores result map loaded", args);
      this.$brandView.setMap(map);
      // If maps_config is missing, loadRawResourceStyle throws Resources.NotFoundException; the
      // catch then skips everything below and leaves the map group and button as they were. A
      // style that loads but fails to parse makes setMapStyle return false, which is only logged,
      // and setup continues.
      if (!map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this.$brandView.getContext(), R.raw.maps_config))) {
        timber.log.Timber.e("Style parsing failed.");
      }

      // The my-location layer is enabled only when the UserLocation is a real location.
      map.setMyLocationEnabled(this.$location.isRealLocation);
      this.$brandView.markerManager = new MarkerManager(map);
      BrandDescriptionView brandView = this.$brandView;
      Context clusterContext = brandView.getContext();
      MarkerManager markerManager = this.$brandView.markerManager;
      // The ClusterManager is built on the MarkerManager just stored on the view rather than on a
      // new one.
      ClusterManager clusterManager = new ClusterManager<>(clusterContext, map, markerManager);
      Context context = this.$brandView.getContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "context");
      StoreClusterRenderer renderer = new StoreClusterRenderer(context, map, clusterManager, this.$globals);
      // Clustering is switched off on the renderer before the renderer is attached to the manager.
      renderer.setClusteringEnabled(false);
      clusterManager.setRenderer(renderer);
      brandView.clusterManager = clusterManager;
      // Both managers are stored on the view before onStoresLoaded receives the stores, the map
      // and the location.
      BrandDescriptionView.onStoresLoaded(this.$brandView, this.$stores, map, this.$location);
      UiSettings uiSettings = map.getUiSettings();
      Intrinsics.checkExpressionValueIsNotNull(uiSettings, "map.uiSettings");
      uiSettings.setMapToolbarEnabled(false);
      uiSettings = map.getUiSettings();
      Intrinsics.checkExpressionValueIsNotNull(uiSettings, "map.uiSettings");
      uiSettings.setCompassEnabled(false);
      uiSettings = map.getUiSettings();
      Intrinsics.checkExpressionValueIsNotNull(uiSettings, "map.uiSettings");
      uiSettings.setMyLocationButtonEnabled(false);
      ((Button)this.$brandView.findCachedViewById(R.id.b_map_redirect)).setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          // The listener field is read at tap time, not at setup, so whichever listener the view
          // holds when the button or the map is tapped receives the brand.
          BrandMapReadyCallback.this.$brandView.onOpenMapClickListener.invoke(BrandMapReadyCallback.this.$brand);
        }
      });
      map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
        @Override
        public final void onMapClick(LatLng it) {
          BrandMapReadyCallback.this.$brandView.onOpenMapClickListener.invoke(BrandMapReadyCallback.this.$brand);
        }
      });
      // Setting the group and button to 0 (View.VISIBLE) as the last steps means they appear only
      // if every step above completed.
      Group groupMap = (Group)this.$brandView.findCachedViewById(R.id.g_map);
      Intrinsics.checkExpressionValueIsNotNull(groupMap, "g_map");
      groupMap.setVisibility(0);
      Button mapRedirectButton = (Button)this.$brandView.findCachedViewById(R.id.b_map_redirect);
      Intrinsics.checkExpressionValueIsNotNull(mapRedirectButton, "b_map_redirect");
      mapRedirectButton.setVisibility(0);
    } catch (Resources.NotFoundException e) {
      StringBuilder msg = new StringBuilder();
      msg.append("Can't find style. Error: ");
      msg.append(e);
      timber.log.Timber.e(msg.toString(), new Object[0]);
    }

  }

  public BrandMapReadyCallback(BrandDescriptionView brandView, UserLocation location, SearchFilters globals, List stores, Brand brand) {
    this.$brandView = brandView;
    this.$location = location;
    this.$globals = globals;
    this.$stores = stores;
    this.$brand = brand;
  }
}
