/*
 * Shows the user's brands in three RecyclerViews and fills the available list with loyalty data as
 * it arrives. onViewCreated builds the adapters, the click handlers, the analytics listeners and
 * the collapsing toolbar animation. updateBrands then splits session.brands against the user, sets
 * section visibility, seeds available rows with null loyalty and asks the view model for each
 * brand's loyalty. Each emission of viewModel.loyalty replaces the matching row in place and stops
 * the pull-to-refresh spinner. updateBrands reads the lateinit adapters, so it must not run before
 * onViewCreated has set them.
 */
package app.loyalty.cardform

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.brand.detail.BrandDetailFragmentArgs
import app.rating.ButtonPressItemListener
import app.ui.base.BaseToolbarFragment
import app.utils.dpToPx
import app.utils.injectViewModel
import app.utils.trackEvent
import com.talrarix.myhome.data.model.adeo.BU
import com.talrarix.myhome.data.model.adeo.BUKt
import com.talrarix.myhome.data.model.loyalty.Loyalty
import com.talrarix.myhome.prod.R
import com.talrarix.myhome.ui.main.MainActivitySub
import com.google.android.material.appbar.AppBarLayout
import kotlinx.android.synthetic.main.fragment_discounts.*
import org.jetbrains.anko.intentFor

/**
 * Lists the user's brands in three sections (available, inactive, upcoming). The sections are
 * rebuilt on every resume, on every emission of mainViewModel.loadingStateLiveData, and when brand detail
 * returns RESULT_OK.
 */
class DiscountsFragment : BaseToolbarFragment(R.layout.fragment_discounts) {
    private val viewModel: CreateCardViewModel by injectViewModel()

    /**
     * The three adapters are created once per view in onViewCreated and reused by every rebuild;
     * onResume and onActivityResult pass them into updateBrands.
     */
    private lateinit var inactiveAdapter: BrandAdapter
    private lateinit var upcomingAdapter: BrandAdapter
    private lateinit var availableAdapter: LoyaltyBrandAdapter

    /**
     * Both lists are reassigned on each rebuild; availableBus is also read later by the refresh
     * listener to reset rows and request loyalty again.
     */
    private lateinit var bus: List<BU>
    private lateinit var availableBus: List<BU>

    /**
     * Request code 1 makes onActivityResult rebuild the sections when brand detail returns
     * RESULT_OK; the pair's loyalty, possibly null, goes to the detail screen with the brand.
     */
    private fun openBrandDetail(clickedView: View, position: Int, item: Pair<BU, Loyalty?>) {
        startActivityForResult(
            activity?.intentFor<MainActivitySub>(
                "direction" to MainActivitySub.Destination.BRAND_DETAIL,
                "bundle" to BrandDetailFragmentArgs(item.first.brand, item.second).toBundle()
            ), 1, Bundle()
        )
        // Plays a slide-up entry animation while the current activity stays in place.
        activity?.overridePendingTransition(R.anim.activity_in_y_bottom, R.anim.stay)
    }

    /**
     * Sends one getLoyalty call per brand code, so an empty list sends none; results come back
     * through viewModel.loyalty, not as return values.
     */
    private fun requestLoyalty(bus: List<BU>) {
        bus.forEach { bu: BU ->
            viewModel.getLoyalty(bu.code)
        }
    }

