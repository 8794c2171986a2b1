/*
 * Click listener tied to one product row: a click calls the adapter's current onProductClick with
 * that row's item. The field is read at click time, so a handler assigned after the row was bound
 * still applies.
 */
package app.search.product;

import android.view.View;

import com.talrarix.myhome.data.model.product.SearchedProductAndRating;

public final class RatingClickListener implements View.OnClickListener {
    public final SearchProductAdapter adapter;
    public final SearchedProductAndRating rating;

    @Override
    public final void onClick(View view) {
        this.adapter.onProductClick.invoke(this.rating);
    }

    public RatingClickListener(SearchProductAdapter adapter, SearchedProductAndRating rating) {
        this.adapter = adapter;
        this.rating = rating;
    }
}
