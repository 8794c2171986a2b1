package app.ui.receipts;

import com.talrarix.myhome.data.model.product.ProductAndRatingSummary;

/**
 * Shared no-op used as the default product click listener. It only rejects a null argument.
 */
public final class EmptyProductClickAction extends r0.q.c.j implements r0.q.b.l<ProductAndRatingSummary, r0.m> {
    public static final EmptyProductClickAction instance = new EmptyProductClickAction();

    public EmptyProductClickAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ProductAndRatingSummary productAndRatingSummary = (ProductAndRatingSummary) o;
        if (productAndRatingSummary != null) {
            return r0.m.a;
        }
        r0.q.c.i.e("it");
        throw null;
    }
}
