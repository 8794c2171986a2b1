/*
 * Observes store-list Resource values on the brand detail screen. On success it keeps only the
 * stores whose brand equals the detail state's brand name and assigns the fragment's brand to the
 * BrandDescriptionView. If the brand has places it requests the map asynchronously with a
 * BrandMapReadyCallback; otherwise it hides the map group and redirect button. Last, it installs
 * an OpenBrandMapAction holding the filtered stores as the view's open-map listener. Loading,
 * error and null values are ignored.
 */
package app.brand.detail;

import android.widget.Button;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.talrarix.myhome.data.model.adeo.Brand;
import com.talrarix.myhome.data.model.store.Store;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.brand.BrandDescriptionView;
import com.talrarix.myhome.ui.brand.BrandDetailFragment;
import com.google.android.libraries.maps.SupportMapFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.data.zalnebex.SearchFilters;
import app.data.network.Resource;
import app.ui.UserLocation;
import kotlin.jvm.internal.Intrinsics;

public final class StoresLoadObserver<T> implements Observer {
  public final BrandDetailFragment fragment;
  public final FragmentActivity activity;
  public final UserLocation location;

  @Override
  public void onChanged(Object value) {
    Resource resource = (Resource)value;
    if (resource != null && resource instanceof Resource.ResourceSuccess) {
      Iterable allStores = (Iterable)((Resource.ResourceSuccess)resource).data;
      Collection brandStores = (Collection)(new ArrayList());
      Iterator iterator = allStores.iterator();

      // keep only the stores of the displayed brand
      while(iterator.hasNext()) {
        Object element = iterator.next();
        Store it = (Store)element;
        // Intrinsics.areEqual tolerates nulls: a store with brand "A" is kept only when the name
        // is "A", and a null store brand matches only a null name.
        if (Intrinsics.areEqual(it.getBrand(), this.fragment.getDetailState().getBrand().getName())) {
          brandStores.add(element);
        }
      }

      List stores = (List)brandStores;
      BrandDescriptionView brandView = (BrandDescriptionView)this.fragment.requireView().findViewById(R.id.bdv_brand_description);
      Brand brand = this.fragment.getBrand();
      FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
      Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "activity.supportFragmentManager");
      UserLocation userLocation = this.location;
      SearchFilters globals = this.fragment.getSessionStore();
      Intrinsics.checkParameterIsNotNull(brand, "brand");
      Intrinsics.checkParameterIsNotNull(userLocation, "userLocation");
      Intrinsics.checkParameterIsNotNull(globals, "globals");
      // Throws NullPointerException when the fragment's view contains no bdv_brand_description
      // view.
      Objects.requireNonNull(brandView);
      brandView.brand = brand;
      Object[] args = new Object[0];
            timber.log.Timber.d("get Closest stores result setting stores", args);
      if (brand.getHasPlaces()) {
        Fragment mapFragment = fragmentManager.findFragmentById(R.id.mapView);
        SupportMapFragment supportMapFragment = (SupportMapFragment)(mapFragment instanceof SupportMapFragment ? mapFragment : null);
        // If no SupportMapFragment sits under mapView, nothing happens here and the map group
        // keeps its current visibility.
        if (supportMapFragment != null) {
          // The callback runs once the map is ready and receives the filtered stores, the brand,
          // the location and the session filters.
          supportMapFragment.getMapAsync(new BrandMapReadyCallback(brandView, userLocation, globals, stores, brand));
        }
      } else {
        Group groupMap = (Group)brandView.findCachedViewById(R.id.g_map);
        Intrinsics.checkExpressionValueIsNotNull(groupMap, "g_map");
        // 8 is View.GONE, so the map group and the redirect button take up no layout space.
        groupMap.setVisibility(8);
        Button mapRedirectButton = (Button)brandView.findCachedViewById(R.id.b_map_redirect);
        Intrinsics.checkExpressionValueIsNotNull(mapRedirectButton, "b_map_redirect");
        mapRedirectButton.setVisibility(8);
      }

      ((BrandDescriptionView)this.fragment.requireView().findViewById(R.id.bdv_brand_description)).setOnOpenMapClickListener(new OpenBrandMapAction(stores, this));
    }

  }

  public StoresLoadObserver(BrandDetailFragment fragment, FragmentActivity activity, UserLocation location) {
    this.fragment = fragment;
    this.activity = activity;
    this.location = location;
  }
}
