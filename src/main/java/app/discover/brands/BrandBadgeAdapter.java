/*
 * Feeds brand badges into a list that never ends: the item count is Integer.MAX_VALUE whenever
 * there are brands, and each large position is mapped back onto the brand list. Each bound row
 * loads the brand's badge into its ImageView through the Coil loader, raises it slightly and gets
 * a BrandClickListener holding the row's position and brand.
 */
package app.discover.brands;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import coil.target.ImageViewTarget;

import app.rating.ItemListAdapter;
import app.data.repository.AppUtils;

import com.talrarix.myhome.data.model.adeo.Brand;
import com.talrarix.myhome.prod.R;

public final class BrandBadgeAdapter extends ItemListAdapter<BrandBadgeAdapter.BrandViewHolder, Brand> {

    public BrandBadgeAdapter(final Context context) {
    }

    @Override
    public BrandViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new BrandViewHolder(AppUtils.inflate(parent, R.layout.layout_brand_badge_padding_item, false));
    }

    @Override
    public void onBindViewHolder(final BrandViewHolder holder, final int position) {
        // The list is endless, so positions wrap around the brands
        final Brand brand = items.get(position % items.size());
        final ImageView badgeImage = holder.badgeImage;
        // The badge is an int from the brand's visuals, boxed and passed to Coil as the request
        // data.
        final int badge = brand.getVisuals().getBadge();
        // Builds the badge image request from the loader defaults and enqueues it
        final coil.ImageLoader imageLoader = coil.Coil.loader();
        final Context context = badgeImage.getContext();
        final coil.DefaultRequestOptions defaults = imageLoader.getDefaults();
        // Hardware bitmaps exist only from API 26, so older devices fall back to ARGB_8888.
        final Bitmap.Config bitmapConfig = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
        // The same ENABLED value fills all three cache policy arguments of the request.
        final coil.request.CachePolicy enabled = coil.request.CachePolicy.ENABLED;
        imageLoader.load(new coil.request.LoadRequest(context, Integer.valueOf(badge), new ImageViewTarget(badgeImage), null, defaults.getTransition(), null,
                kotlin.collections.EmptyList.INSTANCE, null, null, null, defaults.getPrecision(), null, defaults.getDispatcher(), kotlin.collections.EmptyList.INSTANCE, bitmapConfig,
                null, new okhttp3.Headers.Builder().build(), coil.request.Parameters.EMPTY, enabled, enabled, enabled, defaults.getAllowHardware(), defaults.getAllowRgb565(), 0, 0, 0,
                defaults.getPlaceholder(), defaults.getError(), defaults.getFallback()));
        holder.badgeImage.setElevation(AppUtils.dpToPx(3));
        // A new listener is made on every bind, so a recycled holder reports the position and
        // brand it now shows.
        holder.rootView.setOnClickListener(new BrandClickListener(this, position, brand));
    }

    public static final class BrandViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final ImageView badgeImage;

        public BrandViewHolder(final View view) {
            super(view);
            rootView = view;
            final View findViewById = view.findViewById(R.id.iv_brand_badge);
            badgeImage = (ImageView) findViewById;
            view.getContext();
        }
    }

    @Override
    public int getItemCount() {
        // Returning 0 for an empty list keeps onBindViewHolder from computing position % 0;
        // otherwise, with 5 brands, position 12 binds brand 12 % 5 = 2.
        return items.isEmpty() ? 0 : Integer.MAX_VALUE;
    }
}
