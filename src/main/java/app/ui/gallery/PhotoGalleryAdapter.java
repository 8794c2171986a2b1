/*
 * Adapter that shows one zoomable photo per row from a list of URL strings. onBindViewHolder
 * builds a Coil load request for the row's URL that targets the row's PhotoView. Most options come
 * from the loader's defaults, and the media-unavailable icon is used on error and fallback. It
 * then attaches a PhotoMatrixListener, so zoom changes reach scaleListener.
 */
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

import coil.request.Parameters;

import okhttp3.Headers;

import kotlin.collections.EmptyList;

public final class PhotoGalleryAdapter extends ItemListAdapter {
    /**
     * Told whether the shown photo is at its default scale.
     */
    public Function1<? super Boolean, Unit> scaleListener;

    public PhotoGalleryAdapter() {
        // Starts as the no-op listener. Each PhotoMatrixListener reads the field when the matrix
        // changes, so a later replacement also applies to rows bound earlier.
        scaleListener = DefaultScaleListener.INSTANCE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PhotoViewHolder holder = (PhotoViewHolder) viewHolder;
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        super.onBindViewHolder(holder, position);
        ImageView photoView = holder.photoView;
        // Items must be strings; the URL is passed to Coil as the request data.
        String urlRaw = (String) items.get(position);
        // The app-wide Coil loader, whose defaults fill most request fields below.
        coil.ImageLoader imageLoader = coil.Coil.loader();
        Context context = photoView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        coil.DefaultRequestOptions defaults = imageLoader.getDefaults();
        if (defaults == null) {
            Intrinsics.checkNotNullParameter(null, "defaults");
            throw null;
        }
        java.util.List emptyList = kotlin.collections.CollectionsKt.emptyList();
        coil.size.Precision precision = defaults.getPrecision();
        CoroutineDispatcher dispatcher = defaults.getDispatcher();
        // Hardware bitmaps exist only from API 26; earlier devices use ARGB_8888.
        Bitmap.Config bitmapConfig = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
        // The same ENABLED policy is passed for all three cache policy slots of the request.
        coil.request.CachePolicy cachePolicy = coil.request.CachePolicy.ENABLED;
        boolean allowHardware = defaults.getAllowHardware();
        boolean allowRgb565 = defaults.getAllowRgb565();
        coil.transition.Transition transition = defaults.getTransition();
        Drawable defaultDrawable = defaults.getPlaceholder();
        ImageViewTarget target = new ImageViewTarget(photoView);
        Headers emptyHeaders = new Headers.Builder().build();
        Headers headers;
        Intrinsics.checkExpressionValueIsNotNull(headers = new Headers.Builder().build(), "headers?.build().orEmpty()");
        Parameters requestParameters = Parameters.EMPTY;
        // Error and fallback both show the "media unavailable" icon
        imageLoader.load(new coil.request.LoadRequest(context, urlRaw, target, null, transition, null, emptyList, null, null, null, precision, null,
                dispatcher, emptyList, bitmapConfig, null, headers, requestParameters, cachePolicy, cachePolicy, cachePolicy,
                allowHardware, allowRgb565, 0, R.drawable.icons_media_unavailable, R.drawable.icons_media_unavailable,
                defaultDrawable, null, null));
        // Set on every bind. It replaces the listener from the row's previous item, so a recycled
        // view reports for its current holder.
        holder.photoView.setOnMatrixChangeListener(new PhotoMatrixListener(this, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        return new PhotoViewHolder(AppUtils.inflate(parent, R.layout.layout_gallery_image_item, false));
    }

    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final PhotoView photoView;

        public PhotoViewHolder(View view) {
            super(view);
            // Throws if the layout lacks pv_picture.
            View pictureView = view.findViewById(R.id.pv_picture);
            Intrinsics.checkExpressionValueIsNotNull(pictureView, "view.findViewById(R.id.pv_picture)");
            this.photoView = (PhotoView) pictureView;
        }
    }
}
