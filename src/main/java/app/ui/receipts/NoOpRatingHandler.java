/*
 * Default onRatingSelected of ReceiptsAdapter: one shared instance that accepts a product and flag
 * pair and does nothing, so clicks before a real handler is set are dropped.
 */
package app.ui.receipts;

import kotlin.jvm.internal.Intrinsics;
import com.talrarix.myhome.data.model.product.ProductAndRatingSummary;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpRatingHandler extends Lambda<Unit> implements Function1<Pair<? extends ProductAndRatingSummary, ? extends Boolean>, Unit> {
    public static final NoOpRatingHandler INSTANCE = new NoOpRatingHandler();

    @Override
    public Unit invoke(Pair<? extends ProductAndRatingSummary, ? extends Boolean> obj) {
        // Only a null pair has an effect: it throws through Intrinsics.
        if (((Pair) obj) != null) {
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public NoOpRatingHandler() {
        super(1);
    }
}
