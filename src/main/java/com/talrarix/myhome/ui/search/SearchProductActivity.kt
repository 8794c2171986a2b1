/*
 * Runs a product search screen with two ViewPager pages, one for all products and one for the
 * user's purchases, plus a toolbar text field, a scan button and a retry button. A query can come
 * from the keyboard, a scan result or a return from a product screen. Each goes through search,
 * which observes the repository result and routes its Resource states to the pages: loading shows
 * every page's progress bar, success fills page 0 through refreshResults and page 1 from the
 * purchase list, and failure redraws page 0 and shows an error snackbar. The last query, both
 * result lists and the scan code are fields shared by these paths. The pager adapter is set in
 * onCreate only when the session has brands.
 */
package com.talrarix.myhome.ui.search

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.talrarix.myhome.data.model.adeo.Brands
import com.talrarix.myhome.data.model.product.SearchedProductAndRating
import com.talrarix.myhome.data.model.product.search.ReceiptsAndGlobalProductSearchResult
import com.talrarix.myhome.prod.R
import com.talrarix.myhome.ui.globals.ProgressBarMyHome
import com.talrarix.myhome.ui.main.MainActivitySub
import com.google.android.material.tabs.TabLayout
import com.karumi.dexter.Dexter

import app.data.network.Resource
import app.feedback.ProductFragmentArgs
import app.feedback.ui.CreateFeedbackFragmentArgs
import app.rating.DividerDecoration
import app.search.product.SearchProductAdapter
import app.search.product.SearchProductViewModel
import app.ui.base.LogoutAwareActivity
import app.utils.KeyboardUtils
import app.utils.PhotoPermissionListener
import app.utils.UiMessages
import org.jetbrains.anko.intentFor
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.EmptyCallback
import unnamed.SearchProductAction

/**
 * Both toolbar icons and the retry button send their clicks to onClick, and the result handed back
 * to the caller always carries the contentScan int read from the starting intent.
 */
class SearchProductActivity : LogoutAwareActivity(R.layout.activity_search_product), View.OnClickListener {

    private val viewModel: SearchProductViewModel by viewModel()

    /**
     * Latest successful search response; its two lists are also stored in products and
     * ticketProducts.
     */
    private var searchResult: ReceiptsAndGlobalProductSearchResult? = null
    /**
     * Stays null until a search succeeds; while it is null, refreshResults shows the retry button
     * instead of filling page 0.
     */
    private var products: List<SearchedProductAndRating>? = null
    private var ticketProducts: List<SearchedProductAndRating>? = null
    /**
     * Set by callers before they call search, never by search itself; it fills the no-result
     * detail text and is the query rerun by retry and by a RESULT_OK return from a product screen.
     */
    private var lastQuery: String? = null
    /**
     * Holds the int passed in under the contentScan extra, handed back unchanged when the user
     * leaves by back or by the toolbar search icon.
     */
    private var contentScan: Int = NONE_CODE

    /**
     * Created on the first lookup.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Looks each view up once and reuses it afterwards. getOrPut treats a stored null as absent,
     * so an id with no view is searched for again on every call instead of being remembered as
     * missing.
     */
    fun findViewCached(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        return cache.getOrPut(id) { findViewById(id) }
    }

