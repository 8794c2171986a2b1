/*
 * Shows the user's notifications in a RecyclerView with pull-to-refresh, a loading/error view and
 * an empty-state group, and turns a tapped notification into navigation. loadNotifications
 * observes the repository's list mapped through NotificationListMapper, and each call first
 * detaches the previous source so that only one source updates the views. Reloads come from
 * refresh, retry, any result for requestCode, and the shared notificationsChanged flag through
 * FlagObserver. Before navigating, the click handler saves the first visible row so that the next
 * non-empty load scrolls back to it. The shared view model also carries the enabled flag that
 * toggles the deactivated banner, plus the hasNotifications and openDiscounts signals.
 */
package app.notification.list

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.observe
import androidx.recyclerview.widget.LinearLayoutManager
import app.announce.ui.AnnounceFragmentArgs
import app.data.network.Resource
import app.feedback.ui.FeedbackDetailFragmentArgs2
import app.ui.base.BaseToolbarFragment
import app.ui.receipts.ReceiptFragmentArgs
import com.talrarix.myhome.data.model.notification.Notification
import com.talrarix.myhome.data.model.notification.Notification.NotificationType
import com.talrarix.myhome.prod.R
import com.talrarix.myhome.ui.main.MainActivitySub
import com.talrarix.myhome.ui.main.MainActivitySub.Destination
import com.google.android.material.appbar.AppBarLayout
import kotlinx.android.synthetic.main.fragment_notifications.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.abs

class NotificationsFragment : BaseToolbarFragment(R.layout.fragment_notifications) {

    private val viewModel by viewModel<NotificationViewModel>()
    /**
     * Stays null until the first successful load; FlagObserver treats null as "never loaded".
     */
    private var notifications: List<Pair<Notification, Int>>? = null

    /**
     * Set by the click handler and consumed once by the next non-empty successful load, then
     * cleared so later refreshes keep their own scroll.
     */
    private var scrollPosition: Int? = null

    /**
     * The list source observed by the latest load. Its observers are removed before the next load.
     */
    private var notificationsData: LiveData<*>? = null

    /**
     * Observers are tied to the fragment rather than the view, so removing the old source's
     * observers first stops earlier sources from also driving the views. When disableLoading is
     * true, a loading state leaves the current list on screen instead of showing the loading view.
     */
    private fun loadNotifications(disableLoading: Boolean = false) {
        notificationsData?.removeObservers(this)
        Transformations.switchMap(viewModel.repository.getNotifications(), NotificationListMapper.INSTANCE)
            .also { notificationsData = it }
            .observe(this) {
                when (it) {
                    is Resource.ResourceSuccess -> {
                        // Re-enables pull-to-refresh, which the error branch switches off.
                        srl_refresh_notifications?.isEnabled = true
                        notifications = it.data
                        lv_notifications.visibility = View.GONE

                        if (notifications?.isEmpty() == false) {
                            sharedViewModel.hasNotifications.value = true
                            // A new adapter is built on every success, each with a fresh click
                            // handler bound to this fragment.
                            rv_notifications_list.adapter = NotificationAdapter(
                                activity as Activity,
                                it.data,
                                session,
                                NotificationClickHandler(this)
                            ).apply {
                                notifyDataSetChanged()
                            }

                            scrollPosition?.let {
                                rv_notifications_list?.layoutManager?.scrollToPosition(
                                    it
                                )
                            }

                            // Cleared so that a later refresh does not jump back to the old
                            // position.
                            scrollPosition = null

                            rv_notifications_list?.visibility = View.VISIBLE
                            g_no_notifications?.visibility = View.GONE
                        } else {
                            g_no_notifications?.visibility = View.VISIBLE
                            rv_notifications_list?.visibility = View.GONE
                        }
                        srl_refresh_notifications?.isRefreshing = false
                    }
                    is Resource.LoadingState -> {
                        // During a pull-to-refresh the spinner already shows progress, so the full
                        // loading view is skipped; with disableLoading the reload happens
                        // silently.
                        if (srl_refresh_notifications?.isRefreshing == false && !disableLoading) {
                            lv_notifications?.showLoading()
                            rv_notifications_list?.visibility = View.GONE
                            g_no_notifications?.visibility = View.GONE
                        }
                    }
                    is Resource.ResourceError -> {
                        g_no_notifications?.visibility = View.GONE
                        rv_notifications_list?.visibility = View.GONE

                        // Shows the throwable, with the no-notifications text as the message to
                        // display.
                        lv_notifications.showThrowableError(
                            it.throwable,
                            resources.getString(R.string.error_no_notifications)
                        )
                        // With refresh disabled, the retry action on lv_notifications is the way
                        // to reload after an error.
                        srl_refresh_notifications?.isEnabled = false
                        srl_refresh_notifications?.isRefreshing = false
                    }
                }
            }
    }

