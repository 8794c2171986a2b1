/*
 * Callback for a product picked on the receipt screen: it records the receipt-review analytics
 * screen, then navigates the held ReceiptFragment with an
 * ActionReceiptFragmentToCreateFeedbackFragment built from that product, null and -1.
 */
package app.ui.receipts;

import app.data.repository.AppUtils;
import app.ui.base.BaseNavFragment;

import com.talrarix.myhome.data.model.product.Product;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.receipts.ReceiptFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProductReviewClick extends Lambda<Unit> implements Function1<Product, Unit> {
        public final ReceiptFragment fragment;

        @Override
        public Unit invoke(Product product) {
            Intrinsics.checkParameterIsNotNull(product, "product");
            // Analytics is tracked before navigating, so the event is recorded whichever way
            // navigation goes.
            this.fragment.getAnalyticsContext().trackScreen(R.string.analytics_receipt_review, null);
            this.fragment.navigate(new ActionReceiptFragmentToCreateFeedbackFragment(product, null, -1), null);
            return Unit.INSTANCE;
        }

        public ProductReviewClick(ReceiptFragment receiptFragment) {
            // The 1 is the Lambda arity, matching the single product parameter of Function1.
            super(1);
            this.fragment = receiptFragment;
        }
    }
