package app.announce.card;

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

import com.talrarix.myhome.data.model.zalnebex.AnnounceItem;
import com.talrarix.myhome.prod.R;

import app.data.repository.StoreRepository;

import app.util.json.errors.JsonErrors;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineDispatcher;

import r0.m;
import r0.q.b.q;

import u0.v;

/**
 * Binds AnnounceItem cards. Row clicks go to onReplyClick with the view, position and item. Until
 * a caller replaces it, onReplyClick is the do-nothing DefaultItemCallback.
 */
public final class AnnounceAdapter extends RecyclerView.g {
    public q<? super View, ? super Integer, ? super AnnounceItem, m> onReplyClick;
    /**
     * Public and reassignable. Item count, binding and OnItemClick each read whatever list is set
     * at the moment they run.
     */
    public List<AnnounceItem> items;
    public final n0.d_2 imageLoader;
    public final Context context;

    /**
     * context must be non-null. imageLoader is not checked here, but every bind uses it.
     */
    public AnnounceAdapter(Context context, n0.d_2 imageLoader) {
        super();
        if (context == null) {
            r0.q.c.i.e("context");
            throw null;
        }
        this.context = context;
        this.imageLoader = imageLoader;
        this.onReplyClick = DefaultItemCallback.INSTANCE;
        this.items = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.e0 holder0, int position) {
        // Every holder must be an AnnounceViewHolder, which is what onCreateViewHolder returns for
        // any viewType; any other type throws ClassCastException.
        AnnounceViewHolder holder = (AnnounceViewHolder) holder0;
        if (holder == null) {
            r0.q.c.i.e("holder");
            throw null;
        }

        View view = holder.itemView;
        r0.q.c.i.b(view, "holder.itemView");
        // A fresh listener is set on each bind, so a recycled holder reports its current position
        // rather than the one it first showed.
        AppUtils.setOnClick(view, new OnItemClick(this, position));

        AnnounceItem item = items.get(position);
        String prefix;
        if (r0.q.c.i.a(item.getType(), "DONATION")) {
            prefix = context.getString(R.string.zalnebex_common_text_prefix_type_donation);
        } else {
            prefix = context.getString(R.string.zalnebex_common_text_prefix_type_request);
        }
        r0.q.c.i.b(prefix, "if(item.type == ANNOUNCE…x_type_request)\n        }");

        // The reserved label shows only on an opened item; an item that is not opened shows the
        // archived label whatever its reserved flag. 8 is View.GONE and 0 is View.VISIBLE.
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
        n0.d_2 loader = imageLoader;
        Context context = vImg.getContext();
        r0.q.c.i.b(context, "context");
        n0.c defaults = loader.a();
        if (defaults == null) {
            r0.q.c.i.e("defaults");
            throw null;
        }
        r0.n.g emptyList = r0.n.g.a_4;
        n0.u.c precision = defaults.c_3;
        CoroutineDispatcher dispatcher = defaults.a_4;
        // Bitmap.Config.HARDWARE exists only from API 26, so older devices use ARGB_8888.
        Bitmap.Config config = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
        n0.t.b enabled = n0.t.b.ENABLED;
        boolean allowHardware = defaults.d_4;
        boolean allowRgb565 = defaults.e;
        n0.x.b fallback = defaults.b;
        Drawable drawable1 = defaults.f;
        Drawable drawable2 = defaults.g;
        Drawable fallback2 = defaults.h;
        // The target is the holder's own ImageView, which is reused for other rows once the holder
        // is recycled.
        ImageViewTarget target = new ImageViewTarget(vImg);
        v headers = n0.y.e.a;
        v headers2;
        r0.q.c.i.b(headers2 = n0.y.e.a, "headers?.build().orEmpty()");
        n0.t.f parameters = n0.t.f.b;
        // Each bind submits a new request taking its options from the loader defaults; only the
        // bitmap config is chosen here.
        loader.b(new n0.t.c(context, itemImage, target, null, fallback, null, emptyList, null, null, null, precision, null, dispatcher, emptyList, config, null, headers2, parameters, enabled, enabled, enabled, allowHardware, allowRgb565, 0, 0, 0, drawable1, drawable2, fallback2));
    }

    @Override
    public RecyclerView.e0 onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            r0.q.c.i.e("parent");
            throw null;
        }
        return new AnnounceViewHolder(AppUtils.inflate(parent, R.layout.item_announce_card, false));
    }

    // Default click handler that does nothing
    public static final class DefaultItemCallback extends r0.q.c.j implements q<View, Integer, AnnounceItem, m> {
        /**
         * One shared instance serves as the default; it keeps no state.
         */
        public static final DefaultItemCallback INSTANCE = new DefaultItemCallback();

        @Override
        public m b(View view, Integer position, AnnounceItem model) {
            // Unboxing makes a null position throw NullPointerException.
            position.intValue();
            AnnounceItem item = model;
            // Even this no-op handler does not return normally for a null view or item.
            if (view == null) {
                r0.q.c.i.e("<anonymous parameter 0>");
                throw null;
            }
            if (item == null) {
                r0.q.c.i.e("<anonymous parameter 2>");
                throw null;
            }
            return m.a;
        }

        public DefaultItemCallback() {
            super(3);
        }
    }
}
