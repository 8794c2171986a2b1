/*
 * Adapter that shows each item as text. onCreateViewHolder inflates the same preview item layout
 * for every row, ignoring the view type. onBindViewHolder lets the base adapter bind first, then
 * puts the item at that position into the row when the row's root view is a TextView.
 */
package app.brand.detail;

import app.data.repository.AppUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.myhome.prod.R;

import app.data.repository.StoreRepository;
import app.rating.ItemListAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lists benefit texts, each shown in its own item view.
 */
public final class BenefitsAdapter extends ItemListAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null holder fails the Kotlin parameter check, which throws before the bare throw is
        // reached.
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        } else {
            super.onBindViewHolder((BenefitsViewHolder) holder, position);
            View itemView = ((BenefitsViewHolder) holder).itemView;
            // If the inflated root is not a TextView, the cast yields null and the row is left
            // without text.
            TextView textView = (TextView) (itemView instanceof TextView ? (TextView) itemView : (TextView) null);
            if (textView != null) {
                // The item must be a CharSequence; any other type fails this cast with
                // ClassCastException.
                textView.setText((CharSequence) this.items.get(position));
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        } else {
            return new BenefitsAdapter.BenefitsViewHolder(AppUtils.inflate(parent, R.layout.layout_benefits_preview_item, false));
        }
    }

    public static final class BenefitsViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;

        public BenefitsViewHolder(View view) {
            super(view);
            this.itemView = view;
        }
    }
}
