/*
 * Shows a mixed list in which each item pairs an optional brand with optional discount info. An
 * item whose brand is set is view type 0 and is drawn as a logo. Any other item is type 1 and is
 * drawn as a title with a description. getItemViewType drives both holder creation and binding, so
 * the two must stay in step.
 */
package app.loyalty.cardform

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.rating.ItemListAdapter
import app.utils.inflate
import coil.api.load
import com.talrarix.myhome.data.model.adeo.BU
import com.talrarix.myhome.data.model.loyalty.Loyalty
import com.talrarix.myhome.prod.R

/**
 * RecyclerView adapter showing brand logos or discount descriptions
 *
 */
class DiscountsAdapter : ItemListAdapter<RecyclerView.ViewHolder, Pair<BU?, Loyalty.Info?>>() {

    override fun getItemViewType(position: Int): Int {
        // The brand wins when both elements are set, so that pair's info is not bound. A pair with
        // both elements null becomes type 1 and binds nothing.
        return if (items[position].first != null) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder and is one of the two DiscountViewHolder
        // subclasses, so this cast holds.
        val discountViewHolder = holder as DiscountViewHolder
        if (getItemViewType(position) == 0) {
            items[position].first?.let { bu ->
                val brandLogoViewHolder = discountViewHolder as DiscountViewHolder.BrandLogoViewHolder
                brandLogoViewHolder.logoView.load(bu.visuals.logo)
            }
        } else if (getItemViewType(position) == 1) {
            items[position].second?.let { info ->
                val descriptionViewHolder = discountViewHolder as DiscountViewHolder.DescriptionViewHolder
                // The title is lowercased and then its first letter is capitalized, so "BONUS
                // POINTS" becomes "Bonus points".
                descriptionViewHolder.titleView.text = info.title.toLowerCase().capitalize()
                descriptionViewHolder.descriptionView.text = info.text
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            DiscountViewHolder.BrandLogoViewHolder(parent.inflate(R.layout.layout_list_discount_description_brand_item, false))
        } else {
            DiscountViewHolder.DescriptionViewHolder(parent.inflate(R.layout.layout_list_discount_description_item, false))
        }
    }

    /**
     * It is sealed so that its two subclasses match the two view types one to one.
     */
    sealed class DiscountViewHolder(view: View): RecyclerView.ViewHolder(view) {

        class BrandLogoViewHolder(view: View): DiscountViewHolder(view) {

            val logoView: ImageView = view.findViewById(R.id.iv_hiw_brand_logo)
        }

        class DescriptionViewHolder(view: View): DiscountViewHolder(view) {

            val titleView: TextView = view.findViewById(R.id.tv_brand_discount_description_title)
            val descriptionView: TextView = view.findViewById(R.id.tv_brand_discount_description)
        }
    }
}
