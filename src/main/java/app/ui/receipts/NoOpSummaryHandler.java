package app.ui.receipts;

import com.talrarix.myhome.data.model.product.ProductAndRatingSummary;

import r0.m;
import r0.q.b.l;
import r0.q.c.i;
import r0.q.c.j;

/**
 * The default summary callback rejects a null summary and otherwise does nothing.
 */
public final class NoOpSummaryHandler extends j implements l<ProductAndRatingSummary, m> {
    /**
     * It holds no state, so a single shared instance serves every adapter.
     */
    public static final NoOpSummaryHandler INSTANCE = new NoOpSummaryHandler();

    @Override
    public Object invoke(Object obj) {
        if (((ProductAndRatingSummary) obj) != null) {
            return m.a;
        }
        i.e("it");
        throw null;
    }

    public NoOpSummaryHandler() {
        super(1);
    }
}
