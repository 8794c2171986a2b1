/*
 * Click callback for product cards that forwards the tapped summary to the owning
 * ReceiptsAdapter's onSummarySelected.
 */
package app.ui.receipts;

import kotlin.jvm.internal.Intrinsics;
import com.talrarix.myhome.data.model.product.ProductAndRatingSummary;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SummaryClickHandler extends Lambda<Unit> implements Function1<ProductAndRatingSummary, Unit> {
    public final ReceiptsAdapter adapter;
    public final List items;

    @Override
    public Unit invoke(ProductAndRatingSummary obj) {
        ProductAndRatingSummary productAndRatingSummary = (ProductAndRatingSummary) obj;
        // A null summary throws through Intrinsics instead of reaching the handler.
        if (productAndRatingSummary != null) {
            // onSummarySelected is read on each call, so replacing it on the adapter changes what
            // existing cards do.
            this.adapter.onSummarySelected.invoke(productAndRatingSummary);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public SummaryClickHandler(ReceiptsAdapter receiptsAdapter, List list) {
        super(1);
        this.adapter = receiptsAdapter;
        this.items = list;
    }
}
