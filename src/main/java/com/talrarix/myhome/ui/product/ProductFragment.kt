/*
 * Shows a product as a header row followed by other users' feedback in one RecyclerView, and loads
 * that feedback through ProductFeedbackViewModel. Row 0 of the adapter holds the product, the full
 * feedback list and the load state. Each row after it holds one feedback whose author is not the
 * session user. Adapter callbacks open the profile, the gallery, the feedback detail or the
 * feedback form. The detail and form screens are started with request code 1, and an OK result
 * from them reloads the feedback. TouchSizeListener shrinks a touched row and restores it when the
 * gesture ends.
 */
package com.talrarix.myhome.ui.product

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import app.data.zalnebex.SearchFilters
import app.data.network.Resource
import app.ui.base.BaseNavFragment
import app.rating.UiState
import app.ui.gallery.GalleryDialog
import app.feedback.ui.CreateFeedbackFragmentArgs
import app.feedback.ui.FeedbackDetailFragmentArgs2
import app.feedback.FeedbackAdapter
import app.feedback.LikeObserver
import app.feedback.ProductFeedbackViewModel
import app.feedback.ProductFragmentArgs
import app.feedback.UnlikeObserver

import com.talrarix.myhome.data.model.feedback.Feedback
import com.talrarix.myhome.prod.R
import com.talrarix.myhome.ui.globals.ProgressBarMyHome
import com.talrarix.myhome.ui.globals.SecondaryToolbarView
import com.talrarix.myhome.ui.globals.VerticalRecyclerView
import com.talrarix.myhome.ui.main.MainActivitySub
import com.talrarix.myhome.ui.profile.ProfileActivity

import org.jetbrains.anko.internals.AnkoInternals
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel


class ProductFragment : BaseNavFragment(R.layout.fragment_product_detail) {

    private val productViewModel: ProductFeedbackViewModel by viewModel()
    private val navArgs: ProductFragmentArgs by navArgs()

    /**
     * Resolved from Koin on first access, which happens in onViewCreated.
     */
    private val sessionLazy by lazy {
        get<SearchFilters>()
    }

    /**
     * Activity.RESULT_FIRST_USER equals 1, so this handles returns from launchFeedbackForm and
     * launchFeedbackDetail but not from the profile screen (code 9). On OK it reloads by id pair
     * rather than by product object, then passes OK up to the hosting activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            ProductFeedbackViewModel.select(productViewModel, Pair(navArgs.productId, navArgs.bu!!.toInt()), null, 2)
            activity?.setResult(Activity.RESULT_OK)
        }
    }

    /**
     * Set from the nav args in onViewCreated and read by the click callbacks, each of which does
     * nothing while it is null.
     */
    private var product: com.talrarix.myhome.data.model.product.Product? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the session has no user, the elvis return below stops setup before any adapter,
        // observer or callback is attached.
        val user = sessionLazy.user
        analytics.trackScreen(R.string.analytics_product_display, null)

        // welp + pretty dirty way to access the updatable parts of the list
        val adapter = FeedbackAdapter(requireContext(), user ?: return, navArgs.isPurchased)
        requireView().findViewById<VerticalRecyclerView>(R.id.rv_feedbacks).adapter = adapter
        requireView().findViewById<SecondaryToolbarView>(R.id.layout_toolbar_sub).returnMethod =
            SecondaryToolbarView.ReturnMethod.CLOSE

        // The header row is the product with null feedback. Later code assumes this row always
        // sits at index 0.
        adapter.items.add(
            Pair(
                Pair(
                    navArgs.product,
                    null
                ), null
            )
        )

        adapter.notifyDataSetChanged()
        requireView().findViewById<VerticalRecyclerView>(R.id.rv_feedbacks).visibility = View.VISIBLE
        requireView().findViewById<ProgressBarMyHome>(R.id.pb_feedbacks).visibility = View.GONE
        // Starts the first load with the product object. Results arrive through the feedbackState
        // observer registered below.
        ProductFeedbackViewModel.select(productViewModel, null, navArgs.product, 1)
        product = navArgs.product

        requireView().findViewById<VerticalRecyclerView>(R.id.rv_feedbacks)
            .addOnItemTouchListener(TouchSizeListener(requireContext()))

