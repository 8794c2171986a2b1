/*
 * Shows stores on a Google map in clusters by country, with a draggable store info panel driven by
 * a MotionLayout when a store is picked. onViewCreated attaches or reuses a SupportMapFragment and
 * asks for the map. onMapReady then sets up the map, creates a ClusterManager for each displayable
 * country plus one under the empty key for the selected store, and asks for location permissions.
 * populateStores either fills the clusters from storeList or asks the shared StoreListViewModel to
 * load stores, and a successful load calls populateStores again. onStoreSelected and
 * resetSelection move one item between its country cluster and the empty-key cluster and swap its
 * pin icon, sharing selectedItem and cameraTarget with the transition listener. googleMap,
 * markerManager and clusterManagers exist only after onMapReady, so selection and camera calls
 * depend on it having run.
 */
package com.talrarix.myhome.ui.adeo

import android.Manifest
import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Point
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.data.network.Resource
import app.data.zalnebex.SearchFilters
import com.talrarix.myhome.data.model.adeo.BuEnum
import com.talrarix.myhome.data.model.store.Store
import com.talrarix.myhome.data.model.store.StoreClusterItem
import com.talrarix.myhome.data.model.user.SessionUser
import app.data.repository.AppUtils
import com.talrarix.myhome.prod.R
import app.ui.base.BaseNavFragment
import app.ui.map.StoreClusterRenderer
import app.discover.brands.MapFragmentArgs
import app.discover.brands.StoreClusterClickListener
import app.discover.brands.StoreClusterItemClickListener
import app.discover.brands.StoreListBottomSheet
import app.discover.brands.StoreListDialogOpener
import app.discover.brands.StoreListViewModel
import app.discover.brands.StoreSelectionHandler
import app.ui.UserLocation
import app.utils.MultiplePermissionListener
import app.utils.UiMessages
import com.google.android.libraries.maps.CameraUpdateFactory
import com.google.android.libraries.maps.GoogleMap
import com.google.android.libraries.maps.OnMapReadyCallback
import com.google.android.libraries.maps.SupportMapFragment
import com.google.android.libraries.maps.model.BitmapDescriptorFactory
import com.google.android.libraries.maps.model.LatLng
import com.google.android.libraries.maps.model.LatLngBounds
import com.google.android.libraries.maps.model.MapStyleOptions
import com.google.maps.android.MarkerManager
import com.google.maps.android.SphericalUtil
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm
import com.google.maps.android.ui.IconGenerator
import com.karumi.dexter.Dexter
import kotlinx.android.synthetic.main.fragment_map_v2.*
import kotlinx.android.synthetic.main.view_store_info.view.*
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel
import timber.log.Timber
import unnamed.StoreInfoClickListener
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.math.roundToInt

/**
 * Implements OnMapReadyCallback so that getMapAsync(this) in onViewCreated delivers the map to
 * onMapReady.
 */
class MapFragmentV2 : BaseNavFragment(R.layout.fragment_map_v2), OnMapReadyCallback {

    override fun getDestinationId(): String = getString(R.string.stores_around)

    /**
     * Built on first access as a mutable copy of the stores passed in the navigation arguments, or
     * empty when none were passed. The stores observer replaces its contents in place. If it is
     * empty when populateStores runs, a load is requested instead of drawing markers.
     */
    private val storeList by lazy {
        if (mapViewModel.stores != null) {
            ArrayList<Store>().also {
                it.addAll(mapViewModel.stores!!.asList())
            }
        } else {
            ArrayList<Store>()
        }
    }
    private val storeData: SearchFilters by inject()
    private val screenState = ScreenState()
    /**
     * Navigation arguments, despite the name: optional stores and an optional brand used as a
     * filter in populateStores.
     */
    private val mapViewModel: MapFragmentArgs by navArgs()
    /**
     * Scoped to the activity. Its stores LiveData is observed in onMapReady and refills storeList.
     */
    private val locationViewModel by sharedViewModel<StoreListViewModel>()