    /**
     * Hides the keyboard, then observes the repository result for query with this activity as
     * lifecycle owner; each call adds a new observer on the result returned for that query.
     */
    fun search(query: String) {
        KeyboardUtils.hideKeyboard(this)
        // Without session brands the pager has no page to show results in, so nothing is searched.
        if ((findViewCached(R.id.vp_search_product) as ViewPager).adapter == null) return
        viewModel.searchProductRepository.searchProducts(query).observe(this, Observer {
            it?.run {
                when (this) {
                    is Resource.ResourceSuccess -> {
                        // A success with null data leaves the screen as it was.
                        searchResult = data
                        searchResult?.run {
                            this@SearchProductActivity.products = searchResult?.products
                            this@SearchProductActivity.ticketProducts = searchResult?.ticketProducts
                            // Page 0 is redrawn from products first; page 1 is handled below from
                            // ticketProducts.
                            refreshResults()
                            // A null purchase list, unlike an empty one, shows the retry button
                            // instead of a no-result message.
                            this@SearchProductActivity.ticketProducts?.run {
                                if (this.isNotEmpty()) {
                                    (findViewCached(R.id.vp_search_product) as ViewPager)
                                            .getChildAt(1)
                                            .apply {
                                                // Child 1 of the pager is taken as the purchases
                                                // page, so the cast relies on both pages having been
                                                // added in position order.
                                                val layout = this as ListSearchProductsLayout
                                                layout.showResults(this@run)
                                            }
                                } else {
                                    (findViewCached(R.id.vp_search_product) as ViewPager)
                                            .getChildAt(1)
                                            .apply {
                                                // The detail text is filled before showNoResult
                                                // makes it visible, using the purchases no-result
                                                // string formatted with lastQuery.
                                                val layout = this as ListSearchProductsLayout
                                                layout.showNoResultDetail(
                                                        R.string.products_reviews_my_last_purchases_no_result,
                                                        lastQuery
                                                )
                                            }
                                    (findViewCached(R.id.vp_search_product) as ViewPager)
                                            .getChildAt(1)
                                            .apply {
                                                val layout = this as ListSearchProductsLayout
                                                layout.showNoResult()
                                            }
                                }
                            } ?: (findViewCached(R.id.b_retry) as Button).setVisibility(View.VISIBLE)
                        }
                    }

                    is Resource.LoadingState -> {
                        // Every page currently in the pager is reset to the loading look: progress
                        // bar tinted cerulean with MULTIPLY and shown, list and both no-result
                        // texts hidden.
                        with(findViewCached(R.id.vp_search_product) as ViewPager) {
                            val lastTab = childCount - 1
                            for (i in 0..lastTab) {
                                val layout: ListSearchProductsLayout =
                                        getChildAt(i) as ListSearchProductsLayout
                                (layout.findViewCached(R.id.pb_search_product_progress_bar) as ProgressBarMyHome?)
                                        ?.let { progressBar ->
                                            progressBar.indeterminateDrawable?.setColorFilter(
                                                    ContextCompat.getColor(this@SearchProductActivity, R.color.cerulean),
                                                    PorterDuff.Mode.MULTIPLY
                                            )
                                        }
                                (layout.findViewCached(R.id.pb_search_product_progress_bar) as ProgressBarMyHome).visibility =
                                        View.VISIBLE
                                (layout.findViewCached(R.id.rv_searchproduct_result_list) as RecyclerView).visibility =
                                        View.GONE
                                (layout.findViewCached(R.id.tv_search_product_no_result) as TextView).visibility =
                                        View.GONE
                                (layout.findViewCached(R.id.tv_search_product_no_result_detail) as TextView).visibility =
                                        View.GONE
                            }
                        }
                    }
                    is Resource.ResourceError -> {
                        // On failure, page 0 falls back to whatever products the last successful
                        // search left; if none ever succeeded, products is null and the retry
                        // button appears.
                        refreshResults()
                        UiMessages.showSnackbar(
                                findViewCached(R.id.vp_search_product) as ViewPager,
                                getString(R.string.error_server_down),
                                UiMessages.SnackbarType.ERROR_SNACKBAR
                        )
                    }
                }
            }
        })
    }