        productViewModel.feedbackState.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.ResourceSuccess -> {
                    // This is the header's inner pair, not the fragment's product field.
                    val product = adapter.items.first().first
                    product?.let { p ->
                        adapter.items[0] = Pair(Pair(p.first, it.data), null)
                        (requireView().findViewById<VerticalRecyclerView>(R.id.rv_feedbacks).itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                            false
                        // Change animations are switched off around this call so that only the
                        // header redraws with the full list, including the user's own feedback.
                        adapter.notifyItemChanged(0)
                        (requireView().findViewById<VerticalRecyclerView>(R.id.rv_feedbacks).itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                            true
                    }
                    // The user's own feedback appears only in the header. For example, 5 results
                    // with 2 by the user leave 3 rows.
                    val filterFeedbacks = it.data.filter { fd ->
                        fd.user.ldap != user.ldap
                    }

                    // The list is rebuilt whenever there are rows to show or rows from an earlier
                    // load to clear.
                    if (filterFeedbacks.isNotEmpty() || adapter.items.size > 1) {
                        // Rows after the header from the previous load. With 4 items this is 3
                        // rows removed, then the new rows are inserted from position 1.
                        val oldRowCount = adapter.items.size - 1
                        adapter.items =
                            adapter.items.take(1).toMutableList().apply {
                                addAll(1, filterFeedbacks.map { f -> Pair(null, f) })
                            }
                        // my ratings would have been updated earlier
                        adapter.notifyItemRangeRemoved(1, oldRowCount)
                        adapter.notifyItemRangeInserted(1, filterFeedbacks.size)
                    }
                    adapter.updateAdapterState(UiState.Idle.instance)
                }
                is Resource.LoadingState -> {
                    // Loading is shown only when just the header exists, so an existing list stays
                    // idle during a refresh.
                    if (adapter.items.size < 2) {
                        adapter.updateAdapterState(UiState.Loading.instance)
                    } else {
                        adapter.updateAdapterState(UiState.Idle.instance)
                    }
                }
                is Resource.ResourceError -> {
                    adapter.updateAdapterState(UiState.Error(it.error))
                }
                else -> {
                }
            }
        }

        requireView().findViewById<FrameLayout>(R.id.iv_product_toolbar_back)
            .setOnClickListener { activity?.onBackPressed() }

        adapter.onGalleryClick = { it, position ->
            analytics.trackScreen(R.string.analytics_product_list_image_item, null)
            GalleryDialog(requireContext(), ArrayList(it), position).show()
        }
        // The profile is opened with a scene transition on the row's user and brand pictures. Its
        // request code 9 is ignored by onActivityResult.
        adapter.onUserClick = { user, holder ->
            val caller = activity as Activity
            analytics.trackScreen(R.string.analytics_product_review_profile, null)
            val wantedIntent = AnkoInternals.createIntent(caller, ProfileActivity::class.java, arrayOf<Pair<String, Any?>>("USER" to user))

            val options = makeSceneTransition(holder.userPicture, holder.brandPicture)
            startActivityForResult(wantedIntent, 9, options.toBundle())
            caller.overridePendingTransition(
                R.anim.activity_in_y_bottom,
                R.anim.activity_out_y_top_partial
            )
        }
        adapter.onFeedbackClick = { feedback ->
            product?.let { launchFeedbackDetail(feedback, it) }
        }

