/*
 * Displays a brand's loyalty state in a layout inflated from layout_benefits_points. Callers
 * colour it through setBrand and feed it through setLoyalty, which shows either the bmfr block
 * (when bmfrLoyaltyDisplay is non-null) or the global points block, then fills the discount list.
 * Clicks on discounts and on the transform button go to callbacks registered through the two
 * setters. The points field persists across calls, so the progress bar only animates when
 * currentPoints changes.
 */
package com.talrarix.myhome.ui.brand

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.talrarix.myhome.data.model.adeo.BU
import com.talrarix.myhome.data.model.adeo.BuEnum
import com.talrarix.myhome.data.model.loyalty.Loyalty
import com.talrarix.myhome.prod.R

import app.brand.detail.DiscountAdapter
import app.rating.ButtonPressItemListener
import app.delegates.ClampedIntDelegate
import app.session.AnalyticsTracker
import app.data.repository.AppUtils

import kotlinx.android.synthetic.main.layout_benefits_points.view.*

import r.a.a.a.g

class BrandPointsAndBenefitsView : ConstraintLayout, r.a.f.a {

    // Resolved lazily from the Koin container
    val firebaseAnalyticsManager: AnalyticsTracker by lazy {
        getKoin().a.b(g("", AnalyticsTracker::class, null, r.a.a.e.b.a)) as AnalyticsTracker
    }

    var progress: Int by ClampedIntDelegate(2, 0)
    /**
     * Last currentPoints shown; starting at -1 makes the first setGlobaleLoyalty call pass the
     * change check unless currentPoints is itself -1.
     */
    var points = -1

