/*
 * Handles a click on one card's add-review button by passing the summary captured at bind time to
 * the adapter's current onItemClickListener.
 */
package app.ui.receipts;

import android.view.View;

import com.talrarix.myhome.data.model.product.ProductAndRatingSummary;

public final class ProductClickListener implements View.OnClickListener {
    public final ProductCardAdapter adapter;
    /**
     * The row's summary, fixed when the listener is created.
     */
    public final ProductAndRatingSummary productSummary;

    public ProductClickListener(ProductCardAdapter productCardAdapter, ProductAndRatingSummary productAndRatingSummary) {
        this.adapter = productCardAdapter;
        this.productSummary = productAndRatingSummary;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onItemClickListener.invoke(this.productSummary);
    }
}
