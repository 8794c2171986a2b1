/*
 * Builds a brand detail screen from the navigation arguments and the session: brand visuals and
 * description, sub-brands, categories, website links, a loyalty section and a map of the closest
 * stores. onViewCreated fills the static parts and picks the loyalty branch. observeLoyalty
 * subscribes to the repository, and each value it delivers is rendered by showLoyalty according to
 * the loyalty's availability. Every flow started from this screen uses request code 1, so an OK
 * result makes onActivityResult reload the loyalty. The location permission check always ends in
 * fetchClosestStores, which starts the store lookup and binds StoresLoadObserver to
 * viewModel.stores.
 */
package com.talrarix.myhome.ui.brand

import android.Manifest
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.FrameMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.api.load

import com.talrarix.myhome.data.model.adeo.BU
import com.talrarix.myhome.data.model.loyalty.Loyalty
import com.talrarix.myhome.prod.R
import com.talrarix.myhome.ui.globals.SecondaryToolbarView
import com.talrarix.myhome.ui.main.MainActivitySub
import com.google.android.libraries.maps.SupportMapFragment
import com.karumi.dexter.Dexter

import app.brand.detail.BrandDetailFragmentArgs
import app.brand.detail.BrandFeatureAdapter
import app.brand.detail.BrandSubbrandAdapter
import app.brand.detail.BenefitsAdapter
import app.brand.detail.BrandViewModel
import app.brand.detail.CategoriesScrollListener
import app.brand.detail.CountryFlagsAdapter
import app.brand.detail.SubbrandsScrollListener
import app.brand.detail.BrandAdeoClickListener
import app.brand.detail.BrandWebsiteClickListener
import app.brand.detail.CopyDiscountCodeListener
import app.brand.detail.DiscountBarcodeSheet
import app.brand.detail.DiscountBottomSheet
import app.brand.detail.BrandScrollRunnable
import app.brand.detail.StoresLoadObserver
import app.brand.detail.GetClosestStoreCoroutine
import app.brand.detail.HowItWorksFragmentArgs
import app.loyalty.cardform.AddCardFragmentArgs
import app.rating.MessageDialog
import app.ui.base.BaseNavFragment
import app.data.zalnebex.SearchFilters
import app.data.repository.AppUtils
import app.utils.MultiplePermissionListener
import app.data.network.Resource.LoadingState
import app.data.network.Resource.ResourceError
import app.data.network.Resource.ResourceSuccess
import unnamed.BenefitClickListener

import java.net.URI
import java.net.URISyntaxException