    /**
     * Shared by every screen the click handler opens, so a return from any of them reloads the
     * list.
     */
    private val requestCode = 1

    /**
     * Any result code for this request, including a cancel, triggers a reload so read states
     * opened elsewhere show up.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == this.requestCode) {
            loadNotifications()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        g_no_notifications.visibility = View.GONE

        rv_notifications_list.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        srl_refresh_notifications.setColorSchemeResources(R.color.colorPrimary)
        srl_refresh_notifications.setOnRefreshListener {
            loadNotifications()
        }

        tv_toolbar_title.text = getString(R.string.title_notifications)

        tracker.trackEvent(getString(R.string.analytics_notifications_display), null)

        // Posted so sizes are measured, since the picture's width is 0 before layout. The left
        // pivot keeps the title anchored at its start, and the right pivot keeps the picture
        // anchored at its end.
        view.post {
            tv_toolbar_title?.pivotX = 0f
            toolbar_user_picture?.pivotX = toolbar_user_picture.width.toFloat()

            abl_title?.addOnOffsetChangedListener(
                AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                    // Shrinks the title and picture by up to 30% as the app bar collapses
                    val scale =
                        (1 - abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange * 0.3).toFloat()

                    // At scale 0.85 the elevation is 0.15 × 2 dp = 0.3 dp, converted to pixels
                    // through density.
                    abl_title?.elevation = (1 - scale) * 2 * resources.displayMetrics.density

                    tv_toolbar_title?.scaleX = scale
                    tv_toolbar_title?.scaleY = scale

                    toolbar_user_picture?.scaleX = scale
                    toolbar_user_picture?.scaleY = scale

                    // Moves each view down by the share of its height lost to scaling, e.g. 0.15 ×
                    // height at scale 0.85.
                    tv_toolbar_title?.translationY =
                        tv_toolbar_title?.let { (1 - scale) * it.height } ?: 0f
                    toolbar_user_picture?.translationY =
                        toolbar_user_picture?.let { (1 - scale) * it.height } ?: 0f
                })
        }

        lv_notifications.setOnRetryClickListener {
            loadNotifications()
        }

        tv_notifications_deactivated_button.setOnClickListener {
            tracker.trackEvent(getString(R.string.analytics_notifications_enable), null)
            // Sends both the older app_package/app_uid extras and the EXTRA_APP_PACKAGE key so the
            // notification settings screen can resolve this app.
            val intent = Intent().apply {
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                putExtra("app_package", activity?.packageName)
                putExtra("app_uid", activity?.applicationInfo?.uid)
                putExtra("android.provider.extra.APP_PACKAGE", activity?.packageName)
            }
            startActivity(intent)
        }

        // Kind 0 handles the enabled flag and kind 1 handles the changed flag.
        sharedViewModel.notificationsEnabled.observe(viewLifecycleOwner, FlagObserver(0, this))
        sharedViewModel.notificationsChanged.observe(viewLifecycleOwner, FlagObserver(1, this))
    }

    /**
     * Passed to the adapter as its click callback and run with the tapped notification.
     */
    private class NotificationClickHandler(private val fragment: NotificationsFragment) :
        Function1<Notification, Unit> {

        override fun invoke(notification: Notification) {
            // Saved before navigating so the reload that follows onActivityResult restores the
            // same scroll.
            fragment.scrollPosition =
                (fragment.rv_notifications_list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

            // When a type's id field is null, no screen opens, but the notification is still
            // marked read below.
            when (notification.body.notificationType) {
                NotificationType.PURCHASE -> {
                    fragment.tracker.trackEvent(fragment.getString(R.string.analytics_notifications_purchase_item), null)
                    notification.body.receiptId?.let { receipt ->
                        fragment.startActivityForResult(
                            fragment.activity?.start<ReceiptFragmentArgs, MainActivitySub>(
                                Destination.RECEIPT,
                                ReceiptFragmentArgs(null, receipt)
                            ),
                            fragment.requestCode
                        )
                    }
                }
                NotificationType.DISCOUNTS -> {
                    fragment.tracker.trackEvent(fragment.getString(R.string.analytics_notifications_discount_item), null)
                    // Opens no screen here and only signals the shared view model.
                    fragment.sharedViewModel.openDiscounts.value = true
                }
                NotificationType.LIKE -> {
                    fragment.tracker.trackEvent(fragment.getString(R.string.analytics_notifications_liked_item), null)
                    notification.body.feedbackId?.let { feedback ->
                        fragment.startActivityForResult(
                            fragment.activity?.start<FeedbackDetailFragmentArgs2, MainActivitySub>(
                                Destination.FEEDBACK_DETAIL,
                                FeedbackDetailFragmentArgs2(null, null, feedback)
                            ),
                            fragment.requestCode
                        )
                    }
                }
                NotificationType.COMMENT -> {
                    fragment.tracker.trackEvent(fragment.getString(R.string.analytics_notifications_commented_item), null)
                    notification.body.feedbackId?.let { feedback ->
                        fragment.startActivityForResult(
                            fragment.activity?.start<FeedbackDetailFragmentArgs2, MainActivitySub>(
                                Destination.FEEDBACK_DETAIL,
                                FeedbackDetailFragmentArgs2(null, null, feedback)
                            ),
                            fragment.requestCode
                        )
                    }
                }
                // Logs no analytics event, and its literal 1 matches requestCode, so returning
                // from it reloads the list the same way.
                NotificationType.ZALNEBEX -> {
                    notification.body.offerId?.let { offer ->
                        fragment.startActivityForResult(
                            fragment.activity?.start<AnnounceFragmentArgs, MainActivitySub>(
                                Destination.ANNOUNCE_DETAIL,
                                AnnounceFragmentArgs(offer)
                            ), 1
                        )
                    }
                }
                NotificationType.COMMON -> {
                    // An empty or null URL does nothing beyond the read marking.
                    if (notification.body.redirectUrl?.isNotEmpty() == true) {
                        fragment.tracker.trackEvent(fragment.getString(R.string.analytics_notifications_webview_item), null)
                        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(notification.body.redirectUrl))
                        fragment.startActivity(browserIntent)
                    }
                }
            }

            // Marks the notification read only when it has no read date, whatever its type and
            // whether or not navigation happened.
            if (notification.readDate == null) {
                fragment.viewModel.setNotificationRead(notification.id)
            }
        }
    }

    /**
     * A single observer class for both shared flags, with kind choosing the branch; null values
     * are ignored in both.
     */
    private class FlagObserver<T>(private val kind: Int, private val fragment: NotificationsFragment) :
        Observer<T> {
        override fun onChanged(it: T) {
            if (kind == 0) {
                (it as Boolean?)?.let {
                    if (it) {
                        fragment.ll_notifications_deactivated.visibility = View.GONE
                    } else {
                        fragment.ll_notifications_deactivated.visibility = View.VISIBLE
                    }
                }
            } else {
                (it as Boolean?)?.let {
                    // Cases: true with a list already loaded reloads with disableLoading = true,
                    // keeping the list visible; false with a list loaded does nothing; any value
                    // before the first load reloads with the loading view shown. The
                    // disableLoading argument is therefore true only for an already-loaded list.
                    if (it || fragment.notifications == null) {
                        fragment.loadNotifications(
                            if (fragment.notifications != null) {
                                it
                            } else {
                                false
                            }
                        )
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
