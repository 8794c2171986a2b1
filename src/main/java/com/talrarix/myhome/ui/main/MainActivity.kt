/*
 * Hosts the main screen: a non-swipeable pager of four fragments driven by a bottom navigation
 * bar, a card dialog, a first-run tutorial overlay and an unread-notification badge. onCreate
 * wires these up in order. It binds the badge to the bar, registers a local broadcast receiver,
 * fills the pager adapter and connects bar selections to pager positions. Last, it handles any
 * push payload carried by the launching intent. View models report state back through LiveData
 * observers, and ResultObserver turns refresh and tab signals into badge updates, while results
 * from child screens arrive in onActivityResult as redirects, reloads or the tutorial.
 */
package com.talrarix.myhome.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import app.data.network.Resource.ResourceError as Failure
import app.data.network.Resource.ResourceSuccess as Success
import app.ui.base.LogoutAwareActivity as BaseActivity
import app.discover.brands.DiscoverFragment as BrandsFragment
import app.loyalty.cards.LoyaltyCardsDialog as CardFragment
import app.main.ui.NotificationsViewModel as MainViewModel
import app.main.ui.HomeViewModel as UserViewModel
import app.main.ui.MainPageChangeListener
import app.main.ui.getUserInformation
import app.main.ui.readNotification
import app.loyalty.cardform.DiscountsFragment
import app.feedback.ui.FeedbackDetailFragmentArgs2 as FeedbackDetailsArgs
import app.notification.list.NotificationsFragment
import app.ui.tutorial.TutorialPagerAdapter
import app.ui.receipts.ReceiptsFragment as ProductsFragment
import app.ui.receipts.ReceiptFragmentArgs as ReceiptDetailsArgs
import app.ui.DebouncedClickListener as SafeClickListener
import unnamed.BrandIssueDialogAction
import com.talrarix.myhome.MyHomeApplication
import com.talrarix.myhome.data.model.adeo.BU
import com.talrarix.myhome.BuildConfig
import com.talrarix.myhome.prod.R
import com.talrarix.myhome.ui.webview.WebviewActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import kotlinx.android.synthetic.main.activity_main.*
import me.leolin.shortcutbadger.ShortcutBadger
import org.jetbrains.anko.intentFor
import org.koin.androidx.viewmodel.ext.android.viewModel
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView
import timber.log.Timber
import kotlin.math.abs

class MainActivity : BaseActivity(R.layout.activity_main) {
  /**
   * Set in onCreate before the pager uses it; reading it earlier throws because it is lateinit.
   */
  lateinit var mAdapter: MainPagerAdapter
  /**
   * Bound in onCreate to the bar item at index 3 and cleared in onDestroy, so badge updates that
   * arrive later do nothing through the safe calls.
   */
  private var notificationBadge: Badge? = null

  val userViewModel: UserViewModel by viewModel()
  val mainViewModel: MainViewModel by viewModel()

  @Suppress("UNCHECKED_CAST")
  private val notificationData: HashMap<String, Any?>? by lazy {
    intent.extras?.get("notification") as HashMap<String, Any?>?
  }
  private var autoRedirectEnabled = true

  /**
   * With a brand, stores it in the main view model before switching the bar to item 1; with null
   * only the tab changes. The switch is skipped when item 1 is already current.
   */
  fun redirectToBrand(bu: BU? = null) {
    bu?.let {
      mainViewModel.brandsState.value = bu
    }
    if (navigation.currentItem != 1) {
      navigation.currentItem = 1
    }
  }

