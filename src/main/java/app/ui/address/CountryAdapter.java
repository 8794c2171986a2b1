/*
 * Lists CountryCode values by their display names. On every bind, the context passed to the
 * constructor resolves the constant's nameRes string. onCreateViewHolder inflates the country row
 * into a CountryViewHolder that caches its name TextView.
 */
package app.ui.address;

import kotlin.jvm.internal.Intrinsics;
import app.data.repository.AppUtils;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.repository.StoreRepository;
import app.rating.ItemListAdapter;

import com.talrarix.myhome.prod.R;


public final class CountryAdapter extends ItemListAdapter<RecyclerView.ViewHolder, CountryCode> {
    /**
     * Used only to turn each nameRes into text, and held for the adapter's lifetime.
     */
    public final Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CountryViewHolder holder = (CountryViewHolder)viewHolder;
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        super.onBindViewHolder(holder, position);
        // The shown text comes from the resource id, not from the constant's name; for example, DE
        // shows whatever R.string.country_de holds.
        holder.nameView.setText(this.context.getString(((CountryCode) this.items.get(position)).nameRes));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }

        View view = AppUtils.inflate(viewGroup,  R.layout.layout_list_countries_item, false);
        return new CountryViewHolder(view);
    }

    public CountryAdapter(Context context) {
        this.context = context;
    }

    public static final class CountryViewHolder  extends RecyclerView.ViewHolder {
        public final View view;
        public final TextView nameView;

        /**
         * A missing tv_country_name id throws when the holder is built.
         */
        public CountryViewHolder(View view) {
            super(view);
            this.view = view;
            View viewById = this.view.findViewById(R.id.tv_country_name);
            Intrinsics.checkNotNullExpressionValue(viewById, "view.findViewById(R.id.tv_country_name)");
            this.nameView = (TextView) viewById;
        }
    }
}
