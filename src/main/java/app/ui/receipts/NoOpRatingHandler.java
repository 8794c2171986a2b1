package app.ui.receipts;

import com.talrarix.myhome.data.model.product.ProductAndRatingSummary;

import r0.f;
import r0.m;
import r0.q.b.l;
import r0.q.c.i;
import r0.q.c.j;

/**
 * The default rating callback rejects a null pair and otherwise does nothing.
 */
public final class NoOpRatingHandler extends j implements l<f<? extends ProductAndRatingSummary, ? extends Boolean>, m> {
    /**
     * It holds no state, so a single shared instance serves every adapter.
     */
    public static final NoOpRatingHandler INSTANCE = new NoOpRatingHandler();

    @Override
    public Object invoke(Object obj) {
        if (((f) obj) != null) {
            return m.a;
        }
        i.e("it");
        throw null;
    }

    public NoOpRatingHandler() {
        super(1);
    }
}
