/*
 * Binds each item, cast to a String and used as an image URL, to the ImageView of a small picture
 * row, and loads it with Coil's shared image loader. onCreateViewHolder inflates the row, and the
 * holder finds the image view once. onBindViewHolder lets ItemListAdapter bind first, then builds
 * one Coil request per bind, with most options copied from the loader's defaults.
 */
package app.feedback;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.repository.AppUtils;
import app.rating.ItemListAdapter;

import coil.target.ImageViewTarget;

import com.talrarix.myhome.prod.R;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.Headers;

/**
 * Relies on ItemListAdapter for the items list; every item must be a String, or binding fails with
 * a ClassCastException.
 */
public final class FeedbackPictureAdapter extends ItemListAdapter {

    /**
     * Keeps the row view and its image view so that each bind skips the layout lookup.
     */
    public static final class FeedbackPictureViewHolder extends RecyclerView.ViewHolder {
        public final ImageView picture;
        public final View rootView;

        public FeedbackPictureViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            // If the inflated layout lacks iv_gallery_1, the Kotlin check below throws while the
            // holder is built rather than at bind time.
            View findViewById = this.rootView.findViewById(R.id.iv_gallery_1);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.iv_gallery_1)");
            this.picture = (ImageView) findViewById;
        }
    }

    /**
     * A null holder ends in the Kotlin parameter check at the bottom, which throws; a holder of
     * any other type fails the cast.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            FeedbackPictureViewHolder feedbackPictureViewHolder = (FeedbackPictureViewHolder) holder;
            // The base adapter binds first, before the image request is built.
            super.onBindViewHolder(feedbackPictureViewHolder, position);
            ImageView imageView = feedbackPictureViewHolder.picture;
            String url = (String) this.items.get(position);
            coil.ImageLoader imageLoader = coil.Coil.loader();
            Context context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Precision, dispatcher, transition, the hardware and RGB565 flags and the placeholder
            // drawable all come from the loader's defaults, so changing the global Coil setup
            // changes these rows too.
            coil.DefaultRequestOptions defaults = imageLoader.getDefaults();
            if (defaults == null) {
                Intrinsics.checkNotNullParameter(null, "defaults");
                throw null;
            }
            java.util.List empty = kotlin.collections.CollectionsKt.emptyList();
            coil.size.Precision precision = defaults.getPrecision();
            CoroutineDispatcher dispatcher = defaults.getDispatcher();
            // Bitmap.Config.HARDWARE exists only from API 26, so older devices get ARGB_8888.
            Bitmap.Config config = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
            // One ENABLED value is passed for every cache policy slot of the request.
            coil.request.CachePolicy cachePolicy = coil.request.CachePolicy.ENABLED;
            boolean allowHardware = defaults.getAllowHardware();
            boolean allowRgb565 = defaults.getAllowRgb565();
            coil.transition.Transition transition = defaults.getTransition();
            Drawable placeholder = defaults.getPlaceholder();
            ImageViewTarget target = new ImageViewTarget(imageView);
            Headers defaultHeaders = new okhttp3.Headers.Builder().build();
            Headers headers;
            // Requests carry an empty set of HTTP headers and no extra parameters.
            Intrinsics.checkNotNullExpressionValue(headers = new okhttp3.Headers.Builder().build(), "headers?.build().orEmpty()");
            coil.request.Parameters parameters = coil.request.Parameters.EMPTY;
            // the broken-media icon is shown on error and when there is no picture
            imageLoader.load(new coil.request.LoadRequest(context, url, target, null, transition, null, empty, null, null, null, precision, null,
                    dispatcher, empty, config, null, headers, parameters, cachePolicy, cachePolicy, cachePolicy,
                    allowHardware, allowRgb565, 0, R.drawable.icons_media_unavailable,
                    R.drawable.icons_media_unavailable, placeholder, null, null));
            return;
        }
        Intrinsics.checkNotNullParameter(null, "holder");
        throw null;
    }

    /**
     * Creates holders from the small picture row layout, inflated without attaching it to the
     * parent; a null parent throws through the Kotlin parameter check.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent != null) {
            return new FeedbackPictureViewHolder(AppUtils.inflate(parent, R.layout.layout_list_feedback_picture_list_item_small, false));
        }
        Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }
}