    /**
     * Kept so setDiscounts can remove the previous listeners before adding new ones; otherwise
     * each setLoyalty call would stack another listener on rv_discounts.
     */
    private var discountScrollListener: RecyclerView.OnScrollListener? = null
    private var discountTouchListener: RecyclerView.OnItemTouchListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflating with this as root attaches the layout's children here, which the synthetic
        // view references below resolve against.
        LayoutInflater.from(context).inflate(R.layout.layout_benefits_points, this)
    }

    /**
     * Defaults to a no-op, so discount clicks before a callback is set do nothing.
     */
    private var discountClickListener: (View, Loyalty.Progress.Discount) -> Unit = { _, _ -> }
    fun setOnDiscountClickListener(callback: (v: View, item: Loyalty.Progress.Discount) -> Unit) {
        this.discountClickListener = callback
    }

    private var discountTransformClickListener: (View, Loyalty) -> Unit = { _, _ -> }
    fun setOnDiscountTranformClickListener(callback: (v: View, item: Loyalty) -> Unit) {
        this.discountTransformClickListener = callback
    }

    fun setBrand(bu : BU) {
        // The same colour tints the points text, the reward badge and layer index 1 of the
        // progress bar's LayerDrawable; SRC_IN keeps that layer's shape and replaces only its
        // colour.
        val brandColor = Color.parseColor(bu.brand.color)

        tv_points_value.setTextColor(brandColor)

        tv_reward_widget.backgroundTintList = ColorStateList.valueOf(brandColor)

        (pb_progress.progressDrawable as LayerDrawable)
                .getDrawable(1)
                .setColorFilter(brandColor, PorterDuff.Mode.SRC_IN)
    }

    //region set data
    fun setLoyalty(loyalty : Loyalty) {
        // Both wrappers are hidden first so only the branch chosen below ends up visible, even if
        // a previous call showed the other one.
        wrapper_global.visibility = View.GONE
        wrapper_bmfr_loyalty.visibility = View.GONE

        // setBmfrLoyalty returns Unit, which is non-null, so run executes only when
        // bmfrLoyaltyDisplay is null.
        loyalty.bmfrLoyaltyDisplay?.let {
            setBmfrLoyalty(loyalty)
        } ?: run {
            setGlobaleLoyalty(loyalty)
        }

        setDiscounts(loyalty)
    }

    // if the points has changed, update the progressbar with animation
    private fun setGlobaleLoyalty(loyalty: Loyalty) {
        wrapper_global.visibility = View.VISIBLE
        loyalty.progress?.apply {
            // Unchanged points skip every update here, labels included.
            if (points != currentPoints) {
                points = currentPoints

                // Float division avoids truncating to 0; for example 150 current points with a
                // threshold of 200 gives 0.75 * 100 = 75.
                progress = ((points / pointsThreshold.toFloat()) * 100).toInt()

                // The text shows pointsAmount, while the bar is driven by currentPoints.
                tv_points_value.text = pointsAmount.toString()
                // Delay the animation the first time (0 = it has never been updated)
                val animDelay = if (pb_progress.progress == 0) 1000L else 0L
                // The progress animation goes from pb_progress.progress --> progress
                ObjectAnimator.ofInt(pb_progress, "progress", pb_progress.progress, progress).apply {
                    startDelay = animDelay
                }.start()

                // For ZODIO the label and badge are hidden; other brands get a threshold label and
                // a badge of the formatted discountValue followed by the discount type's symbol
                // for this BU.
                if (loyalty.bu.code == BuEnum.ZODIO.id) {
                    tv_points_label.visibility = View.GONE
                    tv_reward_widget.visibility = View.GONE
                } else {
                    tv_points_label.text = resources.getString(R.string.points, pointsThreshold)
                    tv_reward_widget.text = String.format(
                        "%s%s",
                        AppUtils.formatPrice(discountValue),
                        discountType.getSymbol(loyalty.bu)
                    )
                }
            }
        }
    }

    private fun setBmfrLoyalty(loyalty: Loyalty) {
        wrapper_bmfr_loyalty.visibility = View.VISIBLE
        loyalty.bmfrLoyaltyDisplay?.also {
            tv_date.text = it.membershipDate
            tv_status.text = it.rankType
            tv_status.background.setTint(Color.parseColor(it.rankColor))

            tv_points.text = "${it.loyaltyPoints}"
            // Zero or one point uses the singular string.
            if (it.loyaltyPoints <= 1) {
                tv_label.setText(R.string.loyalty_point)
            } else {
                tv_label.setText(R.string.loyalty_points)
            }
            tv_points.setTextColor(ColorStateList.valueOf(Color.parseColor(loyalty.bu.brand.color)))

            btn_transform.text = it.transformPointsButtonText

            tv_tips_value.text = it.rankPercentageText
            tv_tips_value.background.setTint(Color.parseColor(it.rankColor))
            tv_tips_value.isVisible = it.rankPercentageIsDisplayed
            // The tip is a format string whose placeholder receives rankType.
            tv_tips.text = String.format(it.tip, it.rankType)
            if (!it.rankPercentageIsDisplayed) {
                // Centring is applied only when the percentage badge is hidden.
                tv_tips.gravity = Gravity.CENTER
            }

            btn_transform.isEnabled = it.transformPointsButtonIsEnabled
            if (!it.transformPointsButtonIsEnabled) {
                // A disabled button gets grey text and no elevation.
                btn_transform.setTextColor(Color.parseColor("#cfd8dc"))
                btn_transform.elevation =  0f
            }
            btn_transform.setOnClickListener{
                // Passes this whole view, not the clicked button, along with the full Loyalty.
                this.discountTransformClickListener((this@BrandPointsAndBenefitsView), loyalty)
            }
        }
    }

    private fun setDiscounts(loyalty: Loyalty) {
        // isNullOrEmpty is also true when progress is null, so a missing progress hides the list.
        if ((loyalty.progress?.accruedDiscounts.isNullOrEmpty()) &&
            (loyalty.progress?.activeDiscounts.isNullOrEmpty())
        ) {
            rv_discounts.visibility = View.GONE
            return
        }

        rv_discounts.visibility = View.VISIBLE
        // Local to this call and captured by the listener, so the scroll event is tracked once per
        // setDiscounts call, on the first scroll-state change.
        var scrolled = false
        discountScrollListener?.let { rv_discounts.removeOnScrollListener(it) }
        discountScrollListener = object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!scrolled) {
                    firebaseAnalyticsManager.trackScreen(
                        R.string.analytics_brand_discount_scroll, null
                    )
                    scrolled = true
                }
            }
        }.also { rv_discounts.addOnScrollListener(it) }

        discountTouchListener?.let { rv_discounts.removeOnItemTouchListener(it) }
        discountTouchListener = ButtonPressItemListener(context).also { rv_discounts.addOnItemTouchListener(it) }

        var adapter = DiscountAdapter(context, loyalty.bu)
        // Active discounts come first, then accrued ones, in a single combined list.
        adapter.setItems(loyalty.progress!!.run { activeDiscounts + accruedDiscounts })
        adapter.notifyDataSetChanged()
        // The adapter's second callback argument is ignored; only the view and the discount are
        // forwarded.
        adapter.onItemClick = { view, _, item ->
            this.discountClickListener(view, item)
        }
        // Each call builds and installs a new adapter, replacing the previous one.
        rv_discounts.adapter = adapter
    }
    //endregion

    override fun getKoin(): r.a.a.c = org.koin.standalone.StandAloneContext.koinContext
}