        // The row index is -1 if no row holds this feedback id. The branch depends on whether the
        // user's ldap is already among the feedback's likes. Each observer receives the adapter
        // and that index.
        adapter.onFeedbackLongClick = { f ->
            analytics.trackScreen(R.string.analytics_product_review_like, null)
            val index = adapter.items.indexOfFirst { item ->
                item.second?.id == f.id
            }
            if (f.likes.firstOrNull { like -> like.ldap == user.ldap } != null) {
                productViewModel.feedbackRepository.likeFeedback(f.id!!, productViewModel.userRepository.getSessionUser()!!)
                    .observe(this, UnlikeObserver<Any>(adapter, index))
            } else {
                productViewModel.feedbackRepository.unlikeFeedback(f.id!!)
                    .observe(this, LikeObserver<Any>(adapter, index))
            }
        }
        // Repeats the initial load with the product object.
        adapter.onRetryClick = {
            ProductFeedbackViewModel.select(productViewModel, null, navArgs.product, 1)
        }
        // Opens a new feedback form with the tapped rating preset.
        adapter.onRatingClick = { rating ->
            product?.let { launchFeedbackForm(null, it, rating) }
        }
        // Opens the form with the given feedback passed in as the existing one.
        adapter.onLikeClick = { feedback ->
            analytics.trackScreen(R.string.analytics_product_review_edit, null)
            product?.let { launchFeedbackForm(feedback, it) }
        }
        // Only feedback rows carry a second value, so clicks on the header open nothing.
        adapter.onItemClick = { _, _, item ->
            item.second?.let { feedback -> product?.let { launchFeedbackDetail(feedback, it) } }
        }
    }

    /**
     * The load state is drawn by the header row, so only row 0 is refreshed.
     */
    private fun FeedbackAdapter.updateAdapterState(uiState: UiState) {
        loadState = uiState
        notifyItemChanged(0)
    }

    // class for reducing size of items when touched
    class TouchSizeListener(private val context: Context) : RecyclerView.SimpleOnItemTouchListener() {
        /**
         * Remembers the row shrunk on ACTION_DOWN, so the restore targets that row even if the
         * finger has moved off it.
         */
        private var touchedView: View? = null
        // vh is needed to have on click effect only on feedback items (and not product header item)
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // which item is touched
            val child = rv.findChildViewUnder(e.x, e.y)
            val vh = child?.let { rv.findContainingViewHolder(it) }

            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The header row never shrinks. A touch on empty space gives a null child and
                    // a null holder.
                    if (vh !is FeedbackAdapter.FeedbackHolder.ProductHeaderHolder) {
                        (AnimatorInflater.loadAnimator(context, R.animator.reduce_size) as AnimatorSet)
                            .apply {
                                setTarget(child)
                                start()
                            }
                        touchedView = child
                    }
                }
                // Moves are ignored, so the row stays shrunk while the finger drags.
                MotionEvent.ACTION_MOVE -> {
                }
                // Regain size after user action
                else -> (AnimatorInflater.loadAnimator(context, R.animator.regain_size) as AnimatorSet)
                    .apply {
                        // Runs on up, cancel and any other non-move action, targeting the last
                        // stored view.
                        setTarget(touchedView)
                        start()
                    }
            }
            // Never intercepts, so taps and scrolls still reach the items and the list.
            return false
        }
    }

    /**
     * This override and shouldNavigateOnResume answer the base fragment's hooks with fixed values.
     */
    override fun getDestinationId(): String {
        return ""
    }

    override fun shouldNavigateOnResume(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * A non-null integer means the form was opened from a rating tap, which is tracked
         * separately. The form receives -1 when no rating is given. The request code makes an OK
         * return reload the list in onActivityResult.
         */
        private fun ProductFragment.launchFeedbackForm(
            feedbackArg: Feedback? = null,
            product: com.talrarix.myhome.data.model.product.Product,
            integer: Int? = null
        ) {
            if (integer != null) {
                analytics.trackScreen(R.string.analytics_product_review_rate, null)
            } else {
                analytics.trackScreen(R.string.analytics_product_review, null)
            }
            startActivityForResult(
                activity?.let {
                    AnkoInternals.createIntent(
                        it,
                        MainActivitySub::class.java,
                        arrayOf<Pair<String, Any?>>(
                            "direction" to MainActivitySub.Destination.FEEDBACK_CREATE,
                            "bundle" to CreateFeedbackFragmentArgs(
                                feedback = feedbackArg,
                                product = product,
                                initialRating = integer ?: -1
                            ).toBundle()
                        )
                    )
                },
                Activity.RESULT_FIRST_USER
            )
        }

        /**
         * Passes the feedback, the product and the feedback id to the detail screen in
         * MainActivitySub. It uses the same request code as the form, so an OK result also
         * triggers a reload.
         */
        private fun ProductFragment.launchFeedbackDetail(
            feedback: Feedback,
            product: com.talrarix.myhome.data.model.product.Product
        ) {
            analytics.trackScreen(R.string.analytics_product_review_item, null)
            startActivityForResult(
                activity?.let {
                    AnkoInternals.createIntent(
                        it,
                        MainActivitySub::class.java,
                        arrayOf<Pair<String, Any?>>(
                            "direction" to MainActivitySub.Destination.FEEDBACK_DETAIL,
                            "bundle" to FeedbackDetailFragmentArgs2(
                                feedback,
                                product,
                                feedback.id
                            ).toBundle()
                        )
                    )
                },
                Activity.RESULT_FIRST_USER
            )
        }
    }
}