    /**
     * Keys are upper-cased country codes from the displayable countries, plus the empty key, whose
     * manager holds only the selected store. Lookups elsewhere use store.country as it stands, so
     * a store whose country does not match a key exactly is added to no cluster.
     */
    private val clusterManagers = LinkedHashMap<String, ClusterManager<StoreClusterItem>>()

    private val locationManager: LocationManager by inject()
    /**
     * Read once when the fragment is constructed. onMapReady and moveCameraToStores return early
     * when it is null.
     */
    private val sessionUser: SessionUser? = storeData.user

    /**
     * Item whose marker is currently shown as active. Set in onStoreSelected and cleared at the
     * end of every resetSelection.
     */
    private var selectedItem: StoreClusterItem? = null

    /**
     * isRealLocation selects the camera mode in moveCameraToStores and turns the my-location layer
     * on or off. It also decides whether loadStores gets a location.
     */
    private var userLocation: UserLocation? = null

    private var googleMap: GoogleMap? = null
    /**
     * Maps each displayed Store to its cluster item. A new map is built on each populateStores
     * pass that has stores.
     */
    @JvmField var storeItemMap: MutableMap<Store, StoreClusterItem>? = null
    private var markerManager: MarkerManager? = null
    /**
     * Store position with zoom 15, set on selection and applied only when the panel completes its
     * transition to the end state.
     */
    private var cameraTarget: Pair<LatLng, Float>? = null

    /**
     * Created in populateStores with only the stores that passed the filters, and dropped in
     * onDestroy.
     */
    @JvmField var storeListView: StoreListBottomSheet? = null

    override fun onDestroy() {
        super.onDestroy()
        storeListView = null
    }

