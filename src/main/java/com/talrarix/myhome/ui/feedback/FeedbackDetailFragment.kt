/*
 * Shows one review with its comments in a single list and lets the signed-in user like it, comment
 * on it, edit or delete their comments, and open the edit screen for their own review. When the
 * view is created, the fragment observes the view model's feedback and product results, then loads
 * the review from the navigation arguments or by id. A successful feedback load rebuilds the list
 * adapter, stores the review and triggers the product load. The edit icon is shown only once both
 * the review and its product are known. The static helpers in the companion object take the
 * fragment as a parameter so outside listeners can drive the comment input and handle publish
 * results.
 */
package com.talrarix.myhome.ui.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import coil.api.load
import com.talrarix.myhome.data.model.feedback.Comment
import com.talrarix.myhome.data.model.feedback.Feedback
import com.talrarix.myhome.data.model.product.Product
import com.talrarix.myhome.data.model.user.User
import com.talrarix.myhome.prod.R
import com.talrarix.myhome.ui.globals.UserAndBrandPictureView
import com.talrarix.myhome.ui.main.MainActivitySub
import com.talrarix.myhome.ui.profile.ProfileActivity
import kotlinx.android.synthetic.main.fragment_feedback_detail.*
import org.jetbrains.anko.intentFor
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.data.zalnebex.SearchFilters
import app.main.ui.StateViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import app.ui.base.BaseNavFragment
import app.rating.OptionsDialog
import app.ui.gallery.GalleryDialog
import app.ui.spinner.SpinnerDialog
import app.feedback.ui.ActionFeedbackDetailToCreateFeedback
import app.feedback.ui.AddCommentRunnable
import app.feedback.ui.CommentMenuClickListener
import app.feedback.ui.CommentPublishClickListener
import app.feedback.ui.FeedbackCommentsAdapter
import app.feedback.ui.FeedbackDetailFragmentArgs2
import app.feedback.ui.FeedbackDetailTouchListener
import app.feedback.ui.FeedbackDetailViewModel2 as FeedbackDetailViewModel
import app.feedback.ui.FeedbackUnlikeObserver
import app.feedback.ui.FeedbackDetailFragmentArgs as FeedbackLikesArgs
import app.feedback.ui.FeedbackLikeObserver
import app.feedback.ui.NoOpDialogClickListener
import app.data.network.Resource

class FeedbackDetailFragment : BaseNavFragment(R.layout.fragment_feedback_detail) {

    /**
     * Review currently on screen, set from the arguments or from a successful fetch; the toolbar
     * edit action needs it.
     */
    private var feedback: Feedback? = null
    /**
     * Product of the review, taken from the arguments or from the product load; the edit action
     * does nothing while it is null.
     */
    private var product: Product? = null
    val session by inject<SearchFilters>()
    /**
     * Shared with the hosting activity, so the toolbar icon, its click events and the isLoaded
     * flag pass through it.
     */
    private val state by sharedViewModel<StateViewModel>()
    val viewModel by viewModel<FeedbackDetailViewModel>()
    private val args by navArgs<FeedbackDetailFragmentArgs2>()

    override fun getTitleRes(): Int? {
        // Returns the edit icon only when the review passed in the arguments was written by the
        // session user; a fetched-by-id review never changes this result.
        return if (args.feedback != null && (args.feedback as Feedback).isFromUser(session.user)) {
            R.drawable.ic_edit_24
        } else {
            null
        }
    }

