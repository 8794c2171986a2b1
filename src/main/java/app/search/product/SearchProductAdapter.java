/*
 * Recycler adapter that shows one searched product per row: reference, formatted name, badge, an
 * image loaded with Coil, a star rating and an add-review control. onCreateViewHolder inflates the
 * row layout, and ViewHolder looks up its views once; onBindViewHolder then fills them from the
 * item at that position in items. Whether the add-review control shows depends on whether the user
 * bought the product and already rated it. Tapping the control hands the item to onProductClick
 * through a RatingClickListener; onProductClick starts as the shared no-op DefaultClickCallback.
 */
package app.search.product;

import kotlin.jvm.internal.Intrinsics;
import app.data.repository.AppUtils;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.rating.ItemListAdapter;

import coil.target.ImageViewTarget;

import com.talrarix.myhome.data.model.adeo.Brands;
import com.talrarix.myhome.data.model.product.SearchedProductAndRating;
import com.talrarix.myhome.prod.R;

import app.data.repository.StoreRepository;

import java.util.Arrays;

import kotlinx.coroutines.CoroutineDispatcher;

import coil.request.Parameters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Headers;

public final class SearchProductAdapter extends ItemListAdapter<RecyclerView.ViewHolder, SearchedProductAndRating> {
    public final Context context;
    /**
     * Public and mutable. Each row's listener reads this field at click time, so assigning a new
     * function also affects rows that are already bound.
     */
    public Function1<? super SearchedProductAndRating, Unit> onProductClick;

    public SearchProductAdapter(final Context context, final Brands brandFilter) {
        // Kept to resolve the product reference string during binding.
        this.context = context;
        onProductClick = app.search.product.DefaultClickCallback.DEFAULT;
    }

