/*
 * Lists Places autocomplete predictions, one row per AutocompletePrediction in the inherited items
 * list. onCreateViewHolder inflates the item layout into a PredictionViewHolder that caches two
 * TextViews. onBindViewHolder fills them with the prediction's primary and secondary text.
 */
package app.ui.address;

import kotlin.jvm.internal.Intrinsics;
import app.data.repository.AppUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.myhome.prod.R;
import com.google.android.libraries.places.api.model.AutocompletePrediction;

import app.data.repository.StoreRepository;
import app.rating.ItemListAdapter;


public final class AddressPredictionAdapter extends ItemListAdapter<RecyclerView.ViewHolder, AutocompletePrediction> {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast assumes the holder was made by onCreateViewHolder; a null holder throws an
        // exception naming the parameter.
        AddressPredictionAdapter.PredictionViewHolder holder = (AddressPredictionAdapter.PredictionViewHolder)viewHolder;
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        super.onBindViewHolder(holder, position);

        AutocompletePrediction prediction = (AutocompletePrediction)this.items.get(position);
        // getPrimaryText and getSecondaryText apply the given span to the parts of the text that
        // match the query. Style 1 is Typeface.BOLD, so the matched parts appear bold.
        holder.primaryView.setText(prediction.getPrimaryText(new StyleSpan(1)));
        holder.secondaryView.setText(prediction.getSecondaryText(new StyleSpan(1)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }

        // Only one layout is used, so viewType is ignored.
        return new AddressPredictionAdapter.PredictionViewHolder(AppUtils.inflate(viewGroup,  R.layout.layout_list_autocompleteaddresspredictions_item, false));
    }

    public static final class PredictionViewHolder extends RecyclerView.ViewHolder {
        public final TextView primaryView;
        public final TextView secondaryView;

        /**
         * Both text views are found once per inflation; a missing id throws, and a view that is
         * not a TextView fails the cast.
         */
        public PredictionViewHolder(View view) {

            super(view);
            View viewById = view.findViewById(R.id.tv_text_primary);
            Intrinsics.checkNotNullExpressionValue(viewById, "view.findViewById(R.id.tv_text_primary)");
            this.primaryView = (TextView) viewById;
            View viewById2 = view.findViewById(R.id.tv_text_secondary);
            Intrinsics.checkNotNullExpressionValue(viewById2, "view.findViewById(R.id.tv_text_secondary)");
            this.secondaryView = (TextView) viewById2;
        }
    }

}
