/*
 * Click listener bound to one receipt line's add-review area; a click hands that line's product to
 * the adapter's onProductClick callback.
 */
package app.ui.receipts;

import android.view.View;

import com.talrarix.myhome.data.model.product.ProductAndRatingSummary;

public final class RatingClickListener implements View.OnClickListener {
    public final ReceiptLinesAdapter adapter;
    public final ProductAndRatingSummary summary;

    public RatingClickListener(ReceiptLinesAdapter receiptLinesAdapter, ProductAndRatingSummary productAndRatingSummary) {
        this.adapter = receiptLinesAdapter;
        this.summary = productAndRatingSummary;
    }

    @Override
    public final void onClick(View view) {
        // The field is read at click time, so a callback assigned after binding still receives the
        // click.
        this.adapter.onProductClick.invoke(this.summary.getProduct());
    }
}
