/*
 * Adapter for a list of stores. Each row shows the store's business-unit badge, its name, an
 * optional distance, a status tag, and either a separator or bottom padding. onCreateViewHolder
 * inflates the store item layout into a holder that looks up its views once. onBindViewHolder
 * reads the Store from the ItemListAdapter's items, loads the badge drawable through Coil, formats
 * the distance with the adapter's context, and colours the tag from the brand list given at
 * construction. Any exception during binding is caught and logged with Timber, which can leave a
 * row only partly bound.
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

import coil.target.ImageViewTarget;

import com.talrarix.myhome.data.model.adeo.Brand;
import com.talrarix.myhome.data.model.adeo.BuEnum;
import com.talrarix.myhome.data.model.store.Store;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.globals.StoreTagView;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.Headers;

import app.rating.ItemListAdapter;

public final class StoreListAdapter extends ItemListAdapter {
    /**
     * Used only to resolve the distance format strings; the badge load uses the logo view's own
     * context.
     */
    public final Context context;
    /**
     * May be null. Brand names are matched against Store.getBrand to pick the tag colour.
     */
    public final List<Brand> brands;

    public static final class StoreViewHolder extends RecyclerView.ViewHolder {
        public final View view;
        public final ImageView logo;
        public final TextView name;
        public final TextView distance;
        public final StoreTagView tag;
        public final View padding;
        public final View separator;

        public StoreViewHolder(View view2) {
            super(view2);
            this.view = view2;
            // Each lookup fails with an exception at creation time if the layout lacks that view
            // id.
            View findViewById = this.view.findViewById(R.id.layout_list_stores_logo);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.layout_list_stores_logo)");
            this.logo = (ImageView) findViewById;
            View findViewById2 = this.view.findViewById(R.id.layout_list_stores_name);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "view.findViewById(R.id.layout_list_stores_name)");
            this.name = (TextView) findViewById2;
            View findViewById3 = this.view.findViewById(R.id.layout_list_stores_distance);
            Intrinsics.checkExpressionValueIsNotNull(findViewById3, "view.findViewById(R.id.l\u2026out_list_stores_distance)");
            this.distance = (TextView) findViewById3;
            View findViewById4 = this.view.findViewById(R.id.v_store_tag);
            Intrinsics.checkExpressionValueIsNotNull(findViewById4, "view.findViewById(R.id.v_store_tag)");
            this.tag = (StoreTagView) findViewById4;
            View findViewById5 = this.view.findViewById(R.id.v_padding);
            Intrinsics.checkExpressionValueIsNotNull(findViewById5, "view.findViewById(R.id.v_padding)");
            this.padding = findViewById5;
            View findViewById6 = this.view.findViewById(R.id.v_separator);
            Intrinsics.checkExpressionValueIsNotNull(findViewById6, "view.findViewById(R.id.v_separator)");
            this.separator = findViewById6;
        }
    }

    /**
     * The context must be non-null. The brand list may be null, in which case an active tag simply
     * keeps its current colour.
     */
    public StoreListAdapter(Context context2, List<Brand> list) {
        if (context2 != null) {
            this.context = context2;
            this.brands = list;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder != null) {
            StoreViewHolder storeViewHolder = (StoreViewHolder) holder;
            super.onBindViewHolder(storeViewHolder, i);
            // Every step below runs inside one try block, so a failure in any step stops the rest
            // of the bind; the exception is swallowed and logged.
            try {
                // Every item must be a Store, or this cast throws and the failure is logged.
                Store store = (Store) this.items.get(i);
                ImageView logo = storeViewHolder.logo;
                // The badge is a drawable resource id chosen from the store's business unit
                // through BuEnum.Companion.get.
                int badge = BuEnum.Companion.get(store.getBu()).getBadge();
                coil.ImageLoader imageLoader = coil.Coil.loader();
                Context context2 = logo.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context2, "context");
                coil.DefaultRequestOptions defaults = imageLoader.getDefaults();
                if (defaults == null) {
                    Intrinsics.checkNotNullParameter(null, "defaults");
                    throw null;
                }
                kotlin.collections.EmptyList empty = kotlin.collections.EmptyList.INSTANCE;
                coil.size.Precision precision = defaults.getPrecision();
                CoroutineDispatcher dispatcher = defaults.getDispatcher();
                // Hardware bitmaps exist from API 26 on
                Bitmap.Config config = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
                coil.request.CachePolicy cachePolicy = coil.request.CachePolicy.ENABLED;
                boolean allowHardware = defaults.getAllowHardware();
                boolean allowRgb565 = defaults.getAllowRgb565();
                coil.transition.Transition transition = defaults.getTransition();
                Drawable placeholder = defaults.getPlaceholder();
                Drawable error = defaults.getError();
                Drawable fallback = defaults.getFallback();
                // The boxed resource id becomes the Coil request data, so the badge is loaded as a
                // local drawable rather than from a URL.
                Integer num = Integer.valueOf(badge);
                ImageViewTarget target = new ImageViewTarget(logo);
                Headers headers = new okhttp3.Headers.Builder().build();
                Intrinsics.checkExpressionValueIsNotNull(headers, "headers?.build().orEmpty()");
                coil.request.Parameters parameters = coil.request.Parameters.EMPTY;
                // The request has the same shape as a URL load but targets the logo ImageView.
                // Cache and hardware options come from the loader defaults.
                imageLoader.load(new coil.request.LoadRequest(context2, num, target, null, transition, null, empty, null, null, null, precision, null, dispatcher, empty,
                        config, null, headers, parameters, cachePolicy, cachePolicy, cachePolicy, allowHardware, allowRgb565, 0, 0, 0, placeholder, error, fallback));
                // A null distance hides the distance view with GONE instead of showing text.
                if (store.getDistance() != null) {
                    TextView distance = storeViewHolder.distance;
                    Double distance2 = store.getDistance();
                    Context adapterContext = this.context;
                    // Stays empty only if the distance reads null here after passing the check
                    // above.
                    String str = "";
                    if (distance2 != null) {
                        // The distance is taken in kilometres. Below 1 it is shown as rounded
                        // metres, so 0.4567 becomes 457 with the metre format. From 1 upward it is
                        // shown as rounded kilometres, so 2.5 becomes 3 with the km format.
                        if (distance2.doubleValue() < 1.0d) {
                            str = adapterContext.getString(R.string.distance_unit_m, new Object[]{String.valueOf(kotlin.math.MathKt.roundToInt(distance2.doubleValue() * 1000))});
                            Intrinsics.checkExpressionValueIsNotNull(str, "context.getString(\n     \u2026nt().toString()\n        )");
                        } else {
                            str = adapterContext.getString(R.string.distance_unit_km, new Object[]{String.valueOf(kotlin.math.MathKt.roundToInt(distance2.doubleValue()))});
                            Intrinsics.checkExpressionValueIsNotNull(str, "context.getString(\n     \u2026nt().toString()\n        )");
                        }
                    }
                    distance.setText(str);
                    // The visibility values are 0 for View.VISIBLE, 8 for View.GONE and 4 for
                    // View.INVISIBLE.
                    storeViewHolder.distance.setVisibility(0);
                } else {
                    storeViewHolder.distance.setVisibility(8);
                }
                storeViewHolder.name.setText(store.getName());
                Store.BusinessStatusEnum businessStatus = store.getBusinessStatus();
                if (businessStatus != null) {
                    // Branches on the enum's position. The first constant shows an inactive tag,
                    // the second shows an active tag coloured by brand, and any other constant
                    // hides the tag while keeping its space.
                    int ordinal = businessStatus.ordinal();
                    if (ordinal == 0) {
                        storeViewHolder.tag.setActive(false);
                        storeViewHolder.tag.setVisibility(0);
                    } else if (ordinal != 1) {
                        // INVISIBLE keeps the tag's space in the row, unlike GONE.
                        storeViewHolder.tag.setVisibility(4);
                    } else {
                        StoreTagView tag = storeViewHolder.tag;
                        List<Brand> brandList = this.brands;
                        String str2 = null;
                        Brand brand = null;
                        if (brandList != null) {
                            // First brand whose name matches the store's brand
                            Iterator<Brand> iterator = brandList.iterator();
                            while (iterator.hasNext()) {
                                Brand candidate = iterator.next();
                                if (Intrinsics.areEqual(candidate.getName(), store.getBrand())) {
                                    brand = candidate;
                                    break;
                                }
                            }
                        }
                        if (brand != null) {
                            str2 = brand.getColor();
                        }
                        // A brand missing from the list leaves the tag's colour as it is.
                        if (str2 != null) {
                            tag.setColor(str2);
                        }
                        storeViewHolder.tag.setActive(true);
                        storeViewHolder.tag.setVisibility(0);
                    }
                } else {
                    // A null status hides the tag in the same way, keeping its space.
                    storeViewHolder.tag.setVisibility(4);
                }
                // The last row swaps its separator for the padding view. For example, with 3
                // items, position 2 shows padding, while positions 0 and 1 show separators.
                if (i == getItemCount() - 1) {
                    storeViewHolder.separator.setVisibility(8);
                    storeViewHolder.padding.setVisibility(0);
                } else {
                    storeViewHolder.separator.setVisibility(0);
                    storeViewHolder.padding.setVisibility(8);
                }
            } catch (Exception e) {
                                // Logged at debug level, first a fixed tag line and then the
                                // exception text. The row keeps whatever was set before the
                                // failure.
                                timber.log.Timber.d("EXCEPTION STORES", new Object[0]);
                timber.log.Timber.d(e.toString());
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            // Every row uses the store item layout, whatever the view type argument is.
            View inflate = AppUtils.inflate(viewGroup, R.layout.layout_list_stores_item, false);
            return new StoreViewHolder(inflate);
        }
        Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }
}
