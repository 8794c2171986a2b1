/*
 * RecyclerView adapter that shows each BuEnum item as its outlined badge image, with the item list
 * held by the ItemListAdapter base class. onCreateViewHolder inflates the badge cluster layout
 * into a holder that finds the ImageView once. onBindViewHolder then sets that image from the item
 * at the bound position.
 */
package app.discover.brands;

import app.data.repository.AppUtils;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.myhome.data.model.adeo.BuEnum;
import com.talrarix.myhome.prod.R;

import app.rating.ItemListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class BrandBadgeAdapter2 extends ItemListAdapter {

    public static final class BrandBadgeViewHolder extends RecyclerView.ViewHolder {
        public final ImageView badgeImage;
        public final View itemView;

        public BrandBadgeViewHolder(View view) {
            super(view);
            this.itemView = view;
            View findViewById = this.itemView.findViewById(R.id.iv_brand_badge);
            // Fails with an exception at creation time if the inflated layout has no
            // iv_brand_badge view.
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.iv_brand_badge)");
            this.badgeImage = (ImageView) findViewById;
        }
    }

    /**
     * The context argument is neither stored nor used.
     */
    public BrandBadgeAdapter2(Context context) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder != null) {
            BrandBadgeViewHolder brandBadgeViewHolder = (BrandBadgeViewHolder) holder;
            super.onBindViewHolder(brandBadgeViewHolder, i);
            // Every item must be a BuEnum, or this cast throws ClassCastException. The base class
            // binding runs before the image is set.
            brandBadgeViewHolder.badgeImage.setImageResource(((BuEnum) this.items.get(i)).getOutlinedBadge());
            return;
        }
        Intrinsics.checkNotNullParameter(null, "holder");
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            // Every row uses the same badge cluster layout, whatever the view type argument is.
            View inflate = AppUtils.inflate(viewGroup, R.layout.layout_brand_badge_cluster_item, false);
            return new BrandBadgeViewHolder(inflate);
        }
        Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }
}
