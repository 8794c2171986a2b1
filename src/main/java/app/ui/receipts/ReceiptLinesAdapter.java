/*
 * RecyclerView adapter over the inherited items list that shows one receipt: position 0 gets the
 * header view type and layout, and every other position gets the line type. Each item is a pair
 * whose first value is read as the Receipt for the header and whose second value is read as a
 * (summary, ReceiptLine) pair for a line. The header shows the receipt type, store, date, register
 * and a badge, with brand-coloured accents; each line shows label, quantity, a price coloured by
 * sign, an image and rating or review controls. Review clicks go through RatingClickListener to
 * the replaceable onProductClick callback, which does nothing until reassigned.
 */
package app.ui.receipts;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.data.repository.AppUtils;
import app.rating.ItemListAdapter;
import app.utils.DateFormatter;
import app.utils.KeyboardUtils;

import coil.target.ImageViewTarget;

import com.talrarix.myhome.data.model.adeo.BU;
import com.talrarix.myhome.data.model.product.Product;
import com.talrarix.myhome.data.model.product.ProductAndRatingSummary;
import com.talrarix.myhome.data.model.receipt.Receipt;
import com.talrarix.myhome.data.model.receipt.ReceiptLine;
import com.talrarix.myhome.prod.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.Headers;

public final class ReceiptLinesAdapter extends ItemListAdapter {
    /**
     * Source of both the brand color parsed in the constructor and the badge drawable loaded into
     * the header.
     */
    public final BU bu;
    /**
     * Parsed once from the brand's color string; Color.parseColor throws IllegalArgumentException
     * for a string it cannot read, so construction fails in that case.
     */
    public final int brandColor;
    public final Context context;
    /**
     * Applied to line totals of zero or more; orangeColor is applied to negative totals.
     */
    public int greenColor;
    /**
     * Receives the product of a line whose add-review area is clicked; it starts as
     * DefaultProductAction and the owner may replace it at any time, as each click reads it
     * afresh.
     */
    public Function1<? super Product, Unit> onProductClick;
    public int orangeColor;

    /**
     * Shared base so onBindViewHolder can take one holder type and cast to header or line
     * according to the view type.
     */
    public abstract static class ReceiptViewHolder extends RecyclerView.ViewHolder {
        public static final class HeaderViewHolder extends ReceiptViewHolder {
            public final ImageView brandImage;
            public final TextView coOwnerLabel;
            public final TextView dateText;
            public final TextView headerLabel;
            public final TextView registerLabel;
            public final TextView registerText;
            public final TextView storeName;

            /**
             * Each lookup is null-checked, so a header layout lacking one of these ids fails when
             * the holder is created rather than during binding.
             */
            public HeaderViewHolder(View view) {
                super(view);
                View findViewById = view.findViewById(R.id.iv_brand);
                Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.iv_brand)");
                this.brandImage = (ImageView) findViewById;
                View findViewById2 = view.findViewById(R.id.tv_header);
                Intrinsics.checkExpressionValueIsNotNull(findViewById2, "view.findViewById(R.id.tv_header)");
                this.headerLabel = (TextView) findViewById2;
                View findViewById3 = view.findViewById(R.id.tv_store);
                Intrinsics.checkExpressionValueIsNotNull(findViewById3, "view.findViewById(R.id.tv_store)");
                this.storeName = (TextView) findViewById3;
                View findViewById4 = view.findViewById(R.id.tv_cotit);
                Intrinsics.checkExpressionValueIsNotNull(findViewById4, "view.findViewById(R.id.tv_cotit)");
                this.coOwnerLabel = (TextView) findViewById4;
                View findViewById5 = view.findViewById(R.id.tv_date_content);
                Intrinsics.checkExpressionValueIsNotNull(findViewById5, "view.findViewById(R.id.tv_date_content)");
                this.dateText = (TextView) findViewById5;
                View findViewById6 = view.findViewById(R.id.tv_register_content);
                Intrinsics.checkExpressionValueIsNotNull(findViewById6, "view.findViewById(R.id.tv_register_content)");
                this.registerText = (TextView) findViewById6;
                View findViewById7 = view.findViewById(R.id.tv_register_label);
                Intrinsics.checkExpressionValueIsNotNull(findViewById7, "view.findViewById(R.id.tv_register_label)");
                this.registerLabel = (TextView) findViewById7;
            }
        }

