/*
 * Supplies a shared do-nothing product-summary callback: invoke returns Unit for any non-null
 * summary and fails the Kotlin null-parameter check for null.
 */
package app.ui.receipts;

import kotlin.jvm.internal.Intrinsics;
import com.talrarix.myhome.data.model.product.ProductAndRatingSummary;

public final class EmptyProductClickAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ProductAndRatingSummary, kotlin.Unit> {
    /**
     * Single shared instance; ProductCardAdapter starts with it as its click callback.
     */
    public static final EmptyProductClickAction instance = new EmptyProductClickAction();

    public EmptyProductClickAction() {
        super(1);
    }

    @Override
    public kotlin.Unit invoke(ProductAndRatingSummary o) {
        ProductAndRatingSummary productAndRatingSummary = (ProductAndRatingSummary) o;
        if (productAndRatingSummary != null) {
            return kotlin.Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