  /**
   * Points the tutorial overlay at four views, each with a size factor, fills its pager with four
   * image, title and text pages, and shows it. The dismiss callback is attached only when given,
   * and an analytics event is sent on every call.
   */
  fun showOnboarding(onDismiss: (() -> Unit)? = null) {
    val spots = listOf(
      Pair(findViewById<View>(R.id.navigation_discounts), 0.5f),
      Pair(findViewById<View>(R.id.v_card_border), 0.7f),
      Pair(findViewById<View>(R.id.navigation_products), 0.5f),
      Pair(findViewById<View>(R.id.navigation_adeo), 0.5f)
    )
    svp_tutorial.addSpots(spots)

    val adapter = TutorialPagerAdapter(
      this, arrayListOf(
        Triple(R.drawable.tuto_img_2, R.string.main_onboarding_title_1, R.string.main_onboarding_text_1),
        Triple(R.drawable.tuto_img_1, R.string.main_onboarding_title_2, R.string.main_onboarding_text_2),
        Triple(R.drawable.tuto_img_3, R.string.main_onboarding_title_3, R.string.main_onboarding_text_3),
        Triple(R.drawable.tuto_img_4, R.string.main_onboarding_title_4, R.string.main_onboarding_text_4)
      )
    )

    // The inner pager is looked up by id inside the overlay; if it is not found, both lines do
    // nothing.
    svp_tutorial.findViewById<ViewPager>(R.id.vp_pager)?.adapter = adapter
    svp_tutorial.findViewById<ViewPager>(R.id.vp_pager)?.setPageTransformer(false, TutorialPageTransformer())
    onDismiss?.let {
      svp_tutorial.setOnDismissListener(it)
    }
    svp_tutorial.show()
    userSession.trackEvent(getString(R.string.analytics_onboarding), null)
  }

  /**
   * Fades each tutorial page as it moves off centre and slides its image by only part of the page
   * movement.
   */
  private class TutorialPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(view: View, position: Float) {
      val imgTitle = view.findViewById<ImageView>(R.id.iv_tuto_image)
      val textViewTitle = view.findViewById<TextView>(R.id.tv_tuto_title)
      val textViewMessage = view.findViewById<TextView>(R.id.tv_tuto_message)

      // Alpha is 1 at the centre and 0 half a page away; at position 0.25 it is 0.5, and at ±1 it
      // reaches -1.
      val alpha = 1 - 2 * abs(position)
      textViewMessage.alpha = alpha
      textViewTitle.alpha = alpha
      imgTitle.alpha = alpha

