/*
 * No-op product click handler that serves as the adapter's default. invoke returns Unit for any
 * non-null product and fails the Kotlin null check on null. DEFAULT is one shared instance, and
 * super(1) records that the function takes one argument.
 */
package app.search.product;

import kotlin.jvm.internal.Intrinsics;
import com.talrarix.myhome.data.model.product.SearchedProductAndRating;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DefaultClickCallback extends Lambda<Unit> implements Function1<SearchedProductAndRating, Unit> {
    public static final DefaultClickCallback DEFAULT = new DefaultClickCallback();

    public DefaultClickCallback() {
        super(1);
    }

    @Override
    public final Unit invoke(SearchedProductAndRating product) {
        if (product != null) {
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