    /**
     * Does nothing when session.user is null; otherwise it recomputes all three sections from
     * session.brands each time it runs.
     */
    private fun updateBrands(
        availableAdapter: LoyaltyBrandAdapter,
        upcomingAdapter: BrandAdapter,
        inactiveAdapter: BrandAdapter
    ) {
        session.user?.let { user ->
            // Supported brands first
            this.bus = session.brands?.bus?.let { bus: List<BU> ->
                bus.filter { bu -> bu.isSupported } + bus.filter { bu -> !bu.isSupported }
            } ?: ArrayList()
            // With more than one brand from this filter, the titles are re-chained: available at
            // the parent top, inactive 10dp below the available list, upcoming 8dp below the
            // inactive list. Nothing in this method undoes that set once it is applied.
            if (BUKt.filterMembershipNeededAvailableWith(bus, user).size > 1) {
                val constraints = ConstraintSet()
                // clone copies the layout's current constraints, so only the connections and
                // margins set below change when applyTo runs.
                constraints.clone(cl_discounts_content)
                constraints.connect(
                    R.id.tv_inactive_title,
                    ConstraintSet.TOP,
                    R.id.rv_available_brands,
                    ConstraintSet.BOTTOM
                )
                constraints.setMargin(R.id.tv_inactive_title, ConstraintSet.TOP, dpToPx(10))
                constraints.connect(
                    R.id.tv_available_title,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
                constraints.setMargin(R.id.tv_available_title, ConstraintSet.TOP, 0)
                constraints.connect(
                    R.id.tv_upcoming_title,
                    ConstraintSet.TOP,
                    R.id.rv_inactive_brands,
                    ConstraintSet.BOTTOM
                )
                constraints.setMargin(R.id.tv_upcoming_title, ConstraintSet.TOP, dpToPx(8))
                constraints.applyTo(cl_discounts_content)
            }
            val inactiveBrands = BUKt.filterInactiveWith(bus, user)
            availableBus = BUKt.filterAvailableWith(bus, user)
            // Upcoming is computed here rather than by a BUKt filter: an unsupported brand that
            // has loyalty, e.g. hasLoyalty true and isSupported false.
            val upcomingBrands = bus.filter { !it.isSupported && it.hasLoyalty }
            // Colorize the refresh indicator
            srl_refresh_discounts.setColorSchemeColors(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
            // A new pool is made on each rebuild and shared only by the inactive and upcoming
            // lists; the available list keeps its own.
            val recyclerSharedPool = RecyclerView.RecycledViewPool()
            if (inactiveBrands.isEmpty()) {
                rv_inactive_brands.visibility = View.GONE
                tv_inactive_title.visibility = View.GONE
            } else {
                rv_inactive_brands.visibility = View.VISIBLE
                tv_inactive_title.visibility = View.VISIBLE
                availableAdapter.items.clear()
                rv_inactive_brands.adapter = inactiveAdapter
                inactiveAdapter.setItems(inactiveBrands)
                inactiveAdapter.notifyDataSetChanged()
                rv_inactive_brands.setRecycledViewPool(recyclerSharedPool)
                (rv_inactive_brands.layoutManager as LinearLayoutManager).apply {
                    // Detached children go back to the shared pool, and up to 5 items are
                    // prefetched when a nested list first shows.
                    recycleChildrenOnDetach = true
                    initialPrefetchItemCount = 5
                }
            }
            if (upcomingBrands.isEmpty()) {
                rv_upcoming_brands.visibility = View.GONE
                tv_upcoming_title.visibility = View.GONE
            } else {
                tv_upcoming_title.visibility = View.VISIBLE
                rv_upcoming_brands.visibility = View.VISIBLE
                availableAdapter.items.clear()
                rv_upcoming_brands.adapter = upcomingAdapter
                upcomingAdapter.setItems(upcomingBrands)
                upcomingAdapter.notifyDataSetChanged()
                rv_upcoming_brands.setRecycledViewPool(recyclerSharedPool)
                (rv_upcoming_brands.layoutManager as LinearLayoutManager).apply {
                    recycleChildrenOnDetach = true
                    initialPrefetchItemCount = 5
                }
            }
            if (availableBus.isEmpty()) {
                tv_available_title.visibility = View.GONE
                rv_available_brands.visibility = View.GONE
            } else {
                tv_available_title.visibility = View.VISIBLE
                rv_available_brands.visibility = View.VISIBLE
                // When available is the only visible section, its title is hidden and only the
                // list shows.
                if (upcomingBrands.isEmpty() && inactiveBrands.isEmpty()) {
                    tv_available_title.visibility = View.GONE
                }
                rv_available_brands.adapter = availableAdapter
                availableAdapter.items.clear()
                // Every row starts with null loyalty; the observer below fills each one when its
                // result arrives.
                val loyaltyBuPairs: MutableList<Pair<BU, Loyalty?>> = ArrayList()
                for (bu in availableBus) {
                    loyaltyBuPairs.add(Pair<BU, Loyalty?>(bu, null))
                }
                availableAdapter.setItems(loyaltyBuPairs)
                availableAdapter.notifyDataSetChanged()
                (rv_available_brands.layoutManager as LinearLayoutManager).apply {
                    recycleChildrenOnDetach = true
                    initialPrefetchItemCount = 5
                }
                // Clearing first keeps repeated rebuilds from stacking observers; the owner is the
                // fragment itself, not the view lifecycle.
                viewModel.loyalty.removeObservers(this)
                viewModel.loyalty.observe(this) { loyalty ->
                    if (loyalty != null) {
                        // Rows are matched by BU equality; a brand not in the current list gives
                        // -1, and the range check skips it.
                        val index =
                            availableAdapter.items.indexOfFirst { pair -> pair.first == loyalty.bu }
                        if (index in 0 until availableAdapter.items.size) {
                            availableAdapter.items[index] = Pair(loyalty.bu, loyalty)
                            availableAdapter.notifyItemChanged(index)
                        }
                    }
                    // End refreshing
                    if (srl_refresh_discounts.isRefreshing) {
                        srl_refresh_discounts.isRefreshing = false
                    }
                }
                // Requests go out only after the observer is attached, so no result arrives before
                // a listener exists.
                requestLoyalty(availableBus)
            }
            // The listener is replaced on each rebuild; a pull resets every available row to null
            // loyalty, then requests all of them again.
            srl_refresh_discounts.setOnRefreshListener {
                tracker.trackEvent(R.string.analytics_discounts_refresh)
                availableAdapter.setItems(availableBus.map { bu -> Pair<BU, Loyalty?>(bu, null) })
                availableAdapter.notifyDataSetChanged()
                requestLoyalty(availableBus)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1 with RESULT_OK triggers a rebuild; other results just go to super.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            updateBrands(availableAdapter, upcomingAdapter, inactiveAdapter)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        updateBrands(availableAdapter, upcomingAdapter, inactiveAdapter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tv_toolbar_title.text = getString(R.string.title_discounts)
        tracker.trackEvent(R.string.analytics_discounts_display)
        inactiveAdapter = BrandAdapter(requireContext(), BrandAdapter.ActivationState.INACTIVE)
        upcomingAdapter = BrandAdapter(requireContext(), BrandAdapter.ActivationState.UPCOMING)
        availableAdapter = LoyaltyBrandAdapter(requireContext())
        // Active rows pass their current pair, so loaded loyalty reaches the detail screen;
        // inactive and upcoming handlers below always pass null loyalty.
        availableAdapter.onItemClick = { clickedView, position, item ->
            tracker.trackEvent(R.string.analytics_discounts_active_item)
            openBrandDetail(clickedView, position, item)
        }
        inactiveAdapter.onItemClick = { _, _, item ->
            tracker.trackEvent(R.string.analytics_discounts_inactive_item)
            startActivityForResult(
                activity?.intentFor<MainActivitySub>(
                    "direction" to MainActivitySub.Destination.BRAND_DETAIL,
                    "bundle" to BrandDetailFragmentArgs(item.brand, null).toBundle()
                ), 1, Bundle()
            )
            activity?.overridePendingTransition(R.anim.activity_in_y_bottom, R.anim.stay)
        }
        upcomingAdapter.onItemClick = { _, _, item ->
            tracker.trackEvent(R.string.analytics_discounts_upcoming_item)
            startActivityForResult(
                activity?.intentFor<MainActivitySub>(
                    "direction" to MainActivitySub.Destination.BRAND_DETAIL,
                    "bundle" to BrandDetailFragmentArgs(item.brand, null).toBundle()
                ), 1, Bundle()
            )
            activity?.overridePendingTransition(R.anim.activity_in_y_bottom, R.anim.stay)
        }
        rv_inactive_brands.addOnItemTouchListener(ButtonPressItemListener(requireContext()))
        rv_upcoming_brands.addOnItemTouchListener(ButtonPressItemListener(requireContext()))
        rv_available_brands.addOnItemTouchListener(ButtonPressItemListener(requireContext()))
        // These local flags live as long as the view; each listener sends its scroll event once,
        // on the first scroll state change.
        var inactiveScrolled = false
        rv_inactive_brands.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!inactiveScrolled) {
                    tracker.trackEvent(R.string.analytics_discounts_inactive_scroll)
                    inactiveScrolled = true
                }
            }
        })
        var upcomingScrolled = false
        rv_upcoming_brands.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!upcomingScrolled) {
                    tracker.trackEvent(R.string.analytics_discounts_upcoming_scroll)
                    upcomingScrolled = true
                }
            }
        })
        nsv_brands_content.requestDisallowInterceptTouchEvent(true)
        // Every loading state emission rebuilds all sections with the same adapters.
        mainViewModel.loadingStateLiveData.observe(viewLifecycleOwner) { updateBrands(availableAdapter, upcomingAdapter, inactiveAdapter) }
        // A brand chosen elsewhere (the card wallet's other brands) opens its page once.
        mainViewModel.brandsState.observe(viewLifecycleOwner) { bu ->
            bu ?: return@observe
            // The value is cleared before opening, so a later re-delivery of the same brand does
            // not open its page twice; null values return above.
            mainViewModel.brandsState.value = null
            // Uses the row with its loaded loyalty if the brand is in the available list,
            // otherwise the brand with null loyalty.
            openBrandDetail(view, 0, availableAdapter.items.firstOrNull { it.first == bu } ?: Pair(bu, null))
        }
        // Posted so the views are laid out first; the picture's width is only known then, and it
        // sets the pivot.
        view.post {
            tv_toolbar_title?.pivotX = 0f
            nsv_brands_content?.scrollTo(0, 0)
            // The picture's pivot is its right edge and the title's is its left, so both shrink
            // toward their own sides.
            toolbar_user_picture?.pivotX = toolbar_user_picture.width.toFloat()
            abl_title.addOnOffsetChangedListener(
                AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                    val scale =
                        (1 - Math.abs(verticalOffset).toFloat() /
                                appBarLayout.totalScrollRange * 0.3).toFloat()
                    // Elevation grows as scale drops: at 0.85 it is 15% of 2dp, and 30% of 2dp at
                    // full collapse.
                    abl_title?.elevation = dpToPx(2) * (1 - scale)
                    tv_toolbar_title?.scaleX = scale
                    tv_toolbar_title?.scaleY = scale
                    toolbar_user_picture?.scaleX = scale
                    toolbar_user_picture?.scaleY = scale
                    // Each view moves down by its own height times (1 - scale), e.g. 15% of its
                    // height at 0.85; a missing view gives 0.
                    tv_toolbar_title?.translationY =
                        tv_toolbar_title?.height?.times((1 - scale)) ?: 0f
                    toolbar_user_picture?.translationY =
                        toolbar_user_picture?.height?.times((1 - scale)) ?: 0f
                })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