      // The image moves by 30% of the page width per page of offset: on a 1000 px page at position
      // 0.25 it shifts 75 px.
      val offset = (view.width * 0.3)
      imgTitle.translationX = (position * offset).toFloat()
    }
  }

  /**
   * Only successful results are inspected, and the request code is ignored. Branches are tested in
   * order, so when several extras are set only the first true one acts. A loyalty redirect without
   * a brand extra does nothing, and results matching no branch go to the base class.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (resultCode == RESULT_OK) {
      when {
        data?.getBooleanExtra("REDIRECT_TO_LOYALTY_EXTRA", false) ?: false -> {
          data?.getParcelableExtra<BU>("BRAND_REDIRECT_EXTRA")?.let {
            redirectToBrand(it)
          }
        }
        data?.getBooleanExtra(RECEIPT_RELOAD_USER_PICTURE_EXTRA, false) ?: false -> {
          userViewModel.getUserInformation()
        }
        data?.getBooleanExtra("REDIRECT_TO_MAIN_SHOWCASE_EXTRA", false) == true -> {
          showOnboarding()
        }
        data?.getBooleanExtra("REFRESH_CARD_EXTRA", false) == true -> {
          mainViewModel.loadingState.value = true
        }
        else -> super.onActivityResult(requestCode, resultCode, data)
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Set badge
    val badge = QBadgeView(this)
      .setGravityOffset(20f, 0f, true)
      .bindTarget(navigation.getBottomNavigationItemView(3))
      .setShowShadow(false)
    notificationBadge = badge

    // Clear notifications
    NotificationManagerCompat.from(this).cancelAll()

    // Registered here and unregistered in onDestroy, so the receiver stays active for the whole
    // life of the activity, not only while it is visible.
    val bcManager = LocalBroadcastManager.getInstance(this)
    bcManager.registerReceiver(notificationReceiver, notificationFilter)

    // Requests user data once; both observers below react to every result.
    userViewModel.getUserInformation()
    // Copies each successful user result into the main view model; other states are ignored here.
    userViewModel.userStateLiveData.observe(this, {
      when (it) {
        is Success -> mainViewModel.userState.value = it.data
        else -> {
        }
      }
    })

    // While auto redirect is on, a user whose customer id list is empty is sent to bar item 1 on
    // every successful result. Errors go to the base class handler with the pager as the anchor
    // view.
    userViewModel.userStateLiveData.observe(this, {
      when (it) {
        is Success -> if (autoRedirectEnabled && session.user?.customerIds?.isEmpty() == true) {
          navigation.currentItem = 1
        }
        is Failure -> handleError(it.error, viewpager)
        else -> {
        }
      }
    })
    // Pages change only through the bottom bar. An offscreenPageLimit of 3 keeps all four
    // fragments alive, so switching tabs does not recreate them.
    viewpager.setSwipeEnabled(false)
    viewpager.offscreenPageLimit = 3
    mAdapter = MainPagerAdapter(supportFragmentManager)
    // Adapter positions follow the call order: 0 products, 1 discounts, 2 notifications, 3 brands.
    // The selection listener and the receiver's check for position 2 rely on this order.
    mAdapter.addPage(ProductsFragment(), R.string.title_products, R.id.navigation_products)
    mAdapter.addPage(DiscountsFragment(), R.string.title_discounts, R.id.navigation_discounts)
    mAdapter.addPage(
      NotificationsFragment(),
      R.string.title_notifications,
      R.id.navigation_notifications
    )
    mAdapter.addPage(BrandsFragment(), R.string.adeo, R.id.navigation_adeo)
    viewpager.adapter = mAdapter
    viewpager.addOnPageChangeListener(MainPageChangeListener(this))
    navigation.setOnNavigationItemSelectedListener(getOnItemSelectedListener())

    // getFont can throw for a missing resource or return null, which the !! turns into an
    // exception; in both cases the default typeface is used.
    val customFont = try {
      ResourcesCompat.getFont(this, R.font.inter_semibold)!!
    } catch (t: Exception) {
      Typeface.DEFAULT
    }
    navigation.setTypeface(customFont)
    navigation.setTextSize(10.0f)

    (navigation as BottomNavigationView).itemIconTintList = null
    // Shifting modes and animation are turned off, and item 0 is selected at start.
    navigation.enableShiftingMode(false)
    navigation.enableItemShiftingMode(false)
    navigation.enableAnimation(false)
    navigation.currentItem = 0

    (0 until navigation.childCount).forEach { i ->
      val menuView: BottomNavigationMenuView = navigation.getChildAt(i) as BottomNavigationMenuView
      (0 until menuView.childCount).forEach { j ->
        val item = menuView.getChildAt(j) as? BottomNavigationItemView
          ?: (menuView.getChildAt(j) as? ViewGroup)?.getChildAt(0) as? BottomNavigationItemView
        // An item may be a direct child of the menu view or wrapped one level down in a ViewGroup.
        // In both cases its large label loses its padding, and children matching neither shape are
        // skipped.
        item?.let {
          val label = it.findViewById<View>(R.id.navigation_bar_item_large_label_view)
          if (label is TextView) {
            label.setPadding(0, 0, 0, 0)
          }
        }
      }
    }
    // Only one card dialog is opened from the card button
    var cardFragment: CardFragment? = null
    // The captured local cardFragment stops a second dialog from opening while one is shown. The
    // dismiss callback resets it to null, so the next click opens a new dialog.
    iv_card.setOnClickListener(SafeClickListener(iv_card) {
      if (cardFragment == null) {
        userSession.trackEvent(getString(R.string.analytics_main_tab_card), null)
        userSession.trackEvent(getString(R.string.analytics_card_display), null)
        cardFragment = CardFragment()
        cardFragment?.onDismissed = { cardFragment = null }
        cardFragment?.onBrandSelected = BrandIssueDialogAction(0, this)
        cardFragment?.onOtherBrandSelected = BrandIssueDialogAction(1, this)
        cardFragment?.show(supportFragmentManager, javaClass.simpleName)
      }
    })

    // Any emission from openDiscounts switches to item 1 without changing the stored brand.
    mainViewModel.openDiscounts.observe(this, {
      redirectToBrand()
    })
    // Kind 1 hides the badge and clears the launcher count whenever tabState emits true.
    mainViewModel.tabState.observe(this, ResultObserver(1, this))
    // A notification payload opens the matching detail screen; a target id that is null or the
    // literal string "null" opens nothing. The type is compared in lower case, and unknown types
    // go straight to the read handling below.
    notificationData?.let {
      Timber.d(it.toString())
      when ((it["notificationType"] as String?)?.toLowerCase()) {
        "purchase" -> {
          if (!listOf("null", null).contains(it["receiptId"])) {
            startActivityForResult(
              intentFor<MainActivitySub>(
                "direction" to MainActivitySub.Destination.RECEIPT,
                "bundle" to ReceiptDetailsArgs(null, it["receiptId"] as String).toBundle()
              ), RECEIPT_RELOAD_USER_PICTURE_REQUEST
            )
          }
        }
        "comment", "like" -> {
          if (!listOf("null", null).contains(it["feedbackId"])) {
            startActivityForResult(
              intentFor<MainActivitySub>(
                "direction" to MainActivitySub.Destination.FEEDBACK_DETAIL,
                "bundle" to FeedbackDetailsArgs(null, null, it["feedbackId"]!! as String).toBundle()
              ), RECEIPT_RELOAD_USER_PICTURE_REQUEST
            )
          }
        }
        "common" -> {
          if (!listOf("null", null).contains(it["redirectUrl"])) {
            startActivityForResult(
              intentFor<WebviewActivity>(
                "url" to it["redirectUrl"],
                "title" to it["title"]
              ), RECEIPT_RELOAD_USER_PICTURE_REQUEST
            )
          }
        }
      }
      (it["notificationId"] as String?)?.let { id ->
        userViewModel.readNotification(id)
        // After the notification is marked read, the badge is refreshed once refreshStateLiveData
        // emits true. With no notification id, or no payload at all, the badge is refreshed
        // directly.
        userViewModel.refreshStateLiveData.observe(this, ResultObserver(0, this))
      } ?: updateNotificationBadge()
    } ?: updateNotificationBadge()
    // Adds one to the stored launch count on every onCreate, including recreation after a
    // configuration change.
    networkStatus.setLaunchCount(networkStatus.getLaunchCount() + 1)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Clearing the badge field stops later count results from touching a destroyed view; the
    // receiver is unregistered to match the registration in onCreate.
    notificationBadge = null
    val bcManager = LocalBroadcastManager.getInstance(this)
    bcManager.unregisterReceiver(notificationReceiver)
  }

  override fun onResume() {
    super.onResume()
    // Re-read on every resume, so a change to the system notification setting made while the
    // activity was in the background is picked up.
    mainViewModel.notificationsEnabled.value = mainViewModel.notificationsManagerCompat.areNotificationsEnabled()
  }

  private val notificationFilter = IntentFilter("com.talrarix.myhome.broadcast.notification")
  private val notificationReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      val app = application as MyHomeApplication

      // When the notifications page at position 2 is showing, that page is told to reload instead
      // of the badge being updated.
      if (viewpager.currentItem == 2) {
        mainViewModel.notificationsChanged.value = true
      } else {
        updateNotificationBadge()
      }
    }
  }

  override fun onStart() {
    super.onStart()
    // Posting to the container waits until it has been laid out, and the tutorial then appears one
    // second later. It keeps appearing on each start until it has been dismissed once, because
    // setSeenTuto runs only from the dismiss callback.
    container.post {
      if (!networkStatus.isSeenTuto()) {
        Handler().postDelayed({
          // A failure while showing the tutorial is logged and, when the build enables it,
          // reported to Crashlytics instead of crashing the activity.
          try {
            showOnboarding {
              networkStatus.setSeenTuto(true)
            }
          } catch (t: Exception) {
            Timber.d("Tried launching a delayed action but encountered an exception : $t")
            if (BuildConfig.ENABLE_CRASHLYTICS) {
              FirebaseCrashlytics.getInstance().recordException(t)
            }
          }
        }, 1000)
      }
    }
  }

  companion object {
    const val DEFAULT_STATE = 0
    /**
     * Request code used for every screen started from a notification payload.
     */
    const val RECEIPT_RELOAD_USER_PICTURE_REQUEST = 13
    private const val RECEIPT_RELOAD_USER_PICTURE_EXTRA = "RELOAD_USER_PICTURE_EXTRA"
  }

  /**
   * Adapter for the viewPager, using a [FragmentPagerAdapter].
   */
  inner class MainPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    /**
     * addPage fills the three lists together, so they always share indexes; menuIds is public.
     */
    private val fragments = mutableListOf<Fragment>()
    private val titleResIds = mutableListOf<Int>()
    val menuIds = mutableListOf<Int>()

    fun addPage(fragment: Fragment, @StringRes titleResId: Int, @IdRes menuId: Int) {
      fragments.add(fragment)
      titleResIds.add(titleResId)
      menuIds.add(menuId)
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    /**
     * Returns an empty title for every position.
     */
    override fun getPageTitle(position: Int): CharSequence? = ""
  }

  /**
   * Keeps the bar in step with the pager by checking the menu item at the selected position, which
   * requires menu order to match pager order.
   */
  fun getOnPageChangeListener() = object : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
      position: Int, positionOffset: Float, positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
      navigation.menu.getItem(position).isChecked = true
    }
  }

  /**
   * Maps each page item to its pager position without a scroll animation and returns true, so the
   * item is shown as selected. The card item opens the card dialog through iv_card and returns
   * false, so the previously selected item stays highlighted. Unknown ids are accepted but change
   * nothing.
   */
  fun getOnItemSelectedListener() =
    BottomNavigationView.OnNavigationItemSelectedListener { item ->
      when (item.itemId) {
        R.id.navigation_products -> {
          viewpager.setCurrentItem(0, false)
          return@OnNavigationItemSelectedListener true
        }
        R.id.navigation_discounts -> {
          viewpager.setCurrentItem(1, false)
          return@OnNavigationItemSelectedListener true
        }
        R.id.navigation_notifications -> {
          viewpager.setCurrentItem(2, false)
          return@OnNavigationItemSelectedListener true
        }
        R.id.navigation_adeo -> {
          viewpager.setCurrentItem(3, false)
          return@OnNavigationItemSelectedListener true
        }
        R.id.navigation_card -> {
          iv_card.performClick()
          return@OnNavigationItemSelectedListener false
        }

        else -> {
          return@OnNavigationItemSelectedListener true
        }
      }
    }

  /**
   * Observes the unread count and, on each successful result, sets or hides the badge and mirrors
   * the count on the launcher icon. A count of 7 shows "7" and 12 shows "9+"; any positive count
   * also shakes the icon at index 3. Each call adds another observer.
   */
  fun updateNotificationBadge() {
    userViewModel.notificationRepository.getUnreadCount().observe(this, { result ->
      (result as? Success)?.apply {
        Timber.d("UNSEEN NOTIFICATION COUNT ${data}")
        if (data > 0) {
          notificationBadge?.apply {
            setBadgeText(if (data < 10) "${data}" else "9+")
          }
          ShortcutBadger.applyCount(this@MainActivity, data)
        } else {
          notificationBadge?.apply {
            hide(true)
          }
          ShortcutBadger.removeCount(this@MainActivity)
        }
        if (data > 0) {
          val animation: Animation = AnimationUtils.loadAnimation(this@MainActivity, R.anim.shake)
          (navigation as BottomNavigationViewEx).getIconAt(3).startAnimation(animation)
        }
      }
    })
  }

  /**
   * Shared observer whose kind selects the reaction: 0 refreshes the badge, 1 hides it and clears
   * the launcher count. Only a value of true acts, and false, null or other values are ignored.
   * The owner must be a MainActivity, or the cast throws.
   */
  class ResultObserver<T>(private val kind: Int, private val owner: Any) : Observer<T> {
    override fun onChanged(t: T?) {
      when (kind) {
        0 -> {
          when (t) {
            true -> (owner as MainActivity).updateNotificationBadge()
          }
        }
        1 -> {
          when (t) {
            true -> {
              (owner as MainActivity).notificationBadge?.apply {
                hide(true)
              }
              ShortcutBadger.removeCount(owner)
            }
          }
        }
      }
    }

  }

}