    /**
     * Returns before storing the map when there is no activity or session user, so clusters,
     * listeners and styling are then never set up.
     */
    override fun onMapReady(map: GoogleMap) {
        val context = activity ?: return
        sessionUser ?: return
        googleMap = map
        analytics.trackScreen(R.string.analytics_map_display, null)

        // Each touch goes first to the panel, then to ml_map, whose result decides whether the
        // event is consumed, so MotionLayout drives the drag. On press openAvd is shown and
        // started, and on release or cancel closeAvd is. Both drawables are created anew for every
        // event.
        sibs_store_info.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent): Boolean {
                view?.onTouchEvent(event)

                with(sibs_store_info) {
                    val closeAvd =
                        AnimatedVectorDrawableCompat.create(this.context, R.drawable.avd_drag_indicator_bar_to_arrow)
                    val openAvd =
                        AnimatedVectorDrawableCompat.create(this.context, R.drawable.avd_drag_indicator_arrow_to_bar)
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            iv_drag_item.setImageDrawable(openAvd)
                            openAvd?.start()
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            iv_drag_item.setImageDrawable(closeAvd)
                            closeAvd?.start()
                        }
                        else -> {}
                    }
                }

                return ml_map.onTouchEvent(event)
            }
        })

        map.uiSettings.apply {
            isCompassEnabled = false
            isMyLocationButtonEnabled = false
            isMapToolbarEnabled = false
        }

        // On a first call userLocation has not been set yet, so the layer starts off.
        // moveCameraToStores updates it later.
        map.isMyLocationEnabled = userLocation?.isRealLocation ?: false

        // Customise the styling of the base map using a JSON object defined in a raw resource file.
        val success = map.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                requireContext(), R.raw.maps_config
            )
        )

        // A style that fails to parse is only logged, and the map keeps its default look.
        if (!success) {
            Timber.e("Style parsing failed.")
        }

        // One MarkerManager shared by every cluster manager. It is also set as the marker click
        // listener further down, which routes each click to the manager that owns the marker.
        markerManager = MarkerManager(googleMap)


        // One inflated view and one IconGenerator are reused for every pin. selectMarker and
        // resetSelection change its images and render it to a bitmap, and the same pair is handed
        // to all click and selection listeners.
        val markerView = layoutInflater.inflate(R.layout.layout_store_cluster_marker, null)

        val markerIconGenerator = IconGenerator(requireContext()).also {
            it.setContentView(markerView)
        }

        val display = context.windowManager?.defaultDisplay
        val size = Point()
        display?.getSize(size)

        // Creates one manager per displayable country, keyed in upper case, then the empty-key
        // manager last. Camera-idle events are forwarded in this order.
        NonHierarchicalDistanceBasedAlgorithm<StoreClusterItem>().apply {
            storeData.brands?.displayableCountries()?.forEach { country ->
                clusterManagers[country.toUpperCase()] =
                    createClusterManager(markerView, markerIconGenerator, map)
            }
            clusterManagers[""] = createClusterManager(markerView, markerIconGenerator, map)
        }

        // All three callbacks do the same thing: compute the user location and populate. Stores
        // are shown whatever the permission outcome, and only the location source differs.
        Dexter.withActivity(activity as Activity)
            .withPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            .withListener(MultiplePermissionListener(
                {
                    userLocation =
                        AppUtils.getUserLocation(context, Pair(locationManager, sessionUser!!))
                    populateStores(markerView, markerIconGenerator)
                },
                {
                    userLocation =
                        AppUtils.getUserLocation(context, Pair(locationManager, sessionUser!!))
                    populateStores(markerView, markerIconGenerator)
                },
                {
                    userLocation =
                        AppUtils.getUserLocation(context, Pair(locationManager, sessionUser!!))
                    populateStores(markerView, markerIconGenerator)
                }
            )).check()



        // A tap on empty map clears the current selection and closes the panel.
        map.setOnMapClickListener {
            resetSelection(selectedItem, markerView, markerIconGenerator)
        }
        sibs_store_info.setOnCloseListener {
            resetSelection(selectedItem, markerView, markerIconGenerator)
        }
        // The three state ids are looked up by name at runtime and compared with the ids that
        // MotionLayout reports.
        ml_map.setTransitionListener(object : MotionLayout.TransitionListener {
            // Item whose location the camera was last moved to
            private var displayedItem: StoreClusterItem? = null
            private val startStateId =
                resources.getIdentifier("store_info_transition_start", "id", requireContext().packageName)
            private val endStateId =
                resources.getIdentifier("store_info_transition_end", "id", requireContext().packageName)
            private val peekStateId =
                resources.getIdentifier("store_info_transition_peek", "id", requireContext().packageName)

            // Fades the panel content only in the second half of a drag from end to peek. At
            // progress 0.75 the alpha is 1 - 0.25 * 2 = 0.5, and at 1.0 it is 0. Every other
            // transition keeps it at 1.
            override fun onTransitionChange(layout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
                if (startId == endStateId && endId == peekStateId && progress >= 0.5f) {
                    sibs_store_info.setContentAlpha(1 - (progress - 0.5f) * 2)
                } else {
                    sibs_store_info.setContentAlpha(1f)
                }
            }

            // Map padding follows the panel, so the camera centres on the visible part of the map.
            // At start only the status bar is reserved, at end the full panel height is reserved,
            // and at peek the guide view's height is reserved.
            override fun onTransitionCompleted(layout: MotionLayout?, currentId: Int) {
                when (currentId) {
                    startStateId -> {
                        resetSelection(selectedItem, markerView, markerIconGenerator)
                        googleMap?.setPadding(0, requireContext().getStatusBarHeight(), 0, 0)
                        displayedItem = null
                    }
                    endStateId -> {
                        googleMap?.setPadding(
                            0, requireContext().getStatusBarHeight(), 0, sibs_store_info.height
                        )
                        // displayedItem stops the camera from animating again when the panel
                        // returns to end for the same store, for example after being dragged to
                        // peek. The 100 ms delay lets the new padding take effect before the 1000
                        // ms animation.
                        if (displayedItem != selectedItem) {
                            Handler().postDelayedAction(100) {
                                cameraTarget?.let {
                                    googleMap?.animateCamera(
                                        CameraUpdateFactory.newLatLngZoom(it.first, it.second), 1000, null
                                    )
                                }
                                displayedItem = selectedItem
                            }
                        }
                    }
                    peekStateId -> {
                        googleMap?.setPadding(
                            0, requireContext().getStatusBarHeight(), 0, v_peek_guide.height
                        )
                    }
                }
            }

            override fun onTransitionStarted(layout: MotionLayout?, startId: Int, endId: Int) {}

            override fun onTransitionTrigger(layout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
        })

        // The map has only one idle listener, so it forwards the event to every cluster manager,
        // letting each recluster at the new zoom.
        map.setOnCameraIdleListener {
            clusterManagers.forEach { (_, value) ->
                value.onCameraIdle()
            }
        }

        map.setOnMarkerClickListener(markerManager)

        // Reserves one inactive pin's height at the top until the first transition completes and
        // replaces this with the status bar height.
        map.setPadding(0, requireContext().getDrawable(R.drawable.pin_inactive)?.intrinsicHeight
                ?: 0, 0, 0)

        // A success result replaces the list contents and repopulates. An empty result leaves
        // the map without stores.
        locationViewModel.stores.observe(viewLifecycleOwner, Observer { resource ->
            when (resource) {
                is Resource.ResourceSuccess -> {
                    storeList.clear()
                    storeList.addAll(resource.data)
                    // The guard avoids a loop: populateStores with an empty list would request
                    // another load from this same view model.
                    if (storeList.isNotEmpty()) populateStores(markerView, markerIconGenerator)
                }
                is Resource.ResourceError -> showError(resource.error)
                else -> {}
            }
        })

    }

    /**
     * Runs before the map is ready. It sets up the chrome, then triggers onMapReady through the
     * child map fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        screenState.viewCreated = true

        val activity = activity ?: return

        // Pushes the back button down by 1.5 status bar heights, since the layout draws under a
        // transparent status bar.
        iv_back.apply {
            val lp: ViewGroup.MarginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
            lp.setMargins(0, (requireContext().getStatusBarHeight() * 1.5).toInt(), 0, 0)
        }

        // On API 23 and above, makes the status bar transparent with dark icons and lets the first
        // content child fit the system windows.
        activity.window?.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.M }?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            statusBarColor = ContextCompat.getColor(activity, R.color.transparent)
            (activity.findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)?.fitsSystemWindows = true
        }

        iv_back.setOnClickListener {
            activity.onBackPressed()
        }

        // The first callback frames the stores, the second does nothing, and the third shows the
        // location-denied dialog.
        iv_location.setOnClickListener {
            analytics.trackScreen(R.string.analytics_map_location, null)

            val activity = this@MapFragmentV2.activity as Activity

            Dexter.withActivity(activity)
                .withPermissions(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                .withListener(MultiplePermissionListener(
                    {
                        moveCameraToStores(storeList)
                    },
                    {},
                    {
                        UiMessages.showPermissionDeniedDialog(
                            this@MapFragmentV2.activity as Activity,
                            UiMessages.PermissionDeniedReason.DENIED_LOCATION
                        )
                    }
                )).check()
        }

        // Reuses a map fragment already attached under the tag, for example after re-creation.
        // Otherwise it adds a new one and runs the transaction at once, so the fragment is
        // attached before getMapAsync.
        var childFragment =
            childFragmentManager.findFragmentByTag(SupportMapFragment::javaClass.name) as SupportMapFragment?
        if (childFragment == null) {
            childFragment = SupportMapFragment()
            childFragmentManager.beginTransaction()
                .add(R.id.ll_mapfragment_container, childFragment, SupportMapFragment::javaClass.name).commit()
            childFragmentManager.executePendingTransactions()
        }
        childFragment.getMapAsync(this)
    }

    /**
     * Does nothing when brands are unknown. A store is drawn only if its brand has places and,
     * when a brand argument is present, its name equals store.brand. For example, with a brand
     * argument named "A", a store of brand "B" is skipped. The camera is framed with the whole
     * storeList, while the bottom sheet gets only the stores that were drawn.
     */
    private fun populateStores(markerView: View, markerIconGenerator: IconGenerator) {
        val brands = storeData.brands ?: return
        val brandNames = brands.all.filter { it.hasPlaces }.map { it.name }

        if (storeList.isNotEmpty()) {
            storeItemMap = HashMap()
            val displayedStores = ArrayList<Store>()
            for (currentStore in storeList) {
                val matchesBrand = if (mapViewModel.brand != null) {
                    mapViewModel.brand!!.name == currentStore.brand
                } else {
                    true
                }
                // The non-short-circuit `and` evaluates both conditions for every store.
                if (matchesBrand and brandNames.contains(currentStore.brand)) {
                    val item = StoreClusterItem(currentStore)
                    // Several passes can run, from the permission callback and from the observer,
                    // and each pass creates new cluster items.
                    clusterManagers[currentStore.country]?.addItem(item)
                    storeItemMap?.put(currentStore, item)
                    displayedStores.add(currentStore)
                }
            }
            moveCameraToStores(storeList)
            storeListView = StoreListBottomSheet(displayedStores).also {
                it.storeSelectedListener = StoreSelectionHandler(it, this, markerView, markerIconGenerator)
            }
            b_store_list.setOnClickListener(StoreListDialogOpener(this, markerView, markerIconGenerator))
        } else {
            userLocation?.let {
                // Only a real location is passed along; a fallback location sends null.
                locationViewModel.loadStores(storeList, if (it.isRealLocation) it.location else null)
            }
        }
    }

    /**
     * Uses the googleMap and markerManager fields set earlier in onMapReady, while the renderer
     * gets the map parameter. Clicks on clusters and items are handed back to this fragment.
     */
    fun createClusterManager(
        markerView: View, markerIconGenerator: IconGenerator, map: GoogleMap
    ): ClusterManager<StoreClusterItem> {
        val clusterManager = ClusterManager<StoreClusterItem>(activity, googleMap, markerManager).also {
            it.renderer = StoreClusterRenderer(context = requireContext(), map = map, clusterManager = it, globals = storeData)
            it.setOnClusterClickListener(StoreClusterClickListener<StoreClusterItem>(this, map))
            it.setOnClusterItemClickListener(StoreClusterItemClickListener<StoreClusterItem>(this, markerView, markerIconGenerator))
        }
        return clusterManager
    }

    /**
     * Moves the item from its country manager into the empty-key manager, reclusters that manager,
     * then repaints the marker with the brand badge on an active pin. It returns false at the
     * first missing step, including when the renderer has no marker for the item yet, and a
     * NullPointerException also gives false.
     */
    fun selectMarker(
        item: StoreClusterItem?, markerView: View, markerIconGenerator: IconGenerator
    ): Boolean {
        // Check if store is present within our Store Cluster Manager
        try {
            val store = item?.store ?: return false

            // Remove item from the respective Cluster Manager
            clusterManagers[store.country]?.apply {
                removeItem(item)
            } ?: return false

            // Add the item to the selected-store cluster manager
            val destinationCluster = clusterManagers[""]?.also {
                it.addItem(item)
                it.cluster()
            } ?: return false

            val clusterRenderer =
                (destinationCluster.renderer as? StoreClusterRenderer) ?: return false
            val marker = clusterRenderer.getMarker(item)

            // The badge comes from the store's bu through BuEnum, and a missing store or badge
            // ends the method with false.
            markerView.findViewById<ImageView>(R.id.iv_cluster_brand).setImageResource(
                item.store?.run { BuEnum.get(bu) }?.badge ?: return false
            )

            markerView.findViewById<ImageView>(R.id.iv_background)
                .setImageResource(R.drawable.pin_active)

            // Removes the generator's own background, so the bitmap contains only the inflated
            // marker view.
            markerIconGenerator.setBackground(null)

            val icon = markerIconGenerator.makeIcon("")
            marker?.setIcon(BitmapDescriptorFactory.fromBitmap(icon)) ?: return false

            return true
        } catch (e: NullPointerException) {
            return false
        }
    }

    /**
     * Ignores null and a repeat of the current item. Any previous selection is reset before the
     * brand lookup, so a store whose brand is unknown closes the panel and leaves nothing
     * selected.
     */
    fun onStoreSelected(
        item: StoreClusterItem?,
        markerView: View,
        markerIconGenerator: IconGenerator
    ) {
        if (item == null || item == selectedItem) return
        resetSelection(selectedItem, markerView, markerIconGenerator)

        val store = item.store ?: return
        val brandId = store.brand ?: return
        val brand = storeData.brands?.all?.firstOrNull {
            it.name == brandId
        } ?: return

        selectedItem = item

        // The marker may not be rendered yet right after reclustering, so a second attempt is made
        // after 500 ms. Its result is not checked.
        if (!selectMarker(item, markerView, markerIconGenerator)) {
            // Retry once after a short delay
            Handler().postDelayedAction(500) {
                selectMarker(
                    item,
                    markerView,
                    markerIconGenerator
                )
            }
        }

        // Stored rather than applied here: the end-state handler animates to it once the panel
        // padding is known.
        item.store!!.latLng?.let {
            cameraTarget = Pair(it, 15f)
        }

        item.store?.run {
            with(sibs_store_info) {
                tv_store_name.text = String.format("%s", name)
                // Distance is read as kilometres. For example, 0.42 is shown as "420" with the
                // metre string, and 3.6 as "4" with the kilometre string. A null distance leaves
                // the text empty.
                tv_store_distance.text = distance?.let {
                    when {
                        it < 1F -> context.getString(
                            R.string.distance_unit_m,
                            (it * 1000).roundToInt().toString()
                        )
                        else -> context.getString(
                            R.string.distance_unit_km,
                            it.roundToInt().toString()
                        )
                    }
                }.orEmpty()
                tv_address_content.text = address.street

                // The brand colour tints the tag. A status other than FRANCHISEE or INCORPORATED
                // keeps the tag visible with its earlier state and text.
                if (businessStatus != null) {
                    v_store_tag.visibility = View.VISIBLE
                    tv_tag_description.visibility = View.VISIBLE
                    v_store_tag.setColor(brand.color)
                    tv_tag_description.setTextColor(Color.parseColor(brand.color))
                    when(businessStatus) {
                        Store.BusinessStatusEnum.FRANCHISEE -> {
                            v_store_tag.setActive(false)
                            tv_tag_description.text = context.resources.getString(R.string.discount_unavailable)
                        }
                        Store.BusinessStatusEnum.INCORPORATED -> {
                            v_store_tag.setActive(true)
                            tv_tag_description.text = context.resources.getString(R.string.discount_available)
                        }
                        else -> {}
                    }
                }
                else {
                    v_store_tag.visibility = View.GONE
                    tv_tag_description.visibility = View.GONE
                }

                // Navigation and call options
                b_navigate.setOnClickListener {
                    navigateTo(this@run)
                }

                // The call row and button show only when the store has a phone number.
                if (!store.phone.isNullOrEmpty()) {
                    g_phone.visibility = View.VISIBLE
                    b_call.visibility = View.VISIBLE
                    tv_phone_content.text = store.phone
                    b_call.setOnClickListener {
                        callStore(this@run)
                    }
                } else {
                    g_phone.visibility = View.GONE
                    b_call.visibility = View.GONE
                }
            }
        }

        // The guide view takes the panel's peek height, and the peek-state handler reads that
        // height back as bottom map padding.
        v_peek_guide.layoutParams.also {
            it.height = sibs_store_info.peekHeight
        }
        v_peek_guide.invalidate()

        // Logs the peek height converted from pixels to dp using the system display density.
        Timber.d("PEEK HEIGHT : " + (sibs_store_info.peekHeight / Resources.getSystem().displayMetrics.density).toInt())

        // Runs the transition to the expanded end state, whose completion sets the padding and
        // moves the camera.
        ml_map.setTransition(R.id.store_info_transition_start, R.id.store_info_transition_end)
        ml_map.transitionToEnd()

    }

    /**
     * Callers pass the current selectedItem as item. The panel is sent back to start from end or
     * peek. The item moves from the empty-key manager back to its country manager with an inactive
     * pin only when the selected store's brand is known, and then every manager reclusters.
     * selectedItem is cleared in all cases, and an IllegalStateException is only logged.
     */
    fun resetSelection(
        item: StoreClusterItem?, markerView: View, markerIconGenerator: IconGenerator
    ) {
        // The same runtime-resolved ids as in the transition listener. At start, or
        // mid-transition, the panel is left as it is.
        when(ml_map.currentState) {
            resources.getIdentifier("store_info_transition_end", "id", requireContext().packageName) -> {
                ml_map.transitionToState(R.id.store_info_transition_start)
                // Restores full content alpha, since the end-to-peek fade may have left it
                // lowered.
                sibs_store_info.setContentAlpha(1f)
            }
            resources.getIdentifier("store_info_transition_peek", "id", requireContext().packageName) -> {
                ml_map.transitionToState(R.id.store_info_transition_start)
            }
        }

        try {
            selectedItem?.store?.brand?.let {
                storeData.brands?.all?.firstOrNull { brand ->
                    brand.name == it
                }
            }?.run {
                val currentCluster = clusterManagers[item?.store?.country]
                val disabledCluster = clusterManagers[""]
                val marker = (disabledCluster?.renderer as StoreClusterRenderer).getMarker(item)

                clusterManagers[""]?.removeItem(item)
                currentCluster?.addItem(item)

                markerView.findViewById<ImageView>(R.id.iv_cluster_brand)
                    .setImageResource(item?.store?.bu.let { bu -> BuEnum.get(bu) }.badge)

                markerView.findViewById<ImageView>(R.id.iv_background)
                    .setImageResource(R.drawable.pin_inactive)

                markerIconGenerator.setBackground(null)

                val iconBitmap = markerIconGenerator.makeIcon("")
                marker?.setIcon(BitmapDescriptorFactory.fromBitmap(iconBitmap))

                // Reclusters every manager so the moved item regroups with its neighbours.
                clusterManagers.forEach { (_, value) ->
                    value.cluster()
                }
            }
        } catch (e: IllegalStateException) {
            Timber.e(e.toString())
        }
        selectedItem = null
    }

    /**
     * Recomputes userLocation, sets the my-location layer at once, and moves the camera only after
     * 1000 ms. With a real location the bounds get 200 px of padding; otherwise the camera zooms
     * to level 5 on the fallback location.
     */
    fun moveCameraToStores(stores: List<Store>) {
        val activity = activity ?: return
        sessionUser ?: return

        userLocation = AppUtils.getUserLocation(activity, Pair(locationManager, sessionUser!!))
        Handler().postDelayedAction(1000) {
            userLocation?.let {
                when (it.isRealLocation) {
                    true -> {
                        // With the user at 0 and the first store at 1 on a line, this point lands
                        // at 1.5. The next call goes from 1.5 back past the user by twice the
                        // distance, to -1.5. The bounds therefore run from -1.5 to 1.5, centred on
                        // the user, with margin beyond the store. With no stores the camera stays
                        // where it is.
                        val interpolatedLocation = SphericalUtil.interpolate(
                            it.location, stores.firstOrNull()?.latLng ?: return@let, 1.5
                        )
                        val reinterpolatedLocation = SphericalUtil.interpolate(
                            LatLng(interpolatedLocation.latitude, interpolatedLocation.longitude), it.location, 2.0
                        )
                        googleMap?.animateCamera(
                            CameraUpdateFactory.newLatLngBounds(
                                LatLngBounds.builder()
                                    .include(interpolatedLocation)
                                    .include(reinterpolatedLocation)
                                    .build(), 200), 1000, null)
                    }
                    // The location here is not the user's own, so a wide fixed zoom is used
                    // instead of framing stores.
                    false -> {
                        googleMap?.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                it.location, 5f), 1000, null)
                    }
                }
            }
        }
        // Runs right away, before the delayed camera move, using the location just computed.
        googleMap?.isMyLocationEnabled = userLocation?.isRealLocation ?: false
    }

    // Directions to the store in a maps application (kind 0 of the store panel's listener)
    private fun navigateTo(store: Store) = StoreInfoClickListener(0, sibs_store_info, store).onClick(sibs_store_info)

    // The dialer on the store's phone number (kind 1 of the store panel's listener)
    private fun callStore(store: Store) = StoreInfoClickListener(1, sibs_store_info, store).onClick(sibs_store_info)

    override fun shouldNavigateOnResume(): Boolean {
        return false
    }

    companion object {
        private const val defaultIndex = 0
    }
}
