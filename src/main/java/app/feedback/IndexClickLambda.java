package app.feedback;

import com.talrarix.myhome.ui.product.ProductHeaderView;

import r0.m;
import r0.q.b.l;
import r0.q.c.j;

public final class IndexClickLambda extends j implements l<Integer, m>  {
    public final ProductHeaderView header;

    public IndexClickLambda(ProductHeaderView _header) {
        super(1);
        this.header = _header;
    }

    @Override
    public Object invoke(Object obj) {
        Integer index = (Integer) obj;
        // The index is forwarded unchecked, so a null from the caller reaches the rating callback.
        this.header.rateProductClickCallback.invoke(index);
        return m.a;
    }
}
