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

/**
 * Shows brand badges in an endless strip. Clicks go through BrandClickListener to the adapter's
 * item click callback.
 */
public final class BrandBadgeAdapter extends ItemListAdapter<Brand, BrandBadgeAdapter.BrandViewHolder> {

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
        final int badge = brand.getVisuals().getBadge();
        // Builds the badge image request from the loader defaults and enqueues it
        final n0.d_2 imageLoader = n0.a.a();
        final Context context = badgeImage.getContext();
        final n0.c defaults = imageLoader.a();
        // Hardware bitmaps exist only from API 26, so older devices decode to ARGB_8888.
        final Bitmap.Config bitmapConfig = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
        final n0.t.b enabled = n0.t.b.ENABLED;
        imageLoader.b(new n0.t.c(context, Integer.valueOf(badge), new ImageViewTarget(badgeImage), null, defaults.b, null,
                r0.n.g.a_4, null, null, null, defaults.c_3, null, defaults.a_4, r0.n.g.a_4, bitmapConfig,
                null, n0.y.e.a, n0.t.f.b, enabled, enabled, enabled, defaults.d_4, defaults.e, 0, 0, 0,
                defaults.f, defaults.g, defaults.h));
        holder.badgeImage.setElevation(AppUtils.dpToPx(3));
        holder.rootView.setOnClickListener(new BrandClickListener(this, position, brand));
    }

    public static final class BrandViewHolder extends RecyclerView.e0 {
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
        // Reporting Integer.MAX_VALUE positions makes the list effectively endless.
        // onBindViewHolder folds each position back onto the real brands.
        return Integer.MAX_VALUE;
    }
}
