package com.talrarix.myhome.ui.product

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import coil.api.load
import com.talrarix.myhome.data.model.feedback.Feedback
import com.talrarix.myhome.data.model.product.Product
import com.talrarix.myhome.data.model.user.User
import com.talrarix.myhome.prod.R
import com.talrarix.myhome.ui.brand.LoadingView
import com.talrarix.myhome.ui.globals.UserAndBrandPictureView
import app.session.AnalyticsTracker
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

/**
 * Header row of the product page: the product, its rating summary, the user's own review or the
 * invitation to write one, the reviews' photos and the load state. The row's adapter fills the
 * parts and hands its callbacks here.
 */
class ProductHeaderView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), KoinComponent {

    val firebaseAnalyticsManager: AnalyticsTracker by inject()

    var productSet = false
        private set

    @JvmField var userClickCallback: (User, UserAndBrandPictureView) -> Unit = { _, _ -> }
    @JvmField var galleryClickCallback: (List<String>, Int) -> Unit = { _, _ -> }
    @JvmField var rateProductClickCallback: (Int) -> Unit = {}
    @JvmField var ownFeedbackClickCallback: (Feedback) -> Unit = {}
    @JvmField var modifyFeedbackClickCallback: (Feedback) -> Unit = {}
    @JvmField var retryClickCallback: () -> Unit = {}

    private val viewCache = HashMap<Int, View?>()

    fun findCachedViewById(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    fun setProduct(product: Product) {
        (findCachedViewById(R.id.tv_product_label) as TextView).text = product.administrativeLabel
        (findCachedViewById(R.id.tv_product_header_ref) as TextView).text =
            context.getString(R.string.product_reference, product.code)
        (findCachedViewById(R.id.iv_product_image) as ImageView).load(product.detailImageUrl ?: product.thumbnailImageUrl) {
            error(R.drawable.icons_media_unavailable)
        }
        productSet = true
    }

    /**
     * Fills the bar of one grade with the share of the grades equal to it; the grade's star is
     * enabled only when some review gave it.
     */
    fun bindRatingBar(grades: List<Int>, grade: Int, bar: ProgressBar, star: ImageView) {
        val count = grades.count { it == grade }
        bar.max = grades.size
        bar.progress = count
        star.isEnabled = count > 0
    }

    fun setError(error: Throwable?) {
        (findCachedViewById(R.id.lv_feedback_header) as LoadingView).showThrowableError(error, null)
    }

    fun setOnUserClick(callback: (User, UserAndBrandPictureView) -> Unit) {
        userClickCallback = callback
    }

    fun setOnGalleryClick(callback: (List<String>, Int) -> Unit) {
        galleryClickCallback = callback
    }

    fun setOnRateProductClick(callback: (Int) -> Unit) {
        rateProductClickCallback = callback
    }

    fun setOnOwnFeedbackClick(callback: (Feedback) -> Unit) {
        ownFeedbackClickCallback = callback
    }

    fun setOnModifyFeedbackClick(callback: (Feedback) -> Unit) {
        modifyFeedbackClickCallback = callback
    }

    fun setOnRetryClick(callback: () -> Unit) {
        retryClickCallback = callback
        (findCachedViewById(R.id.lv_feedback_header) as LoadingView).setOnRetryClickListener(callback)
    }
}