    /**
     * Shows products on page 0: a non-empty list goes to the list view, an empty one shows the
     * no-result texts with lastQuery in the detail, and null shows the retry button. It reads only
     * the fields, so it can run again without a new request.
     */
    fun refreshResults() {
        products?.run {
            if (this.isNotEmpty()) {
                (findViewCached(R.id.vp_search_product) as ViewPager)
                        .getChildAt(0)
                        .apply {
                            val layout = this as ListSearchProductsLayout
                            layout.showResults(this@run)
                        }
            } else {
                (findViewCached(R.id.vp_search_product) as ViewPager)
                        .getChildAt(0)
                        .apply {
                            val layout = this as ListSearchProductsLayout
                            layout.showNoResultDetail(
                                    R.string.search_product_no_result_detail,
                                    lastQuery
                            )
                        }
                (findViewCached(R.id.vp_search_product) as ViewPager)
                        .getChildAt(0)
                        .apply {
                            val layout = this as ListSearchProductsLayout
                            layout.showNoResult()
                        }
            }
        }
                ?: (findViewCached(R.id.b_retry) as Button).setVisibility(View.VISIBLE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 2: scanner result, 1: back from a product or feedback screen
        if (requestCode == 2) {
            // A missing contentScan string means nothing happens; otherwise the scanned text
            // replaces the field's contents and is searched.
            val result: String? = data?.getStringExtra("contentScan")
            result?.run {
                (findViewCached(R.id.toolbar_search_edit_text) as AutoCompleteTextView).setText("")
                (findViewCached(R.id.toolbar_search_edit_text) as AutoCompleteTextView).append(result)
                // Read back from the field so lastQuery matches the text the user sees.
                lastQuery = (findViewCached(R.id.toolbar_search_edit_text) as AutoCompleteTextView).text.toString()
                search(lastQuery.toString())
            }
        } else if (requestCode == 1) {
            // Only RESULT_OK restores the field to lastQuery and fetches the results again; any
            // other result code leaves the screen as it was.
            if (resultCode == Activity.RESULT_OK) {
                (findViewCached(R.id.toolbar_search_edit_text) as AutoCompleteTextView).setText(lastQuery)
                lastQuery?.run { search(this) }
            }
        }
    }

    /**
     * Back returns RESULT_OK with the contentScan value the activity was started with.
     */
    override fun onBackPressed() {
        val returnIntent = Intent()
        returnIntent.putExtra("contentScan", contentScan)
        setResult(Activity.RESULT_OK, returnIntent)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (findViewCached(R.id.iv_toolbar_search) as ImageView).setOnClickListener(this)
        (findViewCached(R.id.toolbar_search_scan) as ImageView).setOnClickListener(this)
        (findViewCached(R.id.b_retry) as Button).setOnClickListener(this)

        // Two separate views are inflated from the same layout, since one view can have only one
        // parent and so cannot serve as the custom view of both tabs.
        val firstTabBody = layoutInflater.inflate(R.layout.tablayout_tab_small_text, null)
        val secondTabBody = layoutInflater.inflate(R.layout.tablayout_tab_small_text, null)

        val firstTab = (findViewCached(R.id.tl_search_product) as TabLayout).run {
            newTab().setCustomView(firstTabBody)
        }
        val secondTab = (findViewCached(R.id.tl_search_product) as TabLayout).run {
            newTab().setCustomView(secondTabBody)
        }
        (findViewCached(R.id.tl_search_product) as TabLayout).run { addTab(firstTab) }
        (findViewCached(R.id.tl_search_product) as TabLayout).run { addTab(secondTab) }
        (findViewCached(R.id.tl_search_product) as TabLayout).run { setupWithViewPager(findViewCached(R.id.vp_search_product) as ViewPager) }

        (findViewCached(R.id.vp_search_product) as ViewPager).run {
            // Keeps the tab indicator in step with swipes; the tab listener below does the
            // reverse.
            addOnPageChangeListener(
                    TabLayout.TabLayoutOnPageChangeListener(
                            findViewCached(R.id.tl_search_product) as TabLayout
                    )
            )
        }

        // Each page's SearchProductAdapter needs the session brands, so the pager adapter is set
        // only when they exist.
        session.brands?.let { brands ->
            (findViewCached(R.id.vp_search_product) as ViewPager).run {
                adapter = TabsPagerAdapter(
                        context = this@SearchProductActivity,
                        brands = brands
                )
            }
        }

        (findViewCached(R.id.toolbar_search_edit_text) as AutoCompleteTextView).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Only the Done action searches, and only with non-empty text. Returning true
                // consumes the action, while any other action returns false and is left to default
                // handling.
                lastQuery =
                        (findViewCached(R.id.toolbar_search_edit_text) as AutoCompleteTextView).text.toString()
                if (lastQuery != "" && lastQuery != null)
                    lastQuery?.let { search(it) }
                KeyboardUtils.hideKeyboard(this)
                true
            } else false
        }

