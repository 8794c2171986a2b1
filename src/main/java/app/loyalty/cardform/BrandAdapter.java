/*
 * Displays a list of BU items as square cards, each showing two images loaded through Coil and an
 * activate button. RecyclerView calls onCreateViewHolder, which inflates one layout into a
 * BrandViewHolder that caches its three child views. onBindViewHolder then takes the BU at the
 * position from the inherited items list, starts one Coil load for the badge and one for the
 * showcase image, and attaches a BrandClickListener to the button. The ActivationState, fixed at
 * construction, decides whether that button is shown, and it is the same for every row.
 */
package app.loyalty.cardform;

import kotlin.jvm.internal.Intrinsics;
import app.data.repository.AppUtils;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.repository.StoreRepository;
import app.rating.ItemListAdapter;

import coil.target.ImageViewTarget;

import com.talrarix.myhome.data.model.adeo.BU;
import com.talrarix.myhome.prod.R;

import java.util.concurrent.atomic.AtomicInteger;


public final class BrandAdapter extends ItemListAdapter<RecyclerView.ViewHolder, BU> {
    /**
     * Shared by all BrandAdapter instances and never reset, so the logged number counts every
     * holder inflated since the class loaded; for example, the third inflation in any adapter logs
     * 3.
     */
    public static final AtomicInteger inflateCounter = new AtomicInteger(0);

    public final ActivationState state;

    /**
     * onBindViewHolder switches on the ordinal, so INACTIVE (0) shows the button and UPCOMING (1)
     * hides it; reordering the constants would swap that behaviour.
     */
    public enum ActivationState {
        INACTIVE,
        UPCOMING;
    }

    /**
     * A null context throws an exception naming the parameter before state is assigned; only state
     * is kept.
     */
    public BrandAdapter(Context context, ActivationState state) {
        super();
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        this.state = state;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        // The counter is incremented before it is logged, so numbering starts at 1.
        timber.log.Timber.d("Inflate view holder " + BrandAdapter.inflateCounter.incrementAndGet(), new Object[0]);
        return new BrandAdapter.BrandViewHolder(AppUtils.inflate(viewGroup,  R.layout.layout_list_brands_and_benefits_square_item, false));
    }

    @Override //ItemListAdapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final BrandAdapter.BrandViewHolder holder = (BrandViewHolder) viewHolder;
        coil.request.CachePolicy enabled = coil.request.CachePolicy.ENABLED;
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        // The inherited bind runs before this row's images and button are set.
        super.onBindViewHolder(holder, position);

        final BU brand = (BU) this.items.get(position);

        // This Integer becomes the data of the first load request, which targets the badge
        // ImageView.
        Integer badgeId = brand.getVisuals().getOutlinedBadge();
        ImageView badgeView = holder.badgeView;

        coil.ImageLoader imageLoader = coil.Coil.loader();
        Context context = badgeView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The loader's defaults supply the transition, precision, dispatcher, placeholder, error
        // and fallback for the request; a null result throws.
        coil.DefaultRequestOptions defaults = imageLoader.getDefaults();
        if (defaults == null) {
            Intrinsics.checkNotNullParameter(null, "defaults");
            throw null;
        }
        kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
        int sdkInt = Build.VERSION.SDK_INT;
        // Hardware bitmaps exist only from API 26, so older devices fall back to ARGB_8888; sdkInt
        // is read once and reused for the second request.
        Bitmap.Config config = sdkInt >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
        // The empty header set, together with the empty list and empty Parameters above, is built
        // once and shared by both requests.
        okhttp3.Headers headers = new okhttp3.Headers.Builder().build();
        Intrinsics.checkNotNullExpressionValue(headers, "headers?.build().orEmpty()");
        coil.request.Parameters parameters = coil.request.Parameters.EMPTY;
        // All three CachePolicy arguments are ENABLED, and the image is delivered to an
        // ImageViewTarget wrapping the badge view.
        coil.request.LoadRequest request = new coil.request.LoadRequest(context, badgeId, new ImageViewTarget(badgeView), null, defaults.getTransition(), null, emptyList, null, null, null, defaults.getPrecision(), null, defaults.getDispatcher(), emptyList, config, null, headers, parameters, enabled, enabled, enabled, false, defaults.getAllowRgb565(), 0, 0, 0, defaults.getPlaceholder(), defaults.getError(), defaults.getFallback());
        imageLoader.load(request);

        // The same steps repeat for the showcase image, with its own loader lookup, context and
        // defaults taken from the showcase view.
        Integer showcaseId = brand.getVisuals().getHero();
        ImageView showcaseView = holder.showcaseView;

        coil.ImageLoader imageLoader2 = coil.Coil.loader();
        Context context2 = showcaseView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        coil.DefaultRequestOptions defaults2 = imageLoader2.getDefaults();
        if (defaults2 == null) {
            Intrinsics.checkNotNullParameter(null, "defaults");
            throw null;
        }
        Bitmap.Config config2 = sdkInt >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
        Intrinsics.checkNotNullExpressionValue(headers, "headers?.build().orEmpty()");
        coil.request.LoadRequest request2 = new coil.request.LoadRequest(context2, showcaseId, new ImageViewTarget(showcaseView), null, defaults2.getTransition(), null, emptyList, null, null, null, defaults2.getPrecision(), null, defaults2.getDispatcher(), emptyList, config2, null, headers, parameters, enabled, enabled, enabled, false, defaults2.getAllowRgb565(), 0, 0, 0, defaults2.getPlaceholder(), defaults2.getError(), defaults2.getFallback());
        imageLoader2.load(request2);

        // The listener captures this bind's position and brand, so a click reports them as they
        // were at bind time; each rebind replaces the listener.
        holder.activateButton.setOnClickListener(new BrandClickListener(this, holder, position, brand));

        switch(this.state.ordinal()) {
            case 0:
                holder.activateButton.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.activateButton.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Looks up the badge, showcase and activate views once per inflation so binds can reuse them;
     * a missing id throws at construction, and a view of another type fails the cast.
     */
    public static final class BrandViewHolder  extends RecyclerView.ViewHolder {
        public final View view;
        public final ImageView badgeView;
        public final ImageView showcaseView;
        public final Button activateButton;

        public BrandViewHolder(View view) {
            super(view);
            this.view = view;
            View viewById = this.view.findViewById(R.id.iv_brand_badge);
            Intrinsics.checkNotNullExpressionValue(viewById, "view.findViewById(R.id.iv_brand_badge)");
            this.badgeView = (ImageView) viewById;
            View viewById2 = this.view.findViewById(R.id.iv_brand_showcase);
            Intrinsics.checkNotNullExpressionValue(viewById2, "view.findViewById(R.id.iv_brand_showcase)");
            this.showcaseView = (ImageView) viewById2;
            View viewById3 = this.view.findViewById(R.id.b_brand_activate);
            Intrinsics.checkNotNullExpressionValue(viewById3, "view.findViewById(R.id.b_brand_activate)");
            this.activateButton = (Button) viewById3;
        }
    }

}