    override fun getDestinationId(): String {
        // Besides choosing the title, every call records a screen view, picking the own-review or
        // other-review event by the same test.
        return if (args.feedback != null && (args.feedback as Feedback).isFromUser(session.user)) {
            analytics.trackScreen(R.string.analytics_feedback_own_display, null)
            getString(R.string.my_review)
        } else {
            analytics.trackScreen(R.string.analytics_feedback_display, null)
            getString(R.string.review_detail)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Nothing is observed or loaded when no user is signed in, so the screen stays empty.
        session.user?.let { user ->
            product = args.product

            civ_user_picture.load(user.pictureUrl)

            viewModel.feedbackResult.observe(viewLifecycleOwner, Observer {
                it?.let { resource: Resource<*> ->
                    when (resource) {
                        is Resource.ResourceSuccess<*> -> {
                            // The adapter is rebuilt from scratch for every successful emission.
                            showFeedback(resource.data as Feedback, user)

                            lv_comments.isGone = true
                            rv_feedback_and_comments.isVisible = true
                            ll_reviewdetail_comment.isVisible = true

                            // The edit action is only offered on the user's own review once its product is known
                            state.toolbarIcon.value =
                                if ((resource.data as Feedback).isFromUser(user) && product != null) {
                                    R.drawable.ic_edit_24
                                } else {
                                    null
                                }

                            feedback = resource.data as Feedback
                            // Product code and bu start the product load, whose result the
                            // productResult observer handles.
                            viewModel.setProductTrigger(
                                (resource.data as Feedback).product.code,
                                (resource.data as Feedback).product.bu
                            )
                        }

                        is Resource.ResourceError<*> -> {
                            // The error view takes the place of the list, and the comment bar is
                            // hidden so nothing can be posted to a missing review.
                            lv_comments.showThrowableError(
                                resource.throwable,
                                resources.getString(R.string.error_no_feedback)
                            )
                            ll_reviewdetail_comment.isGone = true
                        }
                        is Resource.LoadingState -> {
                            lv_comments.showLoading()

                            ll_reviewdetail_comment.isGone = true
                        }
                    }
                }
            })

            viewModel.productResult.observe(viewLifecycleOwner, Observer {
                it?.let { resource: Resource<*> ->
                    when (resource) {
                        is Resource.ResourceSuccess<*> -> {
                            lv_comments.isGone = true

                            product = resource.data as Product
                            // The product is now non-null, so only authorship decides the icon;
                            // the icon stays hidden if the review has not arrived yet.
                            state.toolbarIcon.value = if (feedback?.isFromUser(user) == true) {
                                R.drawable.ic_edit_24
                            } else {
                                null
                            }
                        }
                        is Resource.LoadingState -> {
                            lv_comments.showLoading()
                        }
                        is Resource.ResourceError<*> -> {
                            // A product failure only hides the loading view and the comment bar;
                            // the review itself stays visible.
                            lv_comments.isGone = true

                            ll_reviewdetail_comment.isGone = true
                        }
                    }
                }
            })

            state.toolbarIconClicked.observe(viewLifecycleOwner, Observer { clicked: Boolean? ->
                analytics.trackScreen(R.string.analytics_feedback_update, null)
                if (clicked == true) {
                    // Navigation to the edit screen needs both the product and the review; if
                    // either is still loading, the click is ignored.
                    product?.let { product ->
                        feedback?.let { feedback ->
                            navigate(ActionFeedbackDetailToCreateFeedback(product, feedback, -1))
                        }
                    }
                }
            })

            et_reviewdetail_comment_content.addTextChangedListener(
                object : TextWatcher {

                    override fun afterTextChanged(s: Editable) {

                    }

                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        // Publishing is enabled only for text with non-whitespace content, so a
                        // comment of "   " trims to empty and leaves the button unclickable.
                        tv_reviewdetail_publish_comment.isClickable = s.trim().isNotEmpty()
                    }
                }
            )

            loadFeedback(user)

            lv_comments.setOnRetryClickListener {
                // After the first call has reset isLoaded, a retry with a review in the arguments
                // just redisplays it instead of fetching by id.
                loadFeedback(user)
            }
        }
    }

