/*
 * Shows one review in the review-card layout: its author, grade, text, up to three photos, date
 * and likes, with the card's commenter pictures and comment count hidden. setFeedback fills every
 * part from a Feedback and compares its likes with the session user, injected through Koin, to
 * pick the thumb icon and the count colour. The click handlers call whichever callbacks the four
 * setters last stored, so the setters may run before or after setFeedback.
 */
package com.talrarix.myhome.ui.feedback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.data.zalnebex.SearchFilters
import app.ui.RelativeTimeFormatter
import coil.api.load
import com.talrarix.myhome.data.model.feedback.Feedback
import com.talrarix.myhome.data.model.user.User
import com.talrarix.myhome.prod.R
import com.talrarix.myhome.ui.globals.UserAndBrandPictureView
import com.talrarix.myhome.ui.globals.UserNameTextView
import com.willy.ratingbar.BaseRatingBar
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import java.util.Date

/**
 * The review at the top of its thread, drawn with the review card's layout: author, stars, text,
 * up to three photos, and the likes (the thumb likes or unlikes, the count opens the likers).
 * Date and like state are shown as on the review card, for the session user.
 */
class FeedbackHeaderView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), KoinComponent {

    private val session: SearchFilters by inject()

    /**
     * Each callback starts as a no-op, so a click before its setter runs does nothing.
     */
    private var onGalleryClick: (List<String>, Int) -> Unit = { _, _ -> }
    private var onUserPictureClick: (User, View) -> Unit = { _, _ -> }
    private var onLikesClick: () -> Unit = {}
    private var onLikeClick: () -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_feedback_card, this)
        findViewById<View>(R.id.rv_commenter_pictures).visibility = View.GONE
        findViewById<View>(R.id.tv_comment_count).visibility = View.GONE
        findViewById<View>(R.id.iv_layout_feedbacks_item_num_likes).setOnClickListener { onLikeClick() }
        findViewById<View>(R.id.tv_layout_feedbacks_item_num_likes).setOnClickListener { onLikesClick() }
    }

    fun setFeedback(feedback: Feedback) {
        findViewById<UserNameTextView>(R.id.tv_layout_feedbacks_item_user_name).setUser(feedback.user)
        val picture = findViewById<UserAndBrandPictureView>(R.id.iv_layout_feedbacks_item_user_picture)
        picture.setPicture(feedback.user)
        picture.setOnClickListener { onUserPictureClick(feedback.user, picture) }
        findViewById<BaseRatingBar>(R.id.rb_feedback_rating).rating = feedback.globalGrade
        findViewById<TextView>(R.id.tv_layout_feedbacks_item_comment).apply {
            text = feedback.content
            // Blank text hides the view, so a review with only stars leaves no empty text area.
            visibility = if (feedback.content.isBlank()) View.GONE else View.VISIBLE
        }
        val urls = feedback.medias.map { it.fullUrl }
        // Slots and URLs pair by index. With two medias, slots 1 and 2 show and slot 3 is hidden.
        // Medias past the third get no slot, but the gallery callback still gets the full URL list
        // with the clicked index.
        listOf(R.id.rrv_picture_1 to R.id.iv_gallery_1, R.id.rrv_picture_2 to R.id.iv_gallery_2, R.id.rrv_picture_3 to R.id.iv_gallery_3)
            .forEachIndexed { index, (frame, image) ->
                val url = urls.getOrNull(index)
                findViewById<View>(frame).visibility = if (url == null) View.GONE else View.VISIBLE
                if (url != null) {
                    findViewById<ImageView>(image).apply {
                        // A URL that fails to load shows the media-unavailable icon instead.
                        load(url) { error(R.drawable.icons_media_unavailable) }
                        setOnClickListener { onGalleryClick(urls, index) }
                    }
                }
            }
        findViewById<TextView>(R.id.tv_layout_feedbacks_item_date).text =
            RelativeTimeFormatter.formatRelativeTime(context, Date(feedback.createdAt.toLong()))
        val me = session.user
        val liked = feedback.likes.any { it.ldap == me?.ldap }
        // liked is checked first, so the user's own review that they liked still shows the filled
        // thumb. Only an unliked own review gets the plain thumb, and every other review gets the
        // cerulean one.
        findViewById<ImageView>(R.id.iv_layout_feedbacks_item_num_likes).setImageResource(when {
            liked -> R.drawable.icons_image_thumbsup_filled_32
            feedback.user.ldap == me?.ldap -> R.drawable.icons_image_thumbsup_32
            else -> R.drawable.icons_image_thumbsup_cerulean_32
        })
        findViewById<TextView>(R.id.tv_layout_feedbacks_item_num_likes).apply {
            text = feedback.likes.size.toString()
            // Silver goes with the plain thumb, for an unliked own review; every other case is
            // cerulean.
            setTextColor(ContextCompat.getColor(context, if (!liked && feedback.user.ldap == me?.ldap) R.color.silver else R.color.cerulean))
        }
    }

    fun setOnGalleryClick(callback: (List<String>, Int) -> Unit) {
        onGalleryClick = callback
    }

    fun setOnUserPictureClick(callback: (User, View) -> Unit) {
        onUserPictureClick = callback
    }

    fun setOnLikesClick(callback: () -> Unit) {
        onLikesClick = callback
    }

    fun setOnLikeClick(callback: () -> Unit) {
        onLikeClick = callback
    }
}
