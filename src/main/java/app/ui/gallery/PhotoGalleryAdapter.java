package app.ui.gallery;

import app.data.repository.AppUtils;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import coil.target.ImageViewTarget;

import com.talrarix.myhome.prod.R;
import com.github.chrisbanes.photoview.PhotoView;

import app.data.repository.StoreRepository;
import app.rating.ItemListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;

import n0.t.f;
import n0.y.e;

import okhttp3.Headers;

import r0.n.g;

/**
 * Shows each item as a zoomable photo loaded from its URL string.
 */
public final class PhotoGalleryAdapter extends ItemListAdapter {
    /**
     * Told whether the shown photo is at its default scale.
     */
    public Function1<? super Boolean, Unit> scaleListener;

    /**
     * Starts with a listener that ignores changes, so scaleListener is never null until set
     * otherwise.
     */
    public PhotoGalleryAdapter() {
        scaleListener = DefaultScaleListener.INSTANCE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PhotoViewHolder holder = (PhotoViewHolder) viewHolder;
        if (holder == null) {
            Intrinsics.throwParameterIsNullException("holder");
            throw null;
        }
        super.onBindViewHolder(holder, position);
        ImageView photoView = holder.photoView;
        // Each item must be a String URL. Any other type fails this cast at bind time.
        String urlRaw = (String) items.get(position);
        n0.d_2 imageLoader = n0.a.a();
        Context context = photoView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        n0.c defaults = imageLoader.a();
        if (defaults == null) {
            Intrinsics.throwParameterIsNullException("defaults");
            throw null;
        }
        g emptyList = g.a_4;
        n0.u.c precision = defaults.c_3;
        CoroutineDispatcher dispatcher = defaults.a_4;
        // Hardware bitmaps exist only from API 26, so older devices decode to ARGB_8888.
        Bitmap.Config bitmapConfig = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
        // The same enabled policy is passed to each of the three policy arguments below.
        n0.t.b cachePolicy = n0.t.b.ENABLED;
        boolean allowHardware = defaults.d_4;
        boolean allowRgb565 = defaults.e;
        n0.x.b transition = defaults.b;
        Drawable defaultDrawable = defaults.f;
        ImageViewTarget target = new ImageViewTarget(photoView);
        Headers emptyHeaders = e.a;
        Headers headers;
        Intrinsics.checkExpressionValueIsNotNull(headers = e.a, "headers?.build().orEmpty()");
        f requestParameters = f.b;
        // Error and fallback both show the "media unavailable" icon
        imageLoader.b(new n0.t.c(context, urlRaw, target, null, transition, null, emptyList, null, null, null, precision, null,
                dispatcher, emptyList, bitmapConfig, null, headers, requestParameters, cachePolicy, cachePolicy, cachePolicy,
                allowHardware, allowRgb565, 0, R.drawable.icons_media_unavailable, R.drawable.icons_media_unavailable,
                defaultDrawable, null, null));
        // The listener is set again on each bind. A recycled holder therefore reports through this
        // adapter's current scaleListener.
        holder.photoView.setOnMatrixChangeListener(new PhotoMatrixListener(this, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        if (parent == null) {
            Intrinsics.throwParameterIsNullException("parent");
            throw null;
        }
        return new PhotoViewHolder(AppUtils.inflate(parent, R.layout.layout_gallery_image_item, false));
    }

    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final PhotoView photoView;

        public PhotoViewHolder(View view) {
            super(view);
            View pictureView = view.findViewById(R.id.pv_picture);
            Intrinsics.checkExpressionValueIsNotNull(pictureView, "view.findViewById(R.id.pv_picture)");
            this.photoView = (PhotoView) pictureView;
        }
    }
}
