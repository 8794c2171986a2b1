/*
 * Shows who liked a feedback item passed in the navigation arguments, as a vertical list with
 * dividers, and opens a user's profile with a shared-element transition when a row is tapped. The
 * screen title and the list both read the same argument, so the like count in the title always
 * matches the rows shown.
 */
package com.talrarix.myhome.ui.feedback

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseNavFragment
import app.rating.DividerDecoration
import app.feedback.ui.FeedbackDetailFragmentArgs
import app.feedback.ui.UserListAdapter
import com.talrarix.myhome.data.model.feedback.Feedback
import com.talrarix.myhome.data.model.user.User
import com.talrarix.myhome.prod.R
import com.talrarix.myhome.ui.globals.UserAndBrandPictureView
import com.talrarix.myhome.ui.profile.ProfileActivity
import org.jetbrains.anko.intentFor

class ListLikesFragment : BaseNavFragment(R.layout.fragment_list_likes) {
    /**
     * Holds the navigation arguments for this destination, which carry the feedback detail.
     */
    private val viewModel: FeedbackDetailFragmentArgs by navArgs()

    private lateinit var feedback: Feedback

  /**
   * The like count is passed twice: once to pick the plural form and once as the format argument,
   * so 1 gives the singular text and 3 gives the plural text with "3" in it.
   */
  override fun getDestinationId() : String {
    val likesCount = viewModel.feedbackDetail.likes.size

    return resources.getQuantityString(R.plurals.x_likes, likesCount, likesCount)
  }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

      getAnalytics().trackScreen(R.string.analytics_likes_display, null)

        // Because the field is lateinit, reading it before this point throws; it is set on every
        // view creation from the same argument.
        this.feedback = viewModel.feedbackDetail

        val likeLayoutManager = LinearLayoutManager(activity)
        likeLayoutManager.orientation = RecyclerView.VERTICAL

        requireView().findViewById<RecyclerView>(R.id.rv_fragment_liste_likes).addItemDecoration(DividerDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.divider_list)!!))

        requireView().findViewById<RecyclerView>(R.id.rv_fragment_liste_likes).apply {
            layoutManager = likeLayoutManager
        }

        // The adapter gets the likes list once, when the view is created, so later changes to the
        // feedback object are not shown until the view is created again.
        val listAdapter: UserListAdapter = UserListAdapter().apply {
            setItems(feedback.likes)
        }

        requireView().findViewById<RecyclerView>(R.id.rv_fragment_liste_likes).apply {
            adapter = listAdapter
        }

        // Tracks the tap and starts the profile screen with the user under the "USER" key. Request
        // code 9 routes any result back to this fragment, and the custom transition is applied
        // right after the activity starts so it replaces the default one.
        listAdapter.onUserClick = { item : UserAndBrandPictureView, user: User ->
          getAnalytics().trackScreen(R.string.analytics_likes_item, null)
          val host = activity as Activity
          val intentToProfile = host.intentFor<ProfileActivity>(
                "USER" to user
            )

            val options = makeSceneTransition(item.userPicture, item.brandPicture)
            startActivityForResult(
                intentToProfile, 9, options.toBundle()
            )
            host.overridePendingTransition(
                R.anim.activity_in_y_bottom, R.anim.activity_out_y_top_partial
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