import kotlin.jvm.internal.Ref
import kotlin.math.pow

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class BrandDetailFragment :
	BaseNavFragment(R.layout.fragment_brand_detail) {
	/**
	 * Navigation arguments; they carry the brand shown here and an optional loyalty that can be
	 * drawn before the repository answers.
	 */
	val detailState: BrandDetailFragmentArgs by navArgs()

	/**
	 * The destination id is the brand's display label, so two brands with the same label give the
	 * same id.
	 */
	override fun getDestinationId(): String = brand.label

	private val locationManager: LocationManager by inject()
	val sessionStore: SearchFilters by inject()
	/**
	 * Read once, while the fragment is being constructed, from the injected session store. When it
	 * is null, onViewCreated fills nothing, showLoyalty draws nothing and fetchClosestStores
	 * returns at once.
	 */
	private val sessionUser = sessionStore.user
	private val viewModel: BrandViewModel by viewModel()
	/**
	 * Non-null while a barcode sheet is open, which stops a second tap from stacking another
	 * sheet; the sheet's onDismissed callback resets it to null.
	 */
	private var discountDialog: DiscountBarcodeSheet? = null
	/**
	 * Same guard for the loyalty bottom sheet; onLoyaltyBottomSheetDismissed resets it.
	 */
	@JvmField var loyaltyDialog: DiscountBottomSheet? = null
	/**
	 * Keeps the last loyalty LiveData so observeLoyalty can drop its observers before subscribing
	 * again; without this, each reload would add another observer and render every value more than
	 * once.
	 */
	private var loyaltyLiveData: LiveData<*>? = null

	val brand by lazy {
		detailState.brand
	}

	/**
	 * Computed on first access as the first business unit in the session whose brand name equals
	 * this brand's name. It is null when the session has no brands or units or none matches, and
	 * later changes to the session are not seen.
	 */
	val bu: BU? by lazy {
		sessionStore.brands?.bus?.firstOrNull { bu -> bu.brand.name == brand.name }
	}

	/**
	 * Request code 1 comes from onUnlockClicked, onMoreInfoClicked and onAddCardAction alike. On
	 * RESULT_OK the loyalty is fetched again for the unit's code, and the same result and data are
	 * passed on to the host activity.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			bu?.let { observeLoyalty(it.code) }
			activity?.setResult(Activity.RESULT_OK, data)
		}
	}

	@SuppressLint("BinaryOperationInTimber")
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Logs the latest frame timings five seconds after the view is created, when a frame was reported
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// Each frame callback overwrites this with a copy made by the platform's copy
			// constructor, so the delayed log shows only the last frame reported before the five
			// seconds end.
			var metrics: FrameMetrics? = null
			// Created without a Looper, so it uses the current thread's Looper. The frame
			// callbacks and the delayed log then run on that thread and share the captured
			// variable without crossing threads.
			val handler = Handler()
			val listener = Window.OnFrameMetricsAvailableListener { _, frameMetrics, _ -> metrics = FrameMetrics(frameMetrics) }

			val metricsWindow = activity?.window
			metricsWindow?.addOnFrameMetricsAvailableListener(listener, handler)
			handler.postDelayed({
				// Removing throws when the listener was never added (a window without hardware
				// acceleration).
				runCatching { metricsWindow?.removeOnFrameMetricsAvailableListener(listener) }
				val metrics = metrics ?: return@postDelayed
				// getMetric returns nanoseconds, and dividing by 10^6 gives milliseconds: a draw
				// of 4,200,000 ns is logged as 4.2.
				Timber.d("ANIMATION_DURATION: ${metrics.getMetric(FrameMetrics.ANIMATION_DURATION) / 10.0.pow(6.0)}")
				Timber.d("COMMAND_ISSUE_DURATION: ${metrics.getMetric(FrameMetrics.COMMAND_ISSUE_DURATION) / 10.0.pow(6.0)}")
				Timber.d("DRAW_DURATION: ${metrics.getMetric(FrameMetrics.DRAW_DURATION) / 10.0.pow(6.0)}")
				Timber.d("FIRST_DRAW_FRAME: ${metrics.getMetric(FrameMetrics.FIRST_DRAW_FRAME) / 10.0.pow(6.0)}")
				Timber.d("INPUT_HANDLING_DURATION: ${metrics.getMetric(FrameMetrics.INPUT_HANDLING_DURATION) / 10.0.pow(6.0)}")
				Timber.d("LAYOUT_MEASURE_DURATION: ${metrics.getMetric(FrameMetrics.LAYOUT_MEASURE_DURATION) / 10.0.pow(6.0)}")
				Timber.d("SWAP_BUFFERS_DURATION: ${metrics.getMetric(FrameMetrics.SWAP_BUFFERS_DURATION) / 10.0.pow(6.0)}")
				Timber.d("SYNC_DURATION: ${metrics.getMetric(FrameMetrics.SYNC_DURATION) / 10.0.pow(6.0)}")
				Timber.d("TOTAL_DURATION: ${metrics.getMetric(FrameMetrics.TOTAL_DURATION) / 10.0.pow(6.0)}")
				Timber.d("UNKNOWN_DELAY_DURATION: ${metrics.getMetric(FrameMetrics.UNKNOWN_DELAY_DURATION) / 10.0.pow(6.0)}")
			}, 5000)
		}
		// The view itself comes from the base class, which uses the layout id passed to its
		// constructor.
		return super.onCreateView(inflater, container, savedInstanceState)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val window = activity?.window
		// Everything that fills the screen runs only when a session user exists.
		sessionUser?.let { user ->
			if (bu != null) {
				analytics.trackBu(R.string.analytics_brand_display, bu!!)
			} else {
				analytics.trackBrand(R.string.analytics_brand_display, brand)
			}

			requireView().findViewById<TextView>(R.id.tv_toolbar_title).text =
				brand.label
			(requireView().findViewById<SecondaryToolbarView>(R.id.layout_toolbar_sub))
				.returnMethod = SecondaryToolbarView.ReturnMethod.CLOSE

			// The badge and the hero image both come from the brand's visuals, which must be
			// non-null here.
			requireView().findViewById<ImageView>(R.id.iv_brand_badge).load(brand.getVisuals()!!.outlinedBadge)

			requireView().findViewById<TextView>(R.id.tv_brand_name).text = brand.label

			requireView().findViewById<ImageView>(R.id.iv_brand_showcase).load(brand.getVisuals()!!.hero)

			// The toolbar's top margin becomes the status bar height, so it sits below a status
			// bar that the window draws transparent further down.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
				val lp =
					(requireView().findViewById<SecondaryToolbarView>(R.id.layout_toolbar_sub).layoutParams as ViewGroup.MarginLayoutParams)
				lp.setMargins(
					0,
					AppUtils.getStatusBarHeight(requireContext()),
					0,
					0
				)
			}

			// Both animators run from their start value over 1000 ms. They are only set to play
			// time 0 here and then handed to BrandScrollRunnable.
			val colorAnimator = ValueAnimator.ofArgb(
				ContextCompat.getColor(requireContext(), R.color.transparent),
				ContextCompat.getColor(requireContext(), R.color.white)
			)

			colorAnimator.duration = 1000
			colorAnimator.setEvaluator(ArgbEvaluator())
			colorAnimator.currentPlayTime = 0

			val backgroundAnimator = ValueAnimator.ofFloat(0f, 1f)
			backgroundAnimator.duration = 1000
			backgroundAnimator.currentPlayTime = 0

			// On API 23 and above the translucent flag is swapped for a window-drawn bar, the
			// system UI flags are reset to 0 and the bar colour is made transparent. The content
			// root's first child is then set to fit system windows so its content is laid out
			// clear of the bars.
			if (window != null && Build.VERSION.SDK_INT >= 23) {
				window.run {
					clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
					addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
					decorView.systemUiVisibility = 0
					statusBarColor = ContextCompat.getColor(activity as Activity, R.color.transparent)
				}
				((activity?.findViewById<View>(android.R.id.content)) as? ViewGroup)?.let { content -> content.getChildAt(0)?.fitsSystemWindows = true }
			}

			// Posting delays the runnable until after the current layout pass, so it runs on a
			// view that is already attached and measured.
			view.post(BrandScrollRunnable(this, colorAnimator, backgroundAnimator, window))

			// The brand's pairing with the user decides the loyalty section below: null or no
			// loyalty hides it all, unsupported shows "coming soon", and otherwise the loyalty is
			// observed.
			val pair = detailState.brand.userBU(user)

			requireView().findViewById<BrandBenefitsHeroView>(R.id.bhv_brand_benefit_hero).setBrand(
				brand)

			// A local copy of the lazy property: a delegated property can't be smart-cast, while
			// this val lets currentBu.webSiteURL be used directly after its null check.
			val currentBu = bu
			requireView().findViewById<BrandDescriptionView>(R.id.bdv_brand_description).apply descriptionView@{
				// Inside brand.apply, names such as nbStores, description and countries come from
				// the brand, while findViewById and context come from the description view.
				this@BrandDetailFragment.brand.apply {
					// The count and a localized word are joined by a space, so 120 stores give
					// "120 " followed by the stores string.
					if (nbStores != null) {
						findViewById<TextView>(R.id.tv_stores_label).text =
							String.format(
								"%s %s",
								nbStores,
								context.getString(R.string.data_type_stores)
							)
						findViewById<TextView>(R.id.tv_stores_label).visibility = View.VISIBLE
					} else {
						findViewById<TextView>(R.id.tv_stores_label).visibility = View.GONE
					}

					findViewById<TextView>(R.id.tv_information_content).text = description

					if (nbEmployees != null) {
						findViewById<TextView>(R.id.tv_employee_numbers).text =
							String.format(
								"%s %s",
								nbEmployees,
								context.getString(R.string.data_type_employees)
							)
						findViewById<TextView>(R.id.tv_employee_numbers).visibility = View.VISIBLE
					} else {
						findViewById<TextView>(R.id.tv_employee_numbers).visibility = View.GONE
					}

					findViewById<RecyclerView>(R.id.rv_countries).run {
						// Eight columns per row, so 20 country flags take three rows.
						layoutManager =
							GridLayoutManager(
								context,
								8
							)
					}
					findViewById<RecyclerView>(R.id.rv_countries).adapter =
						CountryFlagsAdapter(context).apply {
							setItems(countries)
							notifyDataSetChanged()
						}
					// The sub-brands block is shown only for a non-null, non-empty list, and its
					// adapter gets just the picture URLs.
					if (!subBrands.isNullOrEmpty()) {
						findViewById<Group>(R.id.g_subbrands).visibility = View.VISIBLE

						findViewById<RecyclerView>(R.id.rv_subbrands_list).run {
							adapter = BrandSubbrandAdapter().apply {
								setItems(subBrands.map { it.pictureURL })
							}
							// Each scroll listener gets its own new boolean holder, starting
							// false.
							addOnScrollListener(SubbrandsScrollListener(
								Ref.BooleanRef(), this@descriptionView, currentBu, this@apply)
							)
						}
					}else{
						findViewById<Group>(R.id.g_subbrands).visibility = View.GONE
					}

					if (categories.isNotEmpty()) {
						findViewById<Group>(R.id.g_categories).visibility = View.VISIBLE
						findViewById<RecyclerView>(R.id.rv_categories_list).run {
							adapter = BrandFeatureAdapter().apply {
								// Category cells receive pairs of title and picture URL, in the
								// order of the brand's categories.
								setItems(categories.map { it.title to it.pictureURL })
							}
							addOnScrollListener(
								CategoriesScrollListener(
								Ref.BooleanRef(), this@descriptionView, currentBu, this@apply)
							)
						}
					}else{
						findViewById<Group>(R.id.g_categories).visibility = View.GONE
					}

					if (adeoWebSiteURL != null) {
						findViewById<TextView>(R.id.tv_websites_links_adeo).visibility =
							View.VISIBLE
						findViewById<TextView>(R.id.tv_websites_links_adeo).setOnClickListener(
							BrandAdeoClickListener(this@descriptionView, this@BrandDetailFragment.brand, currentBu)
						)
					} else {
						// INVISIBLE rather than GONE, so the missing link still takes up its space
						// in the layout.
						findViewById<TextView>(R.id.tv_websites_links_adeo).visibility =
							View.INVISIBLE
					}

					if (currentBu?.webSiteURL != null) {
						findViewById<TextView>(R.id.tv_websites_links_own).visibility = View.VISIBLE
						// Shows the site's domain without "www.", or the raw URL when it can't be parsed
						findViewById<TextView>(R.id.tv_websites_links_own).text =
							try {
								URI(currentBu.webSiteURL).host?.run {
									if (startsWith("www.")) {
										substring(4)
									} else {
										this
									}
								} ?: currentBu.webSiteURL
							} catch (e: URISyntaxException) {
								currentBu.webSiteURL
							}
						findViewById<TextView>(R.id.tv_websites_links_own).setOnClickListener(
							BrandWebsiteClickListener(this@descriptionView, currentBu)
						)
					} else {
						findViewById<TextView>(R.id.tv_websites_links_own).visibility =
							View.INVISIBLE
					}
				}
			}

			if (pair != null && pair.hasLoyalty) {
				if (!pair.isSupported) {
					requireView().findViewById<BrandBenefitsComingSoonView>(R.id.v_coming_soon).setBrand(
						detailState.brand)
					requireView().findViewById<BrandBenefitsComingSoonView>(R.id.v_coming_soon).visibility =
						View.VISIBLE
					requireView().findViewById<BrandPointsAndBenefitsView>(R.id.bbp_brand_benefits_points).visibility =
						View.GONE
					requireView().findViewById<BrandBenefitsHeroView>(R.id.bhv_brand_benefit_hero).visibility =
						View.GONE
					requireView().findViewById<TextView>(R.id.tv_more_info).visibility = View.GONE
				} else {
					observeLoyalty(pair.code)
					// The fragment is not yet started, so the observer's first value arrives after
					// this call. Meanwhile the loyalty from the arguments is drawn at once and
					// then replaced by the repository's result.
					detailState.loyalty?.let { showLoyalty(it) }
					requireView().findViewById<BrandBenefitsComingSoonView>(R.id.v_coming_soon).visibility =
						View.GONE
				}
			} else {
				requireView().findViewById<BrandBenefitsComingSoonView>(R.id.v_coming_soon).visibility =
					View.GONE
				requireView().findViewById<BrandPointsAndBenefitsView>(R.id.bbp_brand_benefits_points).visibility =
					View.GONE
				requireView().findViewById<BrandBenefitsHeroView>(R.id.bhv_brand_benefit_hero).visibility =
					View.GONE
				requireView().findViewById<TextView>(R.id.tv_more_info).visibility = View.GONE
			}

			requireView().findViewById<FrameLayout>(R.id.iv_toolbar_back).setOnClickListener {
				activity?.onBackPressed()
			}

			// The small map goes where StoresLoadObserver looks for it, in the activity's fragments;
			// a <fragment> tag would add it while that manager is moving its own fragments.
			activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.mapView, SupportMapFragment())?.commit()

			// All three callbacks given to the permission listener make the same call, so stores
			// are fetched whatever the outcome of the check. Whether a real position is used is
			// decided later, in fetchClosestStores.
			Dexter.withActivity(activity as Activity)
				.withPermissions(
					Manifest.permission.ACCESS_COARSE_LOCATION,
					Manifest.permission.ACCESS_FINE_LOCATION
				)
				.withListener(MultiplePermissionListener(
					{ fetchClosestStores() },
					{ fetchClosestStores() },
					{ fetchClosestStores() }
				))
				.check()

		}
	}

	/**
	 * Draws the loyalty section and does nothing without a business unit or a session user.
	 * ToActivate, ToCreate and Waiting show a preview with an unlock button; Available shows the
	 * benefit hero and the points view; any other availability leaves the views as they are.
	 */
	fun showLoyalty(loyalty: Loyalty) {
		if (bu == null) {
			return
		}
		sessionUser?.let {
			requireView().findViewById<LoadingView>(R.id.lv_brand_retry).visibility = View.GONE
			when (val availability = loyalty.availability) {
				is Loyalty.Availability.ToActivate,
				is Loyalty.Availability.ToCreate,
				is Loyalty.Availability.Waiting -> {
					// A null summary hides the preview list instead of leaving an old adapter in
					// it.
					val benefits = loyalty.summary
					benefits?.let {
						requireView()
							.findViewById<RecyclerView>(R.id.rv_benefits_previews).adapter =
							BenefitsAdapter().apply {
								setItems(benefits)
								notifyDataSetChanged()
							}
						requireView().findViewById<RecyclerView>(R.id.rv_benefits_previews).visibility =
							View.VISIBLE
					} ?: requireView().findViewById<RecyclerView>(R.id.rv_benefits_previews).run {
						visibility = View.GONE
					}
					requireView().findViewById<TextView>(R.id.tv_more_info).visibility = View.GONE
					requireView().findViewById<View>(R.id.bbpv_benefits_preview).visibility =
						View.VISIBLE
					// The unlock label is a format string filled with the brand's label.
					requireView().findViewById<Button>(R.id.b_loyalty_unlock).text = getString(R.string.unlock, brand.label)
					requireView().findViewById<Button>(R.id.b_loyalty_unlock)
						.setOnClickListener { onUnlockClicked(loyalty) }
					requireView().findViewById<TextView>(R.id.tv_more_preview_info)
						.setOnClickListener { onMoreInfoClicked(loyalty) }
				}
				Loyalty.Availability.Available -> {
					requireView().findViewById<BrandBenefitsHeroView>(R.id.bhv_brand_benefit_hero)
						.run {
							// Each benefit field controls its own row: an empty or null title or
							// subtitle hides that row, and a null promotional code hides the code
							// row.
							loyalty.benefit?.let { benefit ->
								if (!benefit.title.isNullOrEmpty()) {
									findViewById<TextView>(R.id.tv_benefit_title).visibility =
										View.VISIBLE
									findViewById<TextView>(R.id.tv_benefit_title).text = benefit.title
								} else {
									findViewById<TextView>(R.id.tv_benefit_title).visibility =
										View.GONE
								}

								if (!benefit.subTitle.isNullOrEmpty()) {
									findViewById<TextView>(R.id.tv_benefit_subtitle).visibility =
										View.VISIBLE
									findViewById<TextView>(R.id.tv_benefit_subtitle).text =
										benefit.subTitle
								} else {
									findViewById<TextView>(R.id.tv_benefit_subtitle).visibility =
										View.GONE
								}

								if (benefit.promotionalCode != null) {
									findViewById<TextView>(R.id.tv_benefit_code).visibility =
										View.VISIBLE
									findViewById<TextView>(R.id.tv_benefit_code).text =
										context.resources.getString(
											R.string.code,
											benefit.promotionalCode
										)

									// Tapping the code is handled by CopyDiscountCodeListener,
									// which receives the hero view, analytics and the benefit.
									findViewById<TextView>(R.id.tv_benefit_code).setOnClickListener(
										CopyDiscountCodeListener(
											this, analytics, benefit
										)
									)
								} else {
									findViewById<TextView>(R.id.tv_benefit_code).visibility =
										View.GONE
								}

								// A website action wins over a phone action when both are
								// complete; the listener gets 0 in the website branch and 1 in the
								// phone branch. The analytics screen is tracked when the action is
								// shown, not when it is tapped.
								if (benefit.websiteUrlDescription != null
									&& benefit.websiteUrl != null
								) {
									findViewById<TextView>(R.id.tv_benefit_action).visibility =
										View.VISIBLE
									findViewById<TextView>(R.id.tv_benefit_action).text =
										benefit.websiteUrlDescription

									findViewById<TextView>(R.id.tv_benefit_action).setOnClickListener(
										BenefitClickListener(
											0, this, benefit
										)
									)
									analytics.trackScreen(R.string.analytics_brand_benefit_website, null)
								} else if (benefit.phoneNumber != null &&
									benefit.phoneNumberDescription != null
								) {
									findViewById<TextView>(R.id.tv_benefit_action).visibility =
										View.VISIBLE
									findViewById<TextView>(R.id.tv_benefit_action).text =
										benefit.phoneNumberDescription

									findViewById<TextView>(R.id.tv_benefit_action).setOnClickListener(
										BenefitClickListener(
											1, this, benefit
										)
									)
									analytics.trackScreen(R.string.analytics_brand_benefit_phone, null)
								} else {
									findViewById<TextView>(R.id.tv_benefit_action).visibility =
										View.GONE
								}
							}
								?: run {
									visibility = View.GONE
								}
						}
					requireView().findViewById<BrandBenefitsHeroView>(R.id.bhv_brand_benefit_hero).visibility =
						View.VISIBLE
					requireView().findViewById<View>(R.id.bbpv_benefits_preview).visibility =
						View.GONE

					requireView().findViewById<TextView>(R.id.tv_more_info).apply {
						visibility = View.VISIBLE
						setOnClickListener { onMoreInfoClicked(loyalty) }
					}

					// Without progress the points view is hidden; with progress it receives the
					// business unit, the loyalty and both discount callbacks.
					loyalty.progress?.let { progress ->
						requireView().findViewById<BrandPointsAndBenefitsView>(R.id.bbp_brand_benefits_points).visibility =
							View.VISIBLE
						requireView().findViewById<BrandPointsAndBenefitsView>(R.id.bbp_brand_benefits_points).setBrand(
							bu!!)
						requireView().findViewById<BrandPointsAndBenefitsView>(R.id.bbp_brand_benefits_points)
							.setLoyalty(loyalty)
						requireView().findViewById<BrandPointsAndBenefitsView>(R.id.bbp_brand_benefits_points)
							.setOnDiscountClickListener { view, item ->
								analytics.trackScreen(R.string.analytics_brand_discount_item, null)

								// A new barcode sheet is built only when none is open, sized from
								// the tapped item view's height and width and tied to the
								// loyalty's unit.
								discountDialog ?: run {
									discountDialog = DiscountBarcodeSheet(
										view.height,
										view.width,
										item,
										loyalty.bu
									).apply {
										onDismissed = {
											discountDialog = null
										}
									}
									discountDialog?.show(
										childFragmentManager,
										this@BrandDetailFragment.javaClass.simpleName
									)
									analytics.trackScreen(R.string.analytics_brand_discount_display, null)
								}
							}
						requireView().findViewById<BrandPointsAndBenefitsView>(R.id.bbp_brand_benefits_points)
							.setOnDiscountTranformClickListener { view, item ->
								loyaltyDialog ?: run {
									loyaltyDialog = DiscountBottomSheet(
										view.height,
										view.width,
										item
									).apply {
										onDismiss = ::onLoyaltyBottomSheetDismissed
										onAddCard = { onAddCardAction(item) }
									}

									loyaltyDialog?.show(
										childFragmentManager,
										this@BrandDetailFragment.javaClass.simpleName
									)
								}
							}
					} ?: requireView().findViewById<BrandPointsAndBenefitsView>(R.id.bbp_brand_benefits_points).run {
						visibility = View.GONE
					}
				}
				else -> Unit
			}
		}
	}

	/**
	 * Swaps any earlier subscription for one on getLoyalty(code). Success draws through
	 * showLoyalty, loading hides the loyalty views and shows the spinner, and an error shows the
	 * message with a retry that calls this method again. Null resources are ignored.
	 */
	fun observeLoyalty(code: Int) {
		loyaltyLiveData?.removeObservers(this)
		viewModel.loyaltyRepository.getLoyalty(code).also { loyaltyLiveData = it }.observe(this) { resource ->
			resource?.let {
				when (it) {
					is ResourceSuccess -> showLoyalty(it.data)
					is LoadingState -> {
						requireView().findViewById<TextView>(R.id.tv_more_info).visibility =
							View.GONE
						requireView().findViewById<BrandBenefitsHeroView>(R.id.bhv_brand_benefit_hero).visibility =
							View.GONE
						requireView().findViewById<BrandPointsAndBenefitsView>(R.id.bbp_brand_benefits_points).visibility =
							View.GONE
						requireView().findViewById<View>(R.id.bbpv_benefits_preview).visibility =
							View.GONE
						requireView().findViewById<LoadingView>(R.id.lv_brand_retry).showLoading()
					}
					is ResourceError -> {
						requireView().findViewById<LoadingView>(R.id.lv_brand_retry)
							.showThrowableError(
								it.throwable,
								getString(R.string.error_no_loyalty, brand.label)
							)
						requireView().findViewById<LoadingView>(R.id.lv_brand_retry)
							.setOnRetryClickListener { observeLoyalty(code) }
						requireView().findViewById<TextView>(R.id.tv_more_info).visibility =
							View.GONE
						requireView().findViewById<BrandBenefitsHeroView>(R.id.bhv_brand_benefit_hero).visibility =
							View.GONE
						requireView().findViewById<BrandPointsAndBenefitsView>(R.id.bbp_brand_benefits_points).visibility =
							View.GONE
						requireView().findViewById<View>(R.id.bbpv_benefits_preview).visibility =
							View.GONE
					}
				}
			}
		}
	}

	/**
	 * A Waiting loyalty only shows its message in a dialog. Any other case opens the
	 * loyalty-creation flow with "bu" and "loyalty" in the bundle and slides it up from the
	 * bottom; an OK result reloads the loyalty through onActivityResult.
	 */
	private fun onUnlockClicked(loyalty: Loyalty) {
		analytics.trackScreen(R.string.analytics_brand_activate_account, null)

		if (loyalty.availability is Loyalty.Availability.Waiting) {
			MessageDialog(
				activity as Activity,
				R.drawable.icons_popin_card,
				(loyalty.availability as Loyalty.Availability.Waiting).message.text,
				(loyalty.availability as Loyalty.Availability.Waiting).message.title,
				null, null, true, 0
			).apply {
				onPrimaryAction = { dismiss() }
			}.show()
		} else {
			startActivityForResult(
				activity?.let { dialogActivity ->
					val bundle = Bundle().apply {
						putParcelable("bu", bu!!)
						putParcelable("loyalty", loyalty)
					}
					Intent(dialogActivity, MainActivitySub::class.java).apply {
						putExtra("direction", MainActivitySub.Destination.LOYALTY_CREATE)
						putExtra("bundle", bundle)
					}
				}, 1
			)
			activity?.overridePendingTransition(
				R.anim.activity_in_y_bottom,
				R.anim.stay
			)
		}
	}

	/**
	 * Tracks analytics against the unit when one exists and against the brand otherwise, then
	 * opens the how-it-works flow with request code 1, the same code as the other flows.
	 */
	private fun onMoreInfoClicked(loyalty: Loyalty) {
		if (bu != null) {
			analytics.trackBu(R.string.analytics_brand_hiw, bu!!)
		} else {
			analytics.trackBrand(R.string.analytics_brand_hiw, brand)
		}

		startActivityForResult(
			activity?.let { dialogActivity ->
				val bundle = HowItWorksFragmentArgs(bu!!, loyalty).toBundle()
				Intent(dialogActivity, MainActivitySub::class.java).apply {
					putExtra("direction", MainActivitySub.Destination.HIW)
					putExtra("bundle", bundle)
				}
			}, 1
		)
	}

	private fun onLoyaltyBottomSheetDismissed() {
		loyaltyDialog = null
	}

	/**
	 * Analytics use the brand of the loyalty's own unit, which can differ from the brand shown on
	 * this screen.
	 */
	private fun onAddCardAction(loyalty: Loyalty) {
		val brand = loyalty.bu.brand

		analytics.trackScreen(R.string.analytics_loyalty_add_card, null)
		analytics.trackBrand(R.string.analytics_loyalty_add_card, brand)

		AddCardFragmentArgs(loyalty.bu, loyalty).run {
			startActivityForResult(
				activity?.let { dialogActivity ->
					Intent(dialogActivity, MainActivitySub::class.java).apply {
						putExtra("direction", MainActivitySub.Destination.LOYALTY_ADD_CARD)
						putExtra("bundle", toBundle())
					}
				}, 1
			)
		}
	}


	/**
	 * Returns early without a session user. The location lookup is given the injected location
	 * manager together with the user.
	 */
	private fun fetchClosestStores() {
		if (sessionUser == null) return
		activity?.let {
			val userLoc = AppUtils.getUserLocation(it,
				locationManager to sessionUser
			)
			Timber.d("get Closest stores")
			viewModel.viewModelScope.launch {
				// Launched in the ViewModel's scope, so it is tied to the ViewModel's lifetime,
				// not the view's. When the location is not real, null is passed and the lookup
				// works without a position.
				GetClosestStoreCoroutine(viewModel, if (userLoc.isRealLocation) userLoc else null, brand).loadClosestStores()
			}
			// Results reach the fragment through this observer, which is bound to the fragment's
			// lifecycle and replaces the one of an earlier view.
			viewModel.stores.removeObservers(this@BrandDetailFragment)
			viewModel.stores.observe(this@BrandDetailFragment, StoresLoadObserver<Any>(this@BrandDetailFragment, it, userLoc))
		}
	}

	/**
	 * A fixed screen name for this brand screen.
	 */
	fun screenName(): String = "Brand"

	override fun shouldNavigateOnResume(): Boolean = false
}
