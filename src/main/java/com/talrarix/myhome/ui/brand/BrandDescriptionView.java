/*
 * Shows a brand description with a map of the brand's stores. onStoresLoaded wraps the stores as
 * StoreClusterItem entries, adds them to the view's cluster manager and clusters them. Half a
 * second later it moves the camera through MapBoundsAction or MapZoomAction. The brand, map and
 * open-map callback are plain properties set by the host, and the callback starts as
 * BrandIgnoringCallback. Analytics use a lazily resolved tracker, and view lookups are cached in
 * _$_findViewCache.
 */
package com.talrarix.myhome.ui.brand;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrarix.myhome.data.model.adeo.Brand;
import com.talrarix.myhome.data.model.store.Store;
import com.talrarix.myhome.data.model.store.StoreClusterItem;
import com.talrarix.myhome.prod.R;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.model.LatLng;
import com.google.maps.android.MarkerManager;
import com.google.maps.android.SphericalUtil;
import com.google.maps.android.clustering.ClusterManager;

import app.data.repository.StoreRepository;
import app.ui.UserLocation;
import app.session.AnalyticsTracker;
import app.brand.detail.BrandIgnoringCallback;
import app.brand.detail.MapBoundsAction;
import app.brand.detail.MapZoomAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BrandDescriptionView extends ConstraintLayout implements r.a.f.a {
   public Brand brand;
   /**
    * When this is null, onStoresLoaded adds and clusters nothing but still schedules the camera
    * move.
    */
   public ClusterManager<StoreClusterItem> clusterManager;
   public final Lazy firebaseAnalyticsManagerLazy;
   public MarkerManager markerManager;
   public GoogleMap map;
   public HashMap _$_findViewCache;
   /**
    * Starts as BrandIgnoringCallback, so it is never null; setOnOpenMapClickListener rejects null.
    */
   public Function1<? super Brand, Unit> onOpenMapClickListener;

   public BrandDescriptionView(Context context, AttributeSet attributes) {
      super(context, attributes);
      r.a.a.e.b emptyParameters = r.a.a.e.b.a;
      this.firebaseAnalyticsManagerLazy = kotlin.LazyKt.lazy(new AnalyticsManagerProvider(this, "", null, emptyParameters));
      new ArrayList<>();
      this.onOpenMapClickListener = BrandIgnoringCallback.INSTANCE;
      LayoutInflater.from(this.getContext()).inflate(R.layout.layout_brand_description, this);
   }

   // Adds the stores to the cluster manager, then moves the camera after a short delay;
   // with a real user location only the first three stores are added.
   public static final void onStoresLoaded(BrandDescriptionView descriptionView, List stores, GoogleMap map, UserLocation userLocation) {
      // The isEmpty check matters because this branch reads the first store. An empty list goes to
      // the other branch, which adds nothing and zooms with MapZoomAction.
      if (userLocation.isRealLocation && !stores.isEmpty()) {
         ClusterManager manager = descriptionView.clusterManager;
         if (manager != null) {
            // Caps the slice at the list size: 5 stores give indices 0 to 2, while 2 stores give
            // both.
            Iterable nearestStores = stores.subList(0, 3 > stores.size() ? stores.size() : 3);
            // Presizes the list to the slice's size; collectionSizeOrDefault falls back to 10 only
            // for iterables that are not collections.
            Collection items = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(nearestStores, 10));
            Iterator iterator = nearestStores.iterator();

            while(iterator.hasNext()) {
               Object store = iterator.next();
               items.add(new StoreClusterItem((Store)store));
            }

            manager.addItems((List)items);
         }

         // The no-argument Handler used below binds to the calling thread's Looper, so this method
         // has to run on a thread that has one, such as the main thread.
         ClusterManager clusteredManager = descriptionView.clusterManager;
         if (clusteredManager != null) {
            clusteredManager.cluster();
         }

         // Takes the point at fraction 1.5 along the path from the user to the first store, that
         // is, half that distance again beyond the store.
         LatLng farPoint = SphericalUtil.interpolate(userLocation.location, ((Store)kotlin.collections.CollectionsKt.first(stores)).getLatLng(), 0.5D + 1.0D);
         // Going from farPoint back toward the user with fraction 2 ends as far past the user as
         // farPoint lies on the other side. The two points therefore bracket the user, who sits
         // near their midpoint.
         LatLng oppositePoint = SphericalUtil.interpolate(new LatLng(farPoint.latitude, farPoint.longitude), userLocation.location, 2);
         (new Handler()).postDelayed(new MapBoundsAction(map, farPoint, oppositePoint), 500L);
      } else {
         // Here every store is added, whether the location is not real or the list is empty.
         ClusterManager manager = descriptionView.clusterManager;
         if (manager != null) {
            Collection items = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(stores, 10));
            Iterator iterator = stores.iterator();

            while(iterator.hasNext()) {
               Object store = iterator.next();
               items.add(new StoreClusterItem((Store)store));
            }

            manager.addItems((List)items);
         }

         ClusterManager clusteredManager = descriptionView.clusterManager;
         if (clusteredManager != null) {
            clusteredManager.cluster();
         }

         (new Handler()).postDelayed(new MapZoomAction(map, userLocation), 500L);
      }

   }

   public final AnalyticsTracker getFirebaseAnalyticsManager() {
      return (AnalyticsTracker)this.firebaseAnalyticsManagerLazy.getValue();
   }

   public final Brand getBrand() {
      return this.brand;
   }

   @Override
   public r.a.a.c getKoin() {
      return org.koin.standalone.StandAloneContext.koinContext;
   }

   public final GoogleMap getMap() {
      return this.map;
   }

   public final void setBrand(Brand brand) {
      this.brand = brand;
   }

   public final void setMap(GoogleMap map) {
      this.map = map;
   }

   public final void setOnOpenMapClickListener(Function1<? super Brand, Unit> callback) {
      if (callback == null) {
         Intrinsics.checkNotNullParameter(null, "callback");
         throw null;
      } else {
         this.onOpenMapClickListener = callback;
      }
   }

   /**
    * Caches each view after its first findViewById; a view that is not found is stored as null and
    * looked up again on the next call.
    */
   public View findCachedViewById(int viewId) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(viewId);
      if (view == null) {
         view = this.findViewById(viewId);
         this._$_findViewCache.put(viewId, view);
      }

      return view;
   }
}
