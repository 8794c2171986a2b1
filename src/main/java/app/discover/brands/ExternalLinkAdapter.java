/*
 * Adapter that lists AdeoInfos.ExternalLink items, each shown as a picture loaded from its URL
 * with Coil plus its title text. onCreateViewHolder inflates the external-links item layout into a
 * holder that looks up the image and title views once. onBindViewHolder reads the item at the
 * position, lets the ItemListAdapter base class bind first, builds a Coil LoadRequest by hand from
 * the loader's default options, and then sets the title. The items themselves live in the base
 * class's items list.
 */
package app.discover.brands;

import app.data.repository.AppUtils;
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
import coil.target.ImageViewTarget;

import com.talrarix.myhome.data.model.adeo.AdeoInfos;
import com.talrarix.myhome.prod.R;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.Headers;

public final class ExternalLinkAdapter extends ItemListAdapter {

    /**
     * An inner class rather than a static one, so each holder also keeps a reference to its
     * adapter.
     */
    public final class ExternalLinkViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final View itemView;
        public final TextView title;

        public ExternalLinkViewHolder(View view) {
            super(view);
            this.itemView = view;
            View findViewById = this.itemView.findViewById(R.id.iv_external_link_image);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.iv_external_link_image)");
            this.image = (ImageView) findViewById;
            View findViewById2 = this.itemView.findViewById(R.id.tv_title);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "view.findViewById(R.id.tv_title)");
            this.title = (TextView) findViewById2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder != null) {
            ExternalLinkViewHolder externalLinkViewHolder = (ExternalLinkViewHolder) holder;
            // The cast means every item must be an ExternalLink. The item is read before the base
            // binding runs.
            AdeoInfos.ExternalLink externalLink = (AdeoInfos.ExternalLink) this.items.get(i);
            super.onBindViewHolder(externalLinkViewHolder, i);
            String pictureURL = externalLink.getPictureURL();
            ImageView imageView = externalLinkViewHolder.image;
            coil.ImageLoader imageLoader = coil.Coil.loader();
            Context context = imageView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            // If there are no default options, the bind stops with an exception naming 'defaults'.
            coil.DefaultRequestOptions defaults = imageLoader.getDefaults();
            if (defaults == null) {
                Intrinsics.checkNotNullParameter(null, "defaults");
                throw null;
            }
            // This one shared empty list is passed twice into the request built below.
            kotlin.collections.EmptyList empty = kotlin.collections.EmptyList.INSTANCE;
            coil.size.Precision precision = defaults.getPrecision();
            CoroutineDispatcher dispatcher = defaults.getDispatcher();
            // Hardware bitmaps exist from API 26 on
            Bitmap.Config config = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
            // One ENABLED policy is reused for all three cache policy arguments of the request.
            coil.request.CachePolicy cachePolicy = coil.request.CachePolicy.ENABLED;
            boolean allowHardware = defaults.getAllowHardware();
            boolean allowRgb565 = defaults.getAllowRgb565();
            coil.transition.Transition transition = defaults.getTransition();
            Drawable placeholder = defaults.getPlaceholder();
            Drawable error = defaults.getError();
            Drawable fallback = defaults.getFallback();
            ImageViewTarget target = new ImageViewTarget(imageView);
            // An empty header set, so the picture request carries no extra HTTP headers.
            Headers headers = new okhttp3.Headers.Builder().build();
            Intrinsics.checkExpressionValueIsNotNull(headers, "headers?.build().orEmpty()");
            coil.request.Parameters parameters = coil.request.Parameters.EMPTY;
            // The request data is the picture URL string, and the target draws into this holder's
            // ImageView. Coil enqueues the load, so the title below is set without waiting for the
            // picture.
            imageLoader.load(new coil.request.LoadRequest(context, pictureURL, target, null, transition, null, empty, null, null, null, precision, null, dispatcher, empty,
                    config, null, headers, parameters, cachePolicy, cachePolicy, cachePolicy, allowHardware, allowRgb565, 0, 0, 0, placeholder, error, fallback));
            externalLinkViewHolder.title.setText(externalLink.getTitle());
            return;
        }
        Intrinsics.checkNotNullParameter(null, "holder");
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            // Every row uses the external-links item layout; the view type argument is ignored.
            View inflate = AppUtils.inflate(viewGroup, R.layout.layout_list_external_links_item, false);
            return new ExternalLinkViewHolder(inflate);
        }
        Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }
}
