/*
 * Default onSummarySelected of ReceiptsAdapter: one shared instance that accepts a summary and
 * does nothing, so card clicks before a real handler is set are dropped.
 */
package app.ui.receipts;

import kotlin.jvm.internal.Intrinsics;
import com.talrarix.myhome.data.model.product.ProductAndRatingSummary;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpSummaryHandler extends Lambda<Unit> implements Function1<ProductAndRatingSummary, Unit> {
    public static final NoOpSummaryHandler INSTANCE = new NoOpSummaryHandler();

    @Override
    public Unit invoke(ProductAndRatingSummary obj) {
        // A null summary throws through Intrinsics.
        if (((ProductAndRatingSummary) obj) != null) {
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public NoOpSummaryHandler() {
        super(1);
    }
}