        public static final class LineViewHolder extends ReceiptViewHolder {
            public final LinearLayout addReviewLayout;
            public final TextView averageRating;
            public final View divider;
            public final TextView feedbackGiven;
            public final TextView nameText;
            public final ImageView productImage;
            public final TextView priceText;
            public final TextView quantityText;
            public final TextView unreferencedLabel;

            /**
             * Caches the line row's views once per holder; a layout missing any of these ids
             * throws here.
             */
            public LineViewHolder(View view) {
                super(view);
                View findViewById = view.findViewById(R.id.iv_ticket_line_product_image);
                Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.i\u2026icket_line_product_image)");
                this.productImage = (ImageView) findViewById;
                View findViewById2 = view.findViewById(R.id.tv_ticket_line_product_name);
                Intrinsics.checkExpressionValueIsNotNull(findViewById2, "view.findViewById(R.id.t\u2026ticket_line_product_name)");
                this.nameText = (TextView) findViewById2;
                View findViewById3 = view.findViewById(R.id.tv_ticket_line_product_qty);
                Intrinsics.checkExpressionValueIsNotNull(findViewById3, "view.findViewById(R.id.tv_ticket_line_product_qty)");
                this.quantityText = (TextView) findViewById3;
                View findViewById4 = view.findViewById(R.id.tv_ticket_line_product_price);
                Intrinsics.checkExpressionValueIsNotNull(findViewById4, "view.findViewById(R.id.t\u2026icket_line_product_price)");
                this.priceText = (TextView) findViewById4;
                View findViewById5 = view.findViewById(R.id.tv_feedback_given);
                Intrinsics.checkExpressionValueIsNotNull(findViewById5, "view.findViewById(R.id.tv_feedback_given)");
                this.feedbackGiven = (TextView) findViewById5;
                View findViewById6 = view.findViewById(R.id.tv_average_rating);
                Intrinsics.checkExpressionValueIsNotNull(findViewById6, "view.findViewById(R.id.tv_average_rating)");
                this.averageRating = (TextView) findViewById6;
                View findViewById7 = view.findViewById(R.id.tv_unreferenced);
                Intrinsics.checkExpressionValueIsNotNull(findViewById7, "view.findViewById(R.id.tv_unreferenced)");
                this.unreferencedLabel = (TextView) findViewById7;
                View findViewById8 = view.findViewById(R.id.ll_ticket_line_add_review);
                Intrinsics.checkExpressionValueIsNotNull(findViewById8, "view.findViewById(R.id.ll_ticket_line_add_review)");
                this.addReviewLayout = (LinearLayout) findViewById8;
                View findViewById9 = view.findViewById(R.id.v_divider);
                Intrinsics.checkExpressionValueIsNotNull(findViewById9, "view.findViewById(R.id.v_divider)");
                this.divider = findViewById9;
            }
        }

        public ReceiptViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Shared no-op callback used until onProductClick is replaced; it only rejects a null product.
     */
    public static final class DefaultProductAction extends Lambda<Unit> implements Function1<Product, Unit> {
        public static final DefaultProductAction INSTANCE = new DefaultProductAction();

        public DefaultProductAction() {
            super(1);
        }

        @Override
        public Unit invoke(Product product) {
            Intrinsics.checkParameterIsNotNull(product, "it");
            return Unit.INSTANCE;
        }
    }

    public ReceiptLinesAdapter(Context context, BU bu) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(bu, "bu");
        this.context = context;
        this.bu = bu;
        this.brandColor = Color.parseColor(bu.getBrand().getColor());
        this.onProductClick = DefaultProductAction.INSTANCE;
        // Resource colors are resolved once here instead of on every bind.
        this.orangeColor = ContextCompat.getColor(this.context, R.color.orange);
        this.greenColor = ContextCompat.getColor(this.context, R.color.green);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast comes before the null check, since the holders come from onCreateViewHolder,
        // which creates only ReceiptViewHolder subclasses.
        ReceiptViewHolder receiptViewHolder = (ReceiptViewHolder) viewHolder;
        Intrinsics.checkParameterIsNotNull(receiptViewHolder, "holder");
        // The base ItemListAdapter's binding runs before the type-specific binding below.
        super.onBindViewHolder(receiptViewHolder, i);
        // Type 1 covers every position except 0, as getItemViewType decides.
        if (getItemViewType(i) == 1) {
            ReceiptViewHolder.LineViewHolder lineViewHolder = (ReceiptViewHolder.LineViewHolder) receiptViewHolder;
            Object second = ((Pair) this.items.get(i)).getSecond();
            // A null second value skips line binding altogether.
            if (second != null) {
                Pair linePair = (Pair) second;
                ProductAndRatingSummary productAndRatingSummary = (ProductAndRatingSummary) linePair.getFirst();
                ReceiptLine receiptLine = (ReceiptLine) linePair.getSecond();
                TextView textView = lineViewHolder.nameText;
                boolean ratedByUser = true;
                Product product;
                String lblProduct;
                // Label choice: the summary product's administrative label is used; if the
                // summary, its product or that label is null, the receipt line's own label is used
                // instead, and either one goes through AppUtils.formatLabel.
                if (productAndRatingSummary == null || (product = productAndRatingSummary.getProduct()) == null
                        || (lblProduct = product.getAdministrativeLabel()) == null) {
                    lblProduct = receiptLine.getLblProduct();
                }
                textView.setText(AppUtils.formatLabel(lblProduct));
                // The line quantity fills the format argument of the prefix_quantity string.
                lineViewHolder.quantityText.setText(this.context.getString(R.string.prefix_quantity, Integer.valueOf(receiptLine.getQuantity())));
                lineViewHolder.priceText.setText(AppUtils.formatPrice(receiptLine.getTotalAmount()));
                // Only the sign matters: a total of 0 or more is green, any negative total is
                // orange.
                lineViewHolder.priceText.setTextColor(receiptLine.getTotalAmount() >= 0 ? this.greenColor : this.orangeColor);
                ImageView imageView = lineViewHolder.productImage;
                // imageUrl stays null when there is no summary or product; Coil then shows the
                // fallback drawable without a network load.
                String imageUrl = null;
                if (productAndRatingSummary != null) {
                    Product summaryProduct = productAndRatingSummary.getProduct();
                    if (summaryProduct != null) {
                        imageUrl = summaryProduct.getDetailImageUrl();
                    }
                }
                coil.ImageLoader imageLoader = coil.Coil.loader();
                Context imageContext = imageView.getContext();
                Intrinsics.checkExpressionValueIsNotNull(imageContext, "context");
                coil.DefaultRequestOptions defaults = imageLoader.getDefaults();
                coil.request.LoadRequestBuilder requestBuilder = new coil.request.LoadRequestBuilder(imageContext, defaults);
                requestBuilder.data(imageUrl);
                requestBuilder.target(imageView);
                requestBuilder.crossfade(true);
                requestBuilder.error(R.drawable.icons_media_unavailable);
                requestBuilder.fallback(R.drawable.icons_media_unavailable);
                // Coil loads asynchronously into the ImageView with a crossfade, and a failed load
                // shows the same unavailable icon as a null URL.
                imageLoader.load(requestBuilder.build());
                // A non-null summary means the product is referenced: rating and review controls
                // are set and the unreferenced label is removed.
                if (productAndRatingSummary != null) {
                    if (productAndRatingSummary.getRating() != null) {
                        // Visibility values: 0 is View.VISIBLE, 4 INVISIBLE (space kept) and 8
                        // GONE (space removed).
                        lineViewHolder.averageRating.setVisibility(0);
                        lineViewHolder.averageRating.setText(String.valueOf(productAndRatingSummary.getRating().getAverage()));
                    } else {
                        lineViewHolder.averageRating.setVisibility(4);
                    }
                    // ratedByUser starts true and is cleared when there is no rating or the user
                    // has not rated, so a missing rating counts as not rated.
                    if (productAndRatingSummary.getRating() == null || !productAndRatingSummary.getRating().isRatedByUser()) {
                        ratedByUser = false;
                    }
                    // Already rated: the review area is hidden but keeps its space and the
                    // feedback-given text shows; otherwise the review area is shown and the
                    // feedback text removed.
                    if (ratedByUser) {
                        lineViewHolder.addReviewLayout.setVisibility(4);
                        lineViewHolder.feedbackGiven.setVisibility(0);
                        lineViewHolder.nameText.setMaxLines(2);
                    } else {
                        lineViewHolder.addReviewLayout.setVisibility(0);
                        lineViewHolder.feedbackGiven.setVisibility(8);
                        lineViewHolder.nameText.setMaxLines(2);
                        // A fresh listener is set on each bind, so a recycled row always reports
                        // the product of the line it now shows.
                        lineViewHolder.addReviewLayout.setOnClickListener(new RatingClickListener(this, productAndRatingSummary));
                    }
                    lineViewHolder.unreferencedLabel.setVisibility(8);
                } else {
                    lineViewHolder.unreferencedLabel.setVisibility(0);
                    lineViewHolder.averageRating.setVisibility(8);
                    lineViewHolder.feedbackGiven.setVisibility(8);
                    lineViewHolder.addReviewLayout.setVisibility(4);
                    lineViewHolder.nameText.setMaxLines(2);
                }
                // The last row hides its divider; with 5 items, position 4 has none while
                // positions 1 to 3 keep theirs.
                if (i == getItemCount() - 1) {
                    lineViewHolder.divider.setVisibility(8);
                } else {
                    lineViewHolder.divider.setVisibility(0);
                }
            }
        } else {
            // Header path: only the pair's first value is read, as a Receipt, and a null first
            // value leaves the header unbound.
            Object first = ((Pair) this.items.get(i)).getFirst();
            if (first != null) {
                Receipt receipt = (Receipt) first;
                ReceiptViewHolder.HeaderViewHolder headerViewHolder = (ReceiptViewHolder.HeaderViewHolder) receiptViewHolder;
                if (receipt.isCoOwner()) {
                    headerViewHolder.coOwnerLabel.setVisibility(0);
                    headerViewHolder.coOwnerLabel.setTextColor(this.brandColor);
                    TextView coOwnerView = headerViewHolder.coOwnerLabel;
                    int tintColor = this.brandColor;
                    // Tints every non-null relative compound drawable of the co-owner label with
                    // the brand color using SRC_IN, so each icon takes that color while keeping
                    // its shape.
                    Intrinsics.checkParameterIsNotNull(coOwnerView, "$this$setDrawableTintColor");
                    for (Drawable drawable : coOwnerView.getCompoundDrawablesRelative()) {
                        if (drawable != null) {
                            drawable.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN));
                        }
                    }
                } else {
                    // Non-co-owner receipts remove the label completely, so no tint is applied to
                    // it.
                    headerViewHolder.coOwnerLabel.setVisibility(8);
                }
                // ORDER receipts get the order-number string and every other type the
                // ticket-number string, both filled with the receipt number.
                headerViewHolder.headerLabel.setText(receipt.getType() == Receipt.Type.ORDER ? this.context.getString(R.string.account_tickets_num_order, Integer.valueOf(receipt.getNumber())) : this.context.getString(R.string.account_tickets_num_ticket, Integer.valueOf(receipt.getNumber())));
                if (receipt.getType() == Receipt.Type.ORDER) {
                    // Orders show the online label in place of a store name.
                    headerViewHolder.storeName.setText(this.context.getString(R.string.account_online));
                } else {
                    headerViewHolder.storeName.setText(receipt.getStoreName());
                }
                // The store name background is tinted with the brand color for both receipt types.
                headerViewHolder.storeName.setBackgroundTintList(ColorStateList.valueOf(this.brandColor));
                // The receipt date is boxed to a Long and formatted by DateFormatter with this
                // adapter's context.
                headerViewHolder.dateText.setText(DateFormatter.formatDate(Long.valueOf(receipt.getDate()), this.context));
                // Without a cash register the label and value are made invisible together, so the
                // header layout keeps its shape.
                if (receipt.getCashRegister() != null) {
                    headerViewHolder.registerLabel.setVisibility(0);
                    headerViewHolder.registerText.setVisibility(0);
                    headerViewHolder.registerText.setText(String.valueOf(receipt.getCashRegister().intValue()));
                } else {
                    headerViewHolder.registerLabel.setVisibility(4);
                    headerViewHolder.registerText.setVisibility(4);
                }
                ImageView imageView2 = headerViewHolder.brandImage;
                // The badge is an int resource id, and that id itself is the data Coil loads.
                int badge = this.bu.getVisuals().getBadge();
                coil.ImageLoader imageLoader = coil.Coil.loader();
                Context imageContext = imageView2.getContext();
                Intrinsics.checkExpressionValueIsNotNull(imageContext, "context");
                coil.DefaultRequestOptions defaults = imageLoader.getDefaults();
                Intrinsics.checkParameterIsNotNull(defaults, "defaults");
                java.util.List emptyList = kotlin.collections.CollectionsKt.emptyList();
                coil.size.Precision precision = defaults.getPrecision();
                CoroutineDispatcher dispatcher = defaults.getDispatcher();
                // Hardware bitmaps exist only from API 26, so older devices get ARGB_8888.
                Bitmap.Config bitmapConfig = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
                // The same ENABLED policy fills all three cache-policy arguments of the request
                // below.
                coil.request.CachePolicy cachePolicy = coil.request.CachePolicy.ENABLED;
                boolean allowHardware = defaults.getAllowHardware();
                boolean allowRgb565 = defaults.getAllowRgb565();
                coil.transition.Transition transition = defaults.getTransition();
                Drawable placeholder = defaults.getPlaceholder();
                Drawable error = defaults.getError();
                Drawable fallback = defaults.getFallback();
                Integer badgeRes = badge;
                ImageViewTarget target = new ImageViewTarget(imageView2);
                Headers emptyHeaders = new okhttp3.Headers.Builder().build();
                Headers headers;
                Intrinsics.checkExpressionValueIsNotNull(headers = new okhttp3.Headers.Builder().build(), "headers?.build().orEmpty()");
                coil.request.Parameters parameters = coil.request.Parameters.EMPTY;
                // Built with the LoadRequest constructor instead of a builder, so arguments are
                // positional and must match that constructor's order exactly; the options come
                // from the loader's defaults alongside the badge, the target, the empty headers
                // and Parameters.EMPTY.
                imageLoader.load(new coil.request.LoadRequest(imageContext, badgeRes, target, null, transition, null, emptyList, null, null, null, precision, null, dispatcher, emptyList,
                        bitmapConfig, null, headers, parameters, cachePolicy, cachePolicy, cachePolicy, allowHardware, allowRgb565, 0, 0, 0, placeholder, error, fallback));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int layoutRes;
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // View type 1 inflates the line layout and any other type, in practice 0, the header
        // layout; the holder class follows the same test, so the casts in onBindViewHolder line up
        // with the layouts.
        if (i == 1) {
            layoutRes = R.layout.layout_list_receipt_lines_item;
        } else {
            layoutRes = R.layout.layout_list_receipt_lines_header_item;
        }
        View itemView = AppUtils.inflate(viewGroup, layoutRes, false);
        return i == 1 ? new ReceiptViewHolder.LineViewHolder(itemView) : new ReceiptViewHolder.HeaderViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int i) {
        // Only position 0 is the header; every later position is a line, so a receipt with n lines
        // needs n + 1 items.
        return i == 0 ? 0 : 1;
    }
}
