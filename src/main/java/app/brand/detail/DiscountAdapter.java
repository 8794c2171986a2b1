/*
 * Adapter that binds loyalty discounts into rows, each wrapped in a DiscountItemView that draws
 * the discount with the business unit given at construction. onCreateViewHolder inflates the
 * wrapper layout, and the holder finds the DiscountItemView once. onBindViewHolder lets the base
 * adapter bind, then hands the item at that position and the stored BU to bindDiscount.
 */
package app.brand.detail;

import app.data.repository.AppUtils;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.myhome.data.model.adeo.BU;
import com.talrarix.myhome.data.model.loyalty.Loyalty;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.loyalty.DiscountItemView;

import app.data.repository.StoreRepository;
import app.rating.ItemListAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountAdapter extends ItemListAdapter<RecyclerView.ViewHolder, Loyalty.Progress.Discount> {
    /**
     * Required: the constructor throws on null, so every bind has a BU to pass on.
     */
    public final BU bu;

    /**
     * The context is not stored.
     */
    public DiscountAdapter(Context context, BU bu) {
        if (bu == null) {
            Intrinsics.checkNotNullParameter(null, "bu");
            throw null;
        } else {
            this.bu = bu;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        } else {
            // Read before the base bind and cast to a Loyalty discount when handed to the item
            // view.
            Object discount = items.get(position);
            super.onBindViewHolder((DiscountViewHolder) holder, position);
            DiscountItemView item = ((DiscountViewHolder) holder).discountItem;
            item.bindDiscount((Loyalty.Progress.Discount) discount, this.bu);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        } else {
            return new DiscountViewHolder(AppUtils.inflate(parent, R.layout.layout_discount_wrapper_item, false));
        }
    }

    /**
     * Inner rather than static, so each holder keeps a reference to its adapter.
     */
    public final class DiscountViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final DiscountItemView discountItem;

        public DiscountViewHolder(View view) {
            super(view);
            this.itemView = view;
            // Looked up once per holder so that binding does not search the view tree again on
            // each scroll.
            View findViewById = this.itemView.findViewById(R.id.div_item);
            // Throws if the inflated layout has no view with this id.
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.div_item)");
            this.discountItem = (DiscountItemView) findViewById;
        }
    }
}
