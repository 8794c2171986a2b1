/*
 * Renders product cards in a RecyclerView from rows that pair a ProductAndRatingSummary with a
 * Boolean flag. onCreateViewHolder inflates the card layout into a ProductCardViewHolder, which
 * resolves its child views once. onBindViewHolder then fills the brand badge, loads the product
 * image through Coil, sets the label and picks which of the note, rating and review controls are
 * visible. A true flag shows a "not referenced" note instead of the rating controls. Clicks on the
 * add-review button go through ProductClickListener to the adapter's replaceable
 * onItemClickListener.
 */
package app.ui.receipts;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.rating.ItemListAdapter;
import app.data.repository.AppUtils;

import coil.target.ImageViewTarget;

import com.talrarix.myhome.data.model.feedback.ProductRatingSummary;
import com.talrarix.myhome.data.model.product.Product;
import com.talrarix.myhome.data.model.product.ProductAndRatingSummary;
import com.talrarix.myhome.prod.R;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.Headers;

/**
 * Rows come from the inherited items list and must be kotlin.Pair<ProductAndRatingSummary,
 * Boolean>; onBindViewHolder casts each one and fails on any other shape.
 */
public final class ProductCardAdapter extends ItemListAdapter {
    public final Context context;
    /**
     * ProductClickListener reads this at click time, so assigning a new callback also changes what
     * already bound buttons call.
     */
    public kotlin.jvm.functions.Function1<? super ProductAndRatingSummary, kotlin.Unit> onItemClickListener;

