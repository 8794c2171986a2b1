/*
 * Three-argument click callback for product cards: it ignores the view and position and forwards
 * the product and flag pair to the owning ReceiptsAdapter's onRatingSelected.
 */
package app.ui.receipts;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.talrarix.myhome.data.model.product.ProductAndRatingSummary;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ItemClickHandler extends Lambda<Unit> implements Function3<View, Integer, Pair<? extends ProductAndRatingSummary, ? extends Boolean>, Unit> {
    public final ReceiptsAdapter adapter;
    public final List items;

    @Override
    public Unit invoke(View obj, Integer obj2, Pair<? extends ProductAndRatingSummary, ? extends Boolean> obj3) {
        View view = (View) obj;
        ((Number) obj2).intValue();
        Pair pair = (Pair) obj3;
        // A null view or pair throws through Intrinsics, and the position is unboxed first, so a
        // null Integer throws as well.
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
            // onRatingSelected is read at click time, so a handler assigned after binding is still
            // used.
            throw null;
        } else if (pair != null) {
            ((kotlin.jvm.functions.Function1) this.adapter.onRatingSelected).invoke(pair);
            return Unit.INSTANCE;
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }

    public ItemClickHandler(ReceiptsAdapter receiptsAdapter, List list) {
        super(3);
        this.adapter = receiptsAdapter;
        this.items = list;
    }
}