    /**
     * Toggles the add-review text and icon together. Hiding them uses GONE, so they take no space,
     * while callers set the surrounding layout to INVISIBLE.
     */
    public final void setRatingVisibility(ViewHolder viewHolder, boolean visible) {
        if (visible) {
            viewHolder.addReviewText.setVisibility(View.VISIBLE);
            viewHolder.addReviewIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.addReviewText.setVisibility(View.GONE);
            viewHolder.addReviewIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // A null parent fails the Kotlin null check before any inflation.
        if (viewGroup != null) {
            return new ViewHolder(AppUtils.inflate(viewGroup, R.layout.layout_list_search_product_item, false));
        } else {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (viewHolder != null) {
            // The base adapter's bind runs first, then this method fills the row's views from the
            // item.
            super.onBindViewHolder(viewHolder, position);
            // Reads the items list inherited from ItemListAdapter, so position must be within its
            // bounds.
            SearchedProductAndRating item = this.items.get(position);
            // Formats the reference string resource with the product code as its only argument.
            viewHolder.ref.setText(context.getString(R.string.product_reference, item.getProduct().getCode()));
            viewHolder.name.setText(AppUtils.formatLabel(item.getProduct().getAdministrativeLabel()));
            // The outlined badge value is passed to setImageResource, so it must be a drawable
            // resource id.
            viewHolder.badge.setImageResource(item.getProduct().getVisuals().getOutlinedBadge());
            ImageView imageView = viewHolder.image;
            String detailImageUrl = item.getProduct().getDetailImageUrl();
            coil.ImageLoader imageLoader = coil.Coil.loader();
            Context context2 = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            coil.DefaultRequestOptions defaults = imageLoader.getDefaults();
            // Null default options fail the null check and stop the bind before any image request
            // is built.
            if (defaults == null) {
                Intrinsics.checkNotNullParameter(null, "defaults");
                throw null;
            }
            java.util.List emptyList = kotlin.collections.CollectionsKt.emptyList();
            coil.size.Precision precision = defaults.getPrecision();
            CoroutineDispatcher dispatcher = defaults.getDispatcher();
            // Hardware bitmaps need API 26 or newer, so older devices fall back to ARGB_8888.
            Bitmap.Config bitmapConfig = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
            // This one ENABLED value fills all three cache-policy slots of the request below
            // instead of taking them from the defaults.
            coil.request.CachePolicy cachePolicy = coil.request.CachePolicy.ENABLED;
            boolean allowHardware = defaults.getAllowHardware();
            boolean allowRgb565 = defaults.getAllowRgb565();
            coil.transition.Transition transition = defaults.getTransition();
            Drawable placeholder = defaults.getPlaceholder();
            ImageViewTarget target = new ImageViewTarget(imageView);
            // An empty header set is passed, never null.
            Headers headers = new okhttp3.Headers.Builder().build();
            Intrinsics.checkNotNullExpressionValue(headers, "headers?.build().orEmpty()");
            Parameters parameters = Parameters.EMPTY;
            // Loads the product image, with the unavailable icon as fallback
            imageLoader.load(new coil.request.LoadRequest(context2, detailImageUrl, target, null, transition, null, emptyList, null, null, null,
                    precision, null, dispatcher, emptyList, bitmapConfig, null, headers, parameters, cachePolicy, cachePolicy,
                    cachePolicy, allowHardware, allowRgb565, 0, R.drawable.icons_media_unavailable,
                    R.drawable.icons_media_unavailable, placeholder, null, null));
            // The add-review control is offered only when the user bought the product and has no
            // rating yet, or the rating is not the user's own. For example: bought and already
            // rated by the user gives an INVISIBLE layout with text and icon GONE. Bought with a
            // null rating shows all three. Not bought hides them whatever the rating is.
            if (item.getHasUserBoughtProduct()) {
                if (item.getRating() != null) {
                    if (item.getRating().isRatedByUser()) {
                        // INVISIBLE, unlike GONE, keeps the layout's space in the row.
                        viewHolder.addReviewLayout.setVisibility(View.INVISIBLE);
                        setRatingVisibility(viewHolder, false);
                    } else {
                        viewHolder.addReviewLayout.setVisibility(View.VISIBLE);
                        setRatingVisibility(viewHolder, true);
                    }
                } else {
                    viewHolder.addReviewLayout.setVisibility(View.VISIBLE);
                    setRatingVisibility(viewHolder, true);
                }
            } else {
                viewHolder.addReviewLayout.setVisibility(View.INVISIBLE);
                setRatingVisibility(viewHolder, false);
            }
            // A non-null rating shows the rating group and hides the no-review text; a null rating
            // does the reverse. Both branches set both views, so a recycled row never keeps the
            // previous item's state.
            if (item.getRating() != null) {
                viewHolder.ratingInfoGroup.setVisibility(View.VISIBLE);
                viewHolder.noReviewText.setVisibility(View.GONE);
                viewHolder.averageRating.setRating(item.getRating().getAverage());
                TextView textView = viewHolder.totalRatingsText;
                // Wraps the count in parentheses, so a count of 12 shows as (12). Arrays.copyOf of
                // the one-element array just passes that single argument on.
                String format = String.format("(%s)", Arrays.copyOf(new Object[]{String.valueOf(item.getRating().getCount())}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                textView.setText(format);
            } else {
                viewHolder.ratingInfoGroup.setVisibility(View.GONE);
                viewHolder.noReviewText.setVisibility(View.VISIBLE);
            }
            // A new listener is set on every bind and replaces the one from the row's previous
            // item, so a recycled row reports its current item.
            viewHolder.addReviewLayout.setOnClickListener(new RatingClickListener(this, item));
            return;
        }
        Intrinsics.checkNotNullParameter(null, "holder");
        throw null;
    }

    /**
     * Caches the row's views, found once in the constructor, so each bind reuses them without
     * looking them up again.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final ImageView image;
        public final ImageView badge;
        public final TextView name;
        public final TextView ref;
        public final RatingBar averageRating;
        public final LinearLayout addReviewLayout;
        public final ImageView addReviewIcon;
        public final Group ratingInfoGroup;
        public final TextView noReviewText;
        public final TextView totalRatingsText;
        public final TextView addReviewText;
        /**
         * Each lookup fails the Kotlin null check when its id is not in the inflated view. A
         * layout missing any of these ids therefore fails when the holder is created, not later at
         * bind time.
         */
        public ViewHolder(View view) {
            super(view);

            this.rootView = view;
            View findViewById = view.findViewById(R.id.iv_product_search_product_image);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.i…uct_search_product_image)");
            this.image = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.iv_product_search_product_bu);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.i…roduct_search_product_bu)");
            this.badge = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.tv_product_search_product_name);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.t…duct_search_product_name)");
            this.name = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.tv_product_search_product_ref);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.t…oduct_search_product_ref)");
            this.ref = (TextView) findViewById4;
            View findViewById5 = view.findViewById(R.id.rb_product_search_average_rating);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.r…ct_search_average_rating)");
            this.averageRating = (RatingBar) findViewById5;
            View findViewById6 = view.findViewById(R.id.ll_product_search_add_review);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.l…roduct_search_add_review)");
            this.addReviewLayout = (LinearLayout) findViewById6;
            View findViewById7 = view.findViewById(R.id.product_search_group_rating_info);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.p…search_group_rating_info)");
            this.ratingInfoGroup = (Group) findViewById7;
            View findViewById8 = view.findViewById(R.id.tv_product_search_no_review);
            Intrinsics.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.t…product_search_no_review)");
            this.noReviewText = (TextView) findViewById8;
            View findViewById9 = view.findViewById(R.id.tv_product_search_total_ratings);
            Intrinsics.checkNotNullExpressionValue(findViewById9, "view.findViewById(R.id.t…uct_search_total_ratings)");
            this.totalRatingsText = (TextView) findViewById9;
            View findViewById10 = view.findViewById(R.id.iv_product_search_add_review);
            Intrinsics.checkNotNullExpressionValue(findViewById10, "view.findViewById(R.id.i…roduct_search_add_review)");
            this.addReviewIcon = (ImageView) findViewById10;
            View findViewById11 = view.findViewById(R.id.tv_product_search_add_review);
            Intrinsics.checkNotNullExpressionValue(findViewById11, "view.findViewById(R.id.t…roduct_search_add_review)");
            this.addReviewText = (TextView) findViewById11;
        }
    }
}