        (findViewCached(R.id.tl_search_product) as TabLayout).addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
            // Reselecting a tab also moves the pager to it, the same as selecting it.
            override fun onTabReselected(tab: TabLayout.Tab) {
                (findViewCached(R.id.vp_search_product) as ViewPager).currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                //nothing to do
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                (findViewCached(R.id.vp_search_product) as ViewPager).currentItem = tab.position
            }
        })

        // A missing extra gives 0, the same value as NONE_CODE.
        contentScan = intent.getIntExtra("contentScan", 0)
    }

    /**
     * Supplies exactly two pages, each a new ListSearchProductsLayout built with the same brands.
     * Position 0 is titled all products and any other position my purchases.
     */
    inner class TabsPagerAdapter(
            private val context: Context,
            private val brands: Brands
    ) : PagerAdapter() {

        override fun getPageTitle(position: Int): CharSequence =
                if (position == 0) resources.getString(R.string.tab_title_all_products)
                else resources.getString(R.string.tab_title_my_purchases)

        override fun getCount(): Int = 2 //number of tabs

        /**
         * The page view itself is returned as the key, which is why isViewFromObject compares by
         * identity and destroyItem casts the key back to a View.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any =
                ListSearchProductsLayout(context, brands)
                        .also { container.addView(it) }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    }

    /**
     * One pager page: a RecyclerView of search results plus a progress bar and two no-result
     * texts, switched between by showResults, showNoResult and the activity's loading handler.
     */
    inner class ListSearchProductsLayout(
            mContext: Context,
            brands: Brands
    ) : LinearLayout(mContext) {

        private val adapter = SearchProductAdapter(mContext, brands).apply {
            // Both click handlers open MainActivitySub with request code 1, so a RESULT_OK return
            // reruns lastQuery in onActivityResult. A product click opens feedback creation with
            // the args (item.product, null, -1).
            onProductClick = { item ->
                startActivityForResult(
                        this@SearchProductActivity.intentFor<MainActivitySub>(
                                "direction" to MainActivitySub.Destination.FEEDBACK_CREATE,
                                "bundle" to CreateFeedbackFragmentArgs(item.product, null, -1).toBundle()
                        ),
                        1
                )
            }
            // A row click opens the product screen with the product's code, the product itself,
            // whether the user bought it, and its bu as a string.
            onItemClick = { _, _, item ->
                startActivityForResult(
                        this@SearchProductActivity.intentFor<MainActivitySub>(
                                "direction" to MainActivitySub.Destination.PRODUCT,
                                "bundle" to ProductFragmentArgs(
                                        productId = item.product.code,
                                        product = item.product,
                                        isPurchased = item.hasUserBoughtProduct,
                                        bu = item.product.bu.toString()
                                ).toBundle()
                        ),
                        1
                )
            }
        }

        private var viewCache: HashMap<Int, View?>? = null
        /**
         * Works the same way as the activity's lookup, but over this page's own views; null
         * results are not kept.
         */
        fun findViewCached(id: Int): View? {
            val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
            return cache.getOrPut(id) { findViewById(id) }
        }

        /**
         * Shows the list and hides the progress bar and both messages, then clears the adapter's
         * items before setting the new list and calling notifyDataSetChanged to redraw every row.
         */
        fun showResults(products: List<SearchedProductAndRating>) {
            (findViewCached(R.id.pb_search_product_progress_bar) as ProgressBarMyHome).visibility =
                    View.GONE
            (findViewCached(R.id.rv_searchproduct_result_list) as RecyclerView).visibility =
                    View.VISIBLE
            (findViewCached(R.id.tv_search_product_no_result) as TextView).visibility =
                    View.GONE
            (findViewCached(R.id.tv_search_product_no_result_detail) as TextView).visibility =
                    View.GONE
            adapter.items.clear()
            adapter.setItems(products)
            adapter.notifyDataSetChanged()
        }

        /**
         * Only sets the detail text, formatting libRes with query. Visibility is left to
         * showNoResult, which both callers run right after this.
         */
        fun showNoResultDetail(
                @StringRes libRes: Int,
                query: String?
        ) {
            (findViewCached(R.id.tv_search_product_no_result_detail) as TextView).text =
                    resources.getString(libRes, query)
        }

        /**
         * Shows both no-result texts and hides the list and progress bar; the detail text keeps
         * whatever showNoResultDetail last set.
         */
        fun showNoResult() {
            (findViewCached(R.id.pb_search_product_progress_bar) as ProgressBarMyHome).visibility =
                    View.GONE
            (findViewCached(R.id.rv_searchproduct_result_list) as RecyclerView).visibility =
                    View.GONE
            (findViewCached(R.id.tv_search_product_no_result) as TextView).visibility =
                    View.VISIBLE
            (findViewCached(R.id.tv_search_product_no_result_detail) as TextView).visibility =
                    View.VISIBLE
        }

        init {
            // Inflating with this as the parent attaches the layout as its children, so the
            // lookups below find those views.
            LayoutInflater.from(mContext).inflate(R.layout.layout_list_search_products, this)

            (findViewCached(R.id.rv_searchproduct_result_list) as RecyclerView).layoutManager =
                    LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            (findViewCached(R.id.rv_searchproduct_result_list) as RecyclerView).adapter = adapter
            (findViewCached(R.id.rv_searchproduct_result_list) as RecyclerView).addItemDecoration(
                    DividerDecoration(ContextCompat.getDrawable(context, R.drawable.divider_list)!!)
            )
        }
    }

    /**
     * The search icon closes the screen with the same result as back. The scan icon asks for
     * permissions before opening the scanner.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_toolbar_search -> {
                val returnIntent = Intent()
                returnIntent.putExtra("contentScan", contentScan)
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }
            // openScanner makes its own permission request, so the permission check runs twice
            // before SearchProductAction is invoked.
            R.id.toolbar_search_scan -> onScanningRequested { openScanner() }
            // Retry hides itself and runs the last query again.
            R.id.b_retry -> lastQuery?.let { view.visibility = View.GONE; search(it) }
        }
    }

    private fun openScanner() {
        // SearchProductAction(0, this) is invoked only as the callback of this second permission
        // request.
        onScanningRequested {
            SearchProductAction(0, this).invoke()
        }
    }

    /**
     * Asks for camera and both storage permissions in a single Dexter check and passes
     * onAllGranted to PhotoPermissionListener, together with this activity and
     * EmptyCallback.FIRST.
     */
    private fun onScanningRequested(onAllGranted: () -> Unit) {
        // ask for camera and storage permissions in order to scan a product
        Dexter.withActivity(this)
            .withPermissions(
                listOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            )
            .withListener(
                PhotoPermissionListener(
                    onAllGranted,
                    this,
                    EmptyCallback.FIRST
                )
            )
            .check()
    }

    companion object {
        /**
         * Starting value of contentScan before onCreate reads the intent.
         */
        const val NONE_CODE = 0
    }

}