    /**
     * A null context fails the Kotlin null-parameter check before any field is set.
     */
    public ProductCardAdapter(Context context2) {
        if (context2 != null) {
            this.context = context2;
            this.onItemClickListener = EmptyProductClickAction.instance;
            androidx.core.content.ContextCompat.getColor(context2, R.color.warm_grey);
            androidx.core.content.ContextCompat.getColor(context2, R.color.sickly_green);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ProductCardViewHolder productCardViewHolder = (ProductCardViewHolder) holder;
        if (productCardViewHolder != null) {
            // The base binding runs first; the row is then read from items at the same position.
            super.onBindViewHolder(productCardViewHolder, i);
            kotlin.Pair pair = (kotlin.Pair) this.items.get(i);
            ProductAndRatingSummary productAndRatingSummary = (ProductAndRatingSummary) pair.getFirst();
            // Unboxing the flag throws if the pair's second value is null.
            boolean booleanValue = ((Boolean) pair.getSecond()).booleanValue();
            Product product = productAndRatingSummary.getProduct();
            ProductRatingSummary rating = productAndRatingSummary.getRating();
            // The badge is a drawable resource id taken from the product's visuals.
            productCardViewHolder.brandImage.setImageResource(product.getVisuals().getOutlinedBadge());
            ImageView productImage = productCardViewHolder.productImage;
            String detailImageUrl = product.getDetailImageUrl();
            coil.ImageLoader imageLoader = coil.Coil.loader();
            Context context2 = productImage.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            coil.DefaultRequestOptions defaults = imageLoader.getDefaults();
            // Coil's defaults supply the precision, dispatcher, hardware and RGB_565 permissions,
            // transition and placeholder; a null defaults object fails the null check here.
            if (defaults == null) {
                Intrinsics.checkNotNullParameter(null, "defaults");
                throw null;
            }
            // Request built from the loader's defaults, with the "media unavailable" icon on error and fallback
            java.util.List emptyList = kotlin.collections.CollectionsKt.emptyList();
            coil.size.Precision defaultPrecision = defaults.getPrecision();
            CoroutineDispatcher dispatcher = defaults.getDispatcher();
            // Hardware bitmaps exist only from API 26, so older devices decode to ARGB_8888.
            Bitmap.Config config = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
            // The same ENABLED policy is passed for all three cache-policy arguments of the
            // request.
            coil.request.CachePolicy cachePolicy = coil.request.CachePolicy.ENABLED;
            boolean allowHardware = defaults.getAllowHardware();
            boolean allowRgb565 = defaults.getAllowRgb565();
            coil.transition.Transition transition = defaults.getTransition();
            Drawable placeholder = defaults.getPlaceholder();
            ImageViewTarget target = new ImageViewTarget(productImage);
            // The request carries no extra headers and no parameters.
            Headers headers = new okhttp3.Headers.Builder().build();
            Intrinsics.checkNotNullExpressionValue(headers, "headers?.build().orEmpty()");
            coil.request.Parameters parameters = coil.request.Parameters.EMPTY;
            imageLoader.load(new coil.request.LoadRequest(context2, detailImageUrl, target, null, transition, null, emptyList, null, null, null,
                    defaultPrecision, null, dispatcher, emptyList, config, null, headers, parameters, cachePolicy, cachePolicy,
                    cachePolicy, allowHardware, allowRgb565, 0, R.drawable.icons_media_unavailable,
                    R.drawable.icons_media_unavailable, placeholder, null, null));
            String label = AppUtils.formatLabel(product.getAdministrativeLabel());
            // A null label clears the text, so a recycled card does not keep the label it showed
            // before.
            if (label != null) {
                TextView labelText = productCardViewHolder.labelText;
                // Lower-cases the label, then upper-cases only its first character: "SHOWER GEL"
                // becomes "shower gel" and then "Shower gel". toLowerCase without a Locale uses
                // the device default locale.
                String lowerCase = label.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase()");
                labelText.setText(kotlin.text.StringsKt.capitalize(lowerCase));
            } else {
                productCardViewHolder.labelText.setText((CharSequence) null);
            }
            // Set on every bind, so the two-line limit holds for recycled cards too.
            productCardViewHolder.labelText.setMaxLines(2);
            // Flag true: the feedback text and review button are GONE (8), and the rating is
            // INVISIBLE (4) so it keeps its space. The note is VISIBLE (0) with the not-referenced
            // message. No click listener is set on this path; the hidden review button cannot be
            // clicked.
            if (booleanValue) {
                productCardViewHolder.feedbackText.setVisibility(8);
                productCardViewHolder.ratingText.setVisibility(4);
                productCardViewHolder.addReviewButton.setVisibility(8);
                productCardViewHolder.noteText.setVisibility(0);
                productCardViewHolder.noteText.setText(this.context.getString(R.string.error_product_not_referenced));
            } else {
                // Flag false: the note is removed and the rating data decides the rest.
                productCardViewHolder.noteText.setVisibility(8);
                if (rating != null) {
                    // Already rated by the user: the review button turns INVISIBLE and the
                    // feedback text shows; otherwise the reverse.
                    if (rating.isRatedByUser()) {
                        productCardViewHolder.addReviewButton.setVisibility(4);
                        productCardViewHolder.feedbackText.setVisibility(0);
                    } else {
                        productCardViewHolder.addReviewButton.setVisibility(0);
                        productCardViewHolder.feedbackText.setVisibility(4);
                    }
                    // The average is shown through String.valueOf, with no rounding or formatting.
                    productCardViewHolder.ratingText.setText(String.valueOf(rating.getAverage()));
                    productCardViewHolder.ratingText.setVisibility(0);
                } else {
                    // Without rating data the average is hidden, but the review button is still
                    // offered.
                    productCardViewHolder.ratingText.setVisibility(4);
                    productCardViewHolder.addReviewButton.setVisibility(0);
                    productCardViewHolder.feedbackText.setVisibility(4);
                }
                // A new listener on each bind captures this row's summary and replaces the one
                // left from the holder's previous row.
                productCardViewHolder.addReviewButton.setOnClickListener(new ProductClickListener(this, productAndRatingSummary));
            }
        } else {
            // A null holder fails the Kotlin null-parameter check.
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            // Each created holder wraps a freshly inflated card layout for the given parent.
            return new ProductCardViewHolder(AppUtils.inflate(viewGroup, R.layout.layout_horizontal_list_product_cards_item, false));
        }
        Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }

    /**
     * Holds a card's child views, looked up once when the holder is built so binds do not search
     * the view tree again.
     */
    public static final class ProductCardViewHolder extends RecyclerView.ViewHolder {
        public final View containerView;
        public final ImageView brandImage;
        public final ImageView productImage;
        public final TextView labelText;
        public final TextView ratingText;
        /**
         * A plain View: the adapter only changes its visibility and click listener.
         */
        public final View addReviewButton;
        public final TextView feedbackText;
        public final TextView noteText;

        public ProductCardViewHolder(View view) {
            super(view);
            this.containerView = view;
            // Each lookup is checked non-null, so a layout missing one of these ids fails when the
            // holder is created rather than at bind time.
            View findViewById = view.findViewById(R.id.iv_product_brand);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.iv_product_brand)");
            this.brandImage = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.iv_product_image);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.iv_product_image)");
            this.productImage = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.tv_product_label);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.tv_product_label)");
            this.labelText = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.tv_average_rating);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.tv_average_rating)");
            this.ratingText = (TextView) findViewById4;
            View findViewById5 = view.findViewById(R.id.ll_horizontal_product_list_add_review_button);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.l…t_list_add_review_button)");
            this.addReviewButton = findViewById5;
            View findViewById6 = view.findViewById(R.id.tv_feedback_given);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.tv_feedback_given)");
            this.feedbackText = (TextView) findViewById6;
            View findViewById7 = view.findViewById(R.id.tv_product_note);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.tv_product_note)");
            this.noteText = (TextView) findViewById7;
        }
    }
}
