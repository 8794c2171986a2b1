/*
 * Binds a list of AnnounceItem into card rows. onCreateViewHolder inflates item_announce_card into
 * an AnnounceViewHolder. onBindViewHolder then sets the title, the status labels and the image,
 * and attaches an OnItemClick for the row. The public fields items and onReplyClick are shared
 * with OnItemClick: it reads items again when a click happens and passes the result to
 * onReplyClick. Images go through the injected Coil ImageLoader, using a request built from that
 * loader's default options.
 */
package app.announce.card;

import kotlin.jvm.internal.Intrinsics;
import app.common.extensions.ViewExtensionsKt;
import app.data.repository.AppUtils;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import coil.ImageLoader;
import coil.DefaultRequestOptions;
import coil.request.CachePolicy;
import coil.request.LoadRequest;
import coil.request.Parameters;
import coil.size.Precision;
import coil.target.ImageViewTarget;
import coil.transition.Transition;

import com.talrarix.myhome.data.model.zalnebex.AnnounceItem;
import com.talrarix.myhome.prod.R;


import app.util.json.errors.JsonErrors;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import okhttp3.Headers;

public final class AnnounceAdapter extends RecyclerView.Adapter {
    /**
     * Called by OnItemClick with the clicked view, the row position and the item at that position.
     * Until it is replaced, DefaultItemCallback receives clicks and does nothing.
     */
    public Function3<? super View, ? super Integer, ? super AnnounceItem, Unit> onReplyClick;
    /**
     * Backs getItemCount, onBindViewHolder and OnItemClick. It starts as an empty ArrayList, so
     * the adapter shows no rows until a list is assigned.
     */
    public List<AnnounceItem> items;
    public final ImageLoader imageLoader;
    public final Context context;

    public AnnounceAdapter(Context context, ImageLoader imageLoader) {
        super();
        // A null context throws at once with the parameter name, before any field is set.
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        this.context = context;
        this.imageLoader = imageLoader;
        // The shared no-op INSTANCE is used so that a click before a real handler is assigned
        // never hits a null callback.
        this.onReplyClick = DefaultItemCallback.INSTANCE;
        this.items = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder0, int position) {
        AnnounceViewHolder holder = (AnnounceViewHolder) holder0;
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }

        View view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        // Only the position is captured here. OnItemClick looks the item up at click time, so it
        // gets whatever sits at that index when the user taps.
        ViewExtensionsKt.onClick(view, new OnItemClick(this, position));

        AnnounceItem item = items.get(position);
        String prefix;
        // Only the exact type "DONATION" gets the donation prefix. Any other type, including null
        // (areEqual tolerates null), gets the request prefix.
        if (Intrinsics.areEqual(item.getType(), "DONATION")) {
            prefix = context.getString(R.string.zalnebex_common_text_prefix_type_donation);
        } else {
            prefix = context.getString(R.string.zalnebex_common_text_prefix_type_request);
        }
        Intrinsics.checkNotNullExpressionValue(prefix, "if(item.type == ANNOUNCE…x_type_request)\n        }");

        // 8 is View.GONE and 0 is View.VISIBLE. Reserved and opened shows the reserved label.
        // Opened only shows neither label. Not opened shows the archived label, whatever the
        // reserved flag is. Every branch sets both labels because a recycled holder may still show
        // the previous row's state.
        if (item.getReserved() && item.getOpened()) {
            holder.archivedLabel.setVisibility(8);
            holder.reservedLabel.setVisibility(0);
        } else if (item.getOpened()) {
            holder.archivedLabel.setVisibility(8);
            holder.reservedLabel.setVisibility(8);
        } else {
            holder.archivedLabel.setVisibility(0);
            holder.reservedLabel.setVisibility(8);
        }

        holder.title.setText(JsonErrors.startWithBoth(prefix, " - ").append(item.getTitle()).toString());

        // Builds the image request from the loader's default options
        ImageView vImg = holder.image;
        String itemImage = item.getImageUrl();
        ImageLoader loader = imageLoader;
        // The context comes from the image view itself rather than the adapter's field, and the
        // request is tied to it.
        Context context = vImg.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        DefaultRequestOptions defaults = loader.getDefaults();
        if (defaults == null) {
            Intrinsics.checkNotNullParameter(null, "defaults");
            throw null;
        }
        EmptyList emptyList = EmptyList.INSTANCE;
        Precision precision = defaults.getPrecision();
        CoroutineDispatcher dispatcher = defaults.getDispatcher();
        // Hardware bitmaps exist only from API 26, so older devices fall back to ARGB_8888.
        Bitmap.Config config = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
        CachePolicy enabled = CachePolicy.ENABLED;
        boolean allowHardware = defaults.getAllowHardware();
        boolean allowRgb565 = defaults.getAllowRgb565();
        Transition fallback = defaults.getTransition();
        Drawable drawable1 = defaults.getPlaceholder();
        Drawable drawable2 = defaults.getError();
        Drawable fallback2 = defaults.getFallback();
        ImageViewTarget target = new ImageViewTarget(vImg);
        Headers headers = new Headers.Builder().build();
        Headers headers2;
        // An empty header set is built, so the request carries no extra HTTP headers.
        Intrinsics.checkNotNullExpressionValue(headers2 = new Headers.Builder().build(), "headers?.build().orEmpty()");
        Parameters parameters = Parameters.EMPTY;
        // Every field not taken from the loader's defaults is filled here. The same EmptyList goes
        // into both list slots, and CachePolicy.ENABLED goes into all three cache-policy slots.
        // The ImageViewTarget writes the result into this row's image view when the load
        // completes.
        loader.load(new LoadRequest(context, itemImage, target, null, fallback, null, emptyList, null, null, null, precision, null, dispatcher, emptyList, config, null, headers2, parameters, enabled, enabled, enabled, allowHardware, allowRgb565, 0, 0, 0, drawable1, drawable2, fallback2));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        // The view is inflated without attaching it (false), because RecyclerView attaches rows
        // itself. viewType is ignored, so every row uses the same layout.
        return new AnnounceViewHolder(AppUtils.inflate(parent, R.layout.item_announce_card, false));
    }

    // Default click handler that does nothing
    public static final class DefaultItemCallback extends Lambda<Unit> implements Function3<View, Integer, AnnounceItem, Unit> {
        public static final DefaultItemCallback INSTANCE = new DefaultItemCallback();

        @Override
        public Unit invoke(View view, Integer position, AnnounceItem model) {
            // Unboxing position means a null position throws here, before the other checks. The
            // view and item are checked for null and then ignored.
            position.intValue();
            AnnounceItem item = model;
            if (view == null) {
                Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
                throw null;
            }
            if (item == null) {
                Intrinsics.checkNotNullParameter(null, "<anonymous parameter 2>");
                throw null;
            }
            return Unit.INSTANCE;
        }

        public DefaultItemCallback() {
            super(3);
        }
    }
}
