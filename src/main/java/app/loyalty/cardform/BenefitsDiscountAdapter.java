/*
 * Binds loyalty discount values into text views for a benefits list and styles each one by its
 * state. The items are Loyalty.Progress.Discount entries held in the parent adapter's items list.
 * A null entry in one of the first four slots becomes a faded blank placeholder, a discount marked
 * active is drawn in red, and any other discount uses white text over the BU's brand colour. Each
 * style tints layers 0 and 1 of the view's background. When that background is not a
 * LayerDrawable, the tints are skipped and only the text changes.
 */
package app.loyalty.cardform;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.repository.AppUtils;
import app.rating.ItemListAdapter;
import com.talrarix.myhome.data.model.adeo.BU;
import com.talrarix.myhome.data.model.loyalty.Loyalty;
import com.talrarix.myhome.prod.R;

public final class BenefitsDiscountAdapter extends ItemListAdapter {
    /**
     * May be null; inactive discounts then keep an untinted layer 1, and the null is still passed
     * to formatValue.
     */
    public final BU bu;
    public final Context context;

    /**
     * Holds the inflated item view; binding only styles it when it is a TextView.
     */
    public static final class DiscountViewHolder extends RecyclerView.ViewHolder {
        public final View view;

        public DiscountViewHolder(View view) {
            super(view);
            this.view = view;
        }
    }

    public BenefitsDiscountAdapter(Context context, BU bu) {
        if (context != null) {
            this.context = context;
            this.bu = bu;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DiscountViewHolder discountViewHolder = (DiscountViewHolder) holder;
        if (discountViewHolder != null) {
            // Runs the parent adapter's binding before the styling below sets the text and colours
            // for this position.
            super.onBindViewHolder(discountViewHolder, position);
            View view = discountViewHolder.view;
            if (!(view instanceof TextView)) {
                view = null;
            }
            TextView textView = (TextView) view;
            if (textView != null) {
                // Reading by position assumes the items list holds Discount entries; an entry of
                // any other type fails this cast.
                Loyalty.Progress.Discount discount = (Loyalty.Progress.Discount) this.items.get(position);
                // A null entry beyond the fourth slot matches neither branch, so a recycled view
                // keeps whatever it showed before.
                if (position <= 3 && discount == null) {
                    textView.setText("   ");
                    int gravel = androidx.core.content.ContextCompat.getColor(this.context, R.color.gravel);
                    // Empty placeholders fade in from the first to the fourth slot
                    int alpha = (int) (position == 0 ? 102.0f : position != 1 ? 255.0f : 153.0f);
                    if (alpha < 0 || alpha > 255) {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    }
                    // Keeps the RGB bits of gravel and replaces its alpha byte; for example, alpha
                    // 102 makes the top byte 0x66, so the text is gravel at 40% opacity.
                    int rgb = gravel & 16777215;
                    int color = rgb | (alpha << 24);
                    textView.setTextColor(color);
                    Drawable background = textView.getBackground();
                    if (!(background instanceof LayerDrawable)) {
                        background = null;
                    }
                    LayerDrawable layerDrawable = (LayerDrawable) background;
                    if (layerDrawable != null) {
                        // For a placeholder, layer 1 gets the same faded gravel as the text, and
                        // layer 0 is set to white below.
                        Drawable drawable = layerDrawable.getDrawable(1);
                        if (drawable != null) {
                            drawable.setTint(color);
                        }
                    }
                    Drawable background2 = textView.getBackground();
                    if (!(background2 instanceof LayerDrawable)) {
                        background2 = null;
                    }
                    LayerDrawable layerDrawable2 = (LayerDrawable) background2;
                    if (layerDrawable2 != null) {
                        Drawable drawable2 = layerDrawable2.getDrawable(0);
                        if (drawable2 != null) {
                            drawable2.setTint(androidx.core.content.ContextCompat.getColor(this.context, R.color.white));
                        }
                    }
                } else if (discount != null) {
                    textView.setText(discount.formatValue(this.bu));
                    // An active discount gets a red layer 0, a pastel red layer 1 and red text;
                    // the return then skips the inactive styling.
                    if (discount.getActive()) {
                        Drawable background3 = textView.getBackground();
                        if (!(background3 instanceof LayerDrawable)) {
                            background3 = null;
                        }
                        LayerDrawable layerDrawable3 = (LayerDrawable) background3;
                        if (layerDrawable3 != null) {
                            Drawable drawable3 = layerDrawable3.getDrawable(0);
                            if (drawable3 != null) {
                                drawable3.setTint(androidx.core.content.ContextCompat.getColor(this.context, R.color.red));
                            }
                        }
                        Drawable background4 = textView.getBackground();
                        if (!(background4 instanceof LayerDrawable)) {
                            background4 = null;
                        }
                        LayerDrawable layerDrawable4 = (LayerDrawable) background4;
                        if (layerDrawable4 != null) {
                            Drawable drawable4 = layerDrawable4.getDrawable(1);
                            if (drawable4 != null) {
                                drawable4.setTint(androidx.core.content.ContextCompat.getColor(this.context, R.color.red_pastel));
                            }
                        }
                        textView.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.red));
                        return;
                    }
                    // An inactive discount gets layer 1 in the brand colour, a white layer 0 and
                    // white text.
                    Drawable background5 = textView.getBackground();
                    if (!(background5 instanceof LayerDrawable)) {
                        background5 = null;
                    }
                    LayerDrawable layerDrawable5 = (LayerDrawable) background5;
                    if (layerDrawable5 != null) {
                        Drawable drawable5 = layerDrawable5.getDrawable(1);
                        if (drawable5 != null && this.bu != null) {
                            // Skipped without a bu; its brand colour string must be one Color.parseColor
                            // accepts, otherwise this throws IllegalArgumentException.
                            drawable5.setTint(Color.parseColor(this.bu.getBrand().getColor()));
                        }
                    }
                    Drawable background6 = textView.getBackground();
                    if (!(background6 instanceof LayerDrawable)) {
                        background6 = null;
                    }
                    LayerDrawable layerDrawable6 = (LayerDrawable) background6;
                    if (layerDrawable6 != null) {
                        Drawable drawable6 = layerDrawable6.getDrawable(0);
                        if (drawable6 != null) {
                            drawable6.setTint(androidx.core.content.ContextCompat.getColor(this.context, R.color.white));
                        }
                    }
                    textView.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.white));
                }
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent != null) {
            // viewType is ignored; every row is inflated from the same discount item layout.
            return new DiscountViewHolder(AppUtils.inflate(parent, R.layout.layout_list_brands_and_benefits_discount_item, false));
        }
        Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }
}