    fun clearCommentInput() {
        editingComment = null

        et_reviewdetail_comment_content.clearFocus()

        rl_comment_creation_hint.isVisible = false
        et_reviewdetail_comment_content.setText("")

        val imm =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view!!.windowToken, 0)
    }

    private fun loadFeedback(user: User) {
        // A review handed in the arguments lets the product load start before the review is
        // displayed.
        if (product == null && args.feedback != null) {
            viewModel.setProductTrigger(
                args.feedback!!.product.code,
                args.feedback!!.product.bu
            )
        }

        // The flag is consumed here: when set, the feedback is fetched again by its id
        val configChange = state.isLoaded
        state.isLoaded = false

        if (configChange) {
            // Refetching by id discards the argument copy, which may be stale after likes or
            // comments changed it.
            viewModel.feedbackIdTrigger.value = args.feedbackId
        } else if (args.feedback != null) {
            // The argument review is shown without a network call, so feedbackResult never fires
            // and the edit icon is not set here.
            feedback = args.feedback
            showFeedback(args.feedback!!, user)
        } else {
            viewModel.feedbackIdTrigger.value = args.feedbackId
        }
    }

    private fun showFeedback(feedback: Feedback, user: User) {
        // The session user is passed to the adapter, which also calls back into the lambdas set
        // below.
        val adapter = FeedbackCommentsAdapter(requireContext(), user)

        // Holding the open dialog keeps a second tap from stacking another gallery; the dismiss
        // listener clears it so the next tap opens a new one.
        var galleryDialog: GalleryDialog? = null
        adapter.onImagesClick = { list, position ->
            analytics.trackScreen(R.string.analytics_feedback_images, null)
            if (galleryDialog == null) {
                val dialog = GalleryDialog(requireContext(), ArrayList(list), position)
                galleryDialog = dialog
                dialog.show()
                dialog.setOnDismissListener { galleryDialog = null }
            }
        }

        adapter.onUserClick = { userDetail, view, fromFeedback ->
            (activity as? Activity)?.let { activity ->
                if (fromFeedback) {
                    analytics.trackScreen(R.string.analytics_feedback_profile, null)
                } else {
                    analytics.trackScreen(R.string.analytics_feedback_comment_profile, null)
                }
                val intent = activity.intentFor<ProfileActivity>("USER" to userDetail)
                // The combined picture view shares both its user and brand pictures as transition
                // elements; any other view shares only itself as the profile picture.
                val options = if (view is UserAndBrandPictureView) {
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        activity,
                        androidx.core.util.Pair(
                            view.userPicture,
                            getString(R.string.profile_picture_transition)
                        ),
                        androidx.core.util.Pair(
                            view.brandPicture,
                            getString(R.string.brand_picture_transition)
                        )
                    )
                } else {
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        activity,
                        view,
                        getString(R.string.profile_picture_transition)
                    )
                }
                // Launched for a result with request code 9, and the activity's pending transition
                // is replaced by the slide animations.
                startActivityForResult(intent, 9, options.toBundle())
                activity.overridePendingTransition(
                    R.anim.activity_in_y_bottom,
                    R.anim.activity_out_y_top_partial
                )
            }
        }

        adapter.onItemClick = { _, _, item ->
            analytics.trackScreen(R.string.analytics_feedback_comment_item, null)
            item.second?.let { comment ->
                val dialog = OptionsDialog()
                // Edit fills the input with the comment; delete first asks for confirmation
                // through the shared dialog.
                dialog.onEdit = { startEditComment(this, comment) }
                dialog.onDelete = {
                    showCommentConfirmation(this, CommentAction.DELETE_COMMENT, comment, adapter)
                }
                dialog.show(childFragmentManager, javaClass.simpleName)
            }
        }

        adapter.onLikesClick = {
            analytics.trackScreen(R.string.analytics_feedback_like_users, null)
            startActivity(activity?.let { activity ->
                activity.intentFor<MainActivitySub>(
                    "direction" to MainActivitySub.Direction.LIKES,
                    "bundle" to FeedbackLikesArgs(feedback).toBundle()
                ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            })
        }

        // Toggles the like of the signed-in user; the author cannot like their own review
        adapter.onLikeClick = {
            session.user?.let { sessionUser ->
                if (!feedback.isFromUser(session.user)) {
                    // The UI is updated before the request: the user is added or removed locally
                    // and row 0, which always holds the review, is redrawn; the observer receives
                    // the same objects to react to the server result.
                    if (!feedback.hasLiked(session.user?.ldap)) {
                        analytics.trackScreen(R.string.analytics_feedback_like, null)
                        feedback.likes.add(user)

                        adapter.items[0] =
                            Pair<Feedback?, Comment?>(first = feedback, second = null)
                        adapter.notifyItemChanged(0)

                        viewModel.feedbackRepository.likeFeedback(feedback.id, sessionUser)
                            .observe(this, FeedbackLikeObserver<Any>(sessionUser, this, feedback, user, adapter))
                    } else {
                        // All likes carrying the session user's ldap are removed, so duplicate
                        // entries disappear together.
                        feedback.likes.removeAll { it.ldap == sessionUser.ldap }

                        adapter.items[0] =
                            Pair<Feedback?, Comment?>(first = feedback, second = null)
                        adapter.notifyItemChanged(0)

                        viewModel.feedbackRepository.unlikeFeedback(feedback.id)
                            .observe(this, FeedbackUnlikeObserver<Any>(this, feedback, user, adapter))
                    }
                }
            }
        }

        ll_reviewdetail_hitbox_close_hint.setOnClickListener {
            // A confirmation is shown only when an edit is in progress and the text differs from
            // the original; for example, editing "Hi" and leaving "Hi" closes straight away.
            if (editingComment != null && editingComment!!.content != et_reviewdetail_comment_content.text.toString()
            ) {
                showCommentConfirmation(this, CommentAction.CLOSE_COMMENT, null, adapter)
            } else {
                clearCommentInput()
            }
        }

        rv_feedback_and_comments.adapter = adapter

        // The review always sits at index 0, followed by its comments ordered oldest first by
        // createdAt; the like and publish code depends on this layout.
        val feedbackHolder = arrayListOf<Pair<Feedback?, Comment?>>(Pair(feedback, null))
        val commentHolders =
            feedback.comments.sortedBy { it.createdAt }.map { Pair(null, it) }
        adapter.setItems(feedbackHolder + commentHolders)

        adapter.notifyDataSetChanged()

        tv_reviewdetail_publish_comment.setOnClickListener(
            CommentPublishClickListener(this, adapter, feedback)
        )

        rv_feedback_and_comments.setOnTouchListener(
            FeedbackDetailTouchListener(this)
        )
    }

    companion object {
        @JvmStatic
        fun startEditComment(
            it: FeedbackDetailFragment,
            comment: Comment
        ) {
            // Fills the input with the comment, shows the edit hint and records the comment as
            // being edited, then focuses the field, opens the keyboard and moves the cursor to the
            // end.
            it.et_reviewdetail_comment_content.setText(comment.content)
            it.tv_reviewdetail_reply_to_hint.text =
                it.getString(R.string.comment_edition)
            it.rl_comment_creation_hint.isVisible = true
            it.editingComment = comment
            it.et_reviewdetail_comment_content.requestFocus()

            (it.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.toggleSoftInput(
                InputMethodManager.SHOW_IMPLICIT, 1
            )

            with(it.et_reviewdetail_comment_content) {
                setSelection(text.length)
            }
        }

        @JvmStatic
        fun handlePublishResult(
            it: FeedbackDetailFragment,
            resource: Resource<*>?,
            adapter: FeedbackCommentsAdapter,
            isEditing: Boolean
        ) {
            // A null resource is ignored; the spinner is shown while loading and dismissed on both
            // success and error.
            resource?.let { resource ->
                when (resource) {
                    is Resource.ResourceSuccess<*> -> {
                        val comment = resource.data as Comment

                        // Marks the activity result as OK so whoever started this screen for a
                        // result sees that a comment changed.
                        it.getActivity()?.setResult(Activity.RESULT_OK)

                        if (isEditing) {
                            val position: Int =
                                adapter.items.indexOfFirst { it.second?.id == comment.id }

                            if (position != -1) {
                                adapter.items[position] =
                                    Pair<Feedback?, Comment?>(null, comment)
                                adapter.notifyItemChanged(position)
                            }
                        } else {
                            // New comments are handed to AddCommentRunnable after a 500 ms delay
                            // instead of being inserted at once.
                            Handler().postDelayed(
                                AddCommentRunnable(comment, it, isEditing, adapter), 500
                            )
                        }

                        it.clearCommentInput()
                        SpinnerDialog.dismissCurrent()
                    }
                    is Resource.LoadingState -> {
                        SpinnerDialog.showSpinner(it.activity)
                    }
                    is Resource.ResourceError<*> -> {
                        it.showError(resource.throwable)
                        // On error the input is cleared as well, so the typed text is lost.
                        it.clearCommentInput()
                        SpinnerDialog.dismissCurrent()
                    }
                }
            }
        }

        @JvmStatic
        fun showCommentConfirmation(
            it: FeedbackDetailFragment,
            action: CommentAction,
            comment: Comment?,
            adapter: FeedbackCommentsAdapter
        ) {
            // The same discard-text message is used for every action; only the positive listener
            // gets the action and the comment.
            val message: String = it.getString(R.string.delete_current_text_continue)

            AlertDialog.Builder(it.requireContext(), R.style.DialogTheme).setMessage(message)
                .setPositiveButton(
                    android.R.string.yes,
                    CommentMenuClickListener(it, action, comment, adapter)
                ).setNegativeButton(
                    android.R.string.no,
                    NoOpDialogClickListener.INSTANCE
                ).show()
        }
    }

    /**
     * CLOSE_COMMENT is sent from the close hitbox with no comment, and DELETE_COMMENT from the
     * options dialog with the tapped comment.
     */
    enum class CommentAction {
        EDIT_COMMENT,
        CLOSE_COMMENT,
        DELETE_COMMENT
    }

    /**
     * Non-null only between startEditComment and clearCommentInput; the close hitbox reads it to
     * decide whether to ask before discarding.
     */
    @JvmField
    var editingComment: Comment? = null

}
