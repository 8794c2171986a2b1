/*
 * Binds each item, cast to a String and used as an image URL, to the circular avatar of a user
 * picture row, and loads it with Coil's shared image loader. onCreateViewHolder inflates the row,
 * and the holder finds the avatar once. onBindViewHolder lets ItemListAdapter bind first, then
 * builds one Coil request per bind, with most options taken from the loader's defaults.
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

import de.hdodenhof.circleimageview.CircleImageView;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.Headers;

/**
 * Relies on ItemListAdapter for the items list; every item must be a String, or binding fails with
 * a ClassCastException.
 */
public final class UserPictureAdapter extends ItemListAdapter {

    /**
     * Keeps the row view and its CircleImageView, which binding then uses through its ImageView
     * type.
     */
    public static final class UserPictureViewHolder extends RecyclerView.ViewHolder {
        public final CircleImageView avatar;
        public final View rootView;

        public UserPictureViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            // If the layout lacks civ_commenter_picture, the Kotlin check below throws while the
            // holder is built rather than at bind time.
            View findViewById = this.rootView.findViewById(R.id.civ_commenter_picture);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.civ_commenter_picture)");
            this.avatar = (CircleImageView) findViewById;
        }
    }

    /**
     * A null holder ends in the Kotlin parameter check at the bottom, which throws; a holder of
     * any other type fails the cast.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            UserPictureViewHolder userPictureViewHolder = (UserPictureViewHolder) holder;
            // The base adapter binds first, before the avatar request is built.
            super.onBindViewHolder(userPictureViewHolder, position);
            ImageView imageView = userPictureViewHolder.avatar;
            String url = (String) this.items.get(position);
            coil.ImageLoader imageLoader = coil.Coil.loader();
            Context context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Precision, dispatcher, transition, the hardware and RGB565 flags and the fallback
            // drawable all come from the loader's defaults, so the global Coil setup shapes these
            // rows too.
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
            Drawable fallback = defaults.getFallback();
            ImageViewTarget target = new ImageViewTarget(imageView);
            Headers defaultHeaders = new okhttp3.Headers.Builder().build();
            Headers headers;
            // Requests carry an empty set of HTTP headers and no extra parameters.
            Intrinsics.checkNotNullExpressionValue(headers = new okhttp3.Headers.Builder().build(), "headers?.build().orEmpty()");
            coil.request.Parameters parameters = coil.request.Parameters.EMPTY;
            // a plain circle is shown while loading and on error
            imageLoader.load(new coil.request.LoadRequest(context, url, target, null, transition, null, empty, null, null, null, precision, null,
                    dispatcher, empty, config, null, headers, parameters, cachePolicy, cachePolicy, cachePolicy,
                    allowHardware, allowRgb565, R.drawable.shape_circle_snow, R.drawable.shape_circle_snow, 0, null,
                    null, fallback));
            return;
        }
        Intrinsics.checkNotNullParameter(null, "holder");
        throw null;
    }

    /**
     * Creates holders from the user picture row layout, inflated without attaching it to the
     * parent; a null parent throws through the Kotlin parameter check.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent != null) {
            return new UserPictureViewHolder(AppUtils.inflate(parent, R.layout.layout_list_user_picture_item, false));
        }
        Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }
}
