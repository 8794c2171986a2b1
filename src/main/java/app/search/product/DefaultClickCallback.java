package app.search.product;

import com.talrarix.myhome.data.model.product.SearchedProductAndRating;

import r0.m;
import r0.q.b.l;
import r0.q.c.i;
import r0.q.c.j;

/**
 * Default row click handler. It returns without acting on the product, but a null product ends in
 * a throw.
 */
public final class DefaultClickCallback extends j implements l<SearchedProductAndRating, m> {
    public static final DefaultClickCallback DEFAULT = new DefaultClickCallback();

    public DefaultClickCallback() {
        super(1);
    }

    @Override
    public final m invoke(SearchedProductAndRating product) {
        if (product != null) {
            return m.a;
        }
        i.e("it");
        throw null;
    }
}
