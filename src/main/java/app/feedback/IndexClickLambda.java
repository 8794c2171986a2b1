/*
 * Forwards a clicked index, unchanged, to the product header's rateProductClickCallback and
 * returns Unit.
 */
package app.feedback;

import com.talrarix.myhome.ui.product.ProductHeaderView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IndexClickLambda extends Lambda<Unit> implements Function1<Integer, Unit>  {
    public final ProductHeaderView header;

    public IndexClickLambda(ProductHeaderView _header) {
        super(1);
        this.header = _header;
    }

    @Override
    public Unit invoke(Integer obj) {
        Integer index = (Integer) obj;
        // The Integer is handed on without a null check, so a null reaches the header callback as
        // it is.
        this.header.rateProductClickCallback.invoke(index);
        return Unit.INSTANCE;
    }
}
