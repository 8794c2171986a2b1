/*
 * Binds each (BU, Loyalty?) pair to one brand card, showing the name and the badge and hero images
 * loaded with Coil. When the loyalty carries progress data, the card also gets a points figure and
 * an animated progress bar tinted in the brand colour. It then shows a nested list of at most
 * three discounts, drawn by BenefitsDiscountAdapter, with an overlap decoration. Without progress
 * data, the whole loyalty group is hidden.
 */
package app.loyalty.cardform

import app.data.repository.AppUtils
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.rating.ItemListAdapter
import coil.api.load
import com.talrarix.myhome.data.model.adeo.BU
import com.talrarix.myhome.data.model.loyalty.Loyalty
import com.talrarix.myhome.prod.R

/**
 * Adapter showing each brand with its badge and showcase image and, when available,
 * its loyalty points and discounts
 */
class LoyaltyBrandAdapter(private val context: Context) : ItemListAdapter<RecyclerView.ViewHolder, Pair<BU, Loyalty?>>() {

    /**
     * Holds the views of one card, which are looked up once when the holder is created and then
     * reused on every bind.
     */
    class BrandBenefitsViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val brandBadge: ImageView = rootView.findViewById(R.id.iv_brand_badge)
        val brandShowcase: ImageView = rootView.findViewById(R.id.iv_brand_showcase)
        val brandName: TextView = rootView.findViewById(R.id.tv_brand_name)
        val points: TextView = rootView.findViewById(R.id.tv_points)
        val pointsProgress: ProgressBar = rootView.findViewById(R.id.pb_points)
        val loyaltySection: Group = rootView.findViewById(R.id.g_loyalty_section)
        val discountsList: RecyclerView = rootView.findViewById(R.id.rv_discounts)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BrandBenefitsViewHolder(
            AppUtils.inflate(parent, R.layout.layout_list_brands_and_benefits_item, false)
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as BrandBenefitsViewHolder

        // The base adapter's binding runs before this adapter fills in the views.
        super.onBindViewHolder(holder, position)

        val (brand, progress) = items[position] as Pair<BU, Loyalty?>

        holder.brandName.text = brand.label

        holder.brandBadge.load(brand.visuals.outlinedBadge)
        holder.brandShowcase.load(brand.visuals.hero)

        if (progress?.progress != null) {
            holder.loyaltySection.isVisible = true

            // Color.parseColor throws IllegalArgumentException if the brand colour string is not a
            // colour it can parse.
            val color = Color.parseColor(brand.brand.color)

            // Only the layer at index 1 of the bar's drawable is tinted, and SRC_IN keeps that
            // layer's shape while replacing its colour.
            holder.points.setTextColor(color)
            (holder.pointsProgress.progressDrawable as LayerDrawable)
                .getDrawable(1)
                .setColorFilter(color, PorterDuff.Mode.SRC_IN)

            // This is the lowest value the animation may end at: 0 when a bmfrLoyaltyDisplay is
            // present, otherwise 1.
            val progressPoints = if (progress.bmfrLoyaltyDisplay != null) {
                0
            } else {
                1
            }

            // The result is a percentage. For example, 150 points out of 600 gives 0.25 × 100 =
            // 25. With a threshold of 0, float division gives Infinity, which toInt turns into
            // Int.MAX_VALUE, or NaN for 0/0, which becomes 0.
            var progressPointsProgress = ((progress.progress.currentPoints.toFloat() /
                progress.progress.pointsThreshold) * 100).toInt()

            // With a bmfrLoyaltyDisplay, its own points are shown and the percentage is forced to
            // 0, so the bar animates from 1 to 0.
            if (progress.bmfrLoyaltyDisplay != null) {
                holder.points.text = progress.bmfrLoyaltyDisplay.loyaltyPoints.toString()
                progressPointsProgress = 0
            } else {
                holder.points.text = progress.progress.pointsAmount.toString()
            }

            // The bar animates its progress from 1 up to the larger of the percentage and the
            // minimum. For example, 0% without a bmfrLoyaltyDisplay still ends at 1.
            val pointsAnimation = ObjectAnimator.ofInt(
                holder.pointsProgress,
                "progress",
                1,
                if (progressPointsProgress >= progressPoints) progressPointsProgress else progressPoints
            ).apply {
                startDelay = 500L
            }
            pointsAnimation.start()

            if (progress.progress.activeDiscounts.isEmpty() && progress.progress.accruedDiscounts.isEmpty()) {
                // The list is made invisible rather than gone, so it keeps its space in the
                // layout.
                holder.discountsList.isInvisible = true
            } else {
                holder.discountsList.isVisible = true

                // Active discounts come before accrued ones, so they are taken first when the list
                // is cut to three.
                val discounts = progress.progress.activeDiscounts + progress.progress.accruedDiscounts

                val items = ArrayList<Any?>()
                var overlap = true
                // More than three discounts: three empty placeholders go first
                if (discounts.size > 3) {
                    items.addAll(listOf(null, null, null))
                } else {
                    overlap = false
                }
                // The list takes at most the first three discounts, in reverse order. For example,
                // five discounts give [null, null, null, d3, d2, d1] with overlap set, while two
                // give [d2, d1] without overlap.
                items.addAll(
                    discounts.subList(0, if (3 > discounts.size) discounts.size else 3)
                        .reversed()
                        .toMutableList()
                )

                holder.discountsList.adapter = BenefitsDiscountAdapter(context, brand).apply {
                    setItems(items)
                }
                // Walking backwards keeps the remaining indices valid while items are removed.
                // Removing the old overlap decoration stops decorations from piling up when a
                // recycled holder is bound again.
                for (i in holder.discountsList.itemDecorationCount - 1 downTo 0) {
                    if (holder.discountsList.getItemDecorationAt(i) is BenefitOverlapDecoration) {
                        holder.discountsList.removeItemDecorationAt(i)
                    }
                }
                holder.discountsList.addItemDecoration(
                    BenefitOverlapDecoration(
                        overlap
                    )
                )
            }
        } else {
            // Hiding the group hides every view it references, including points and the progress
            // bar.
            holder.loyaltySection.isGone = true
        }
    }
}
