/*
 * Three-argument click handler for a receipt line: it gets the clicked view, its position and a
 * pair of the receipt with an optional (product summary, receipt line) pair. The boxed invoke
 * unwraps the Integer and delegates to the int overload. When the line pair and its summary both
 * exist, it starts MainActivitySub on the PRODUCT destination with request code 1; analytics is
 * tracked for any non-null line pair, even one with no summary.
 */
package app.ui.receipts;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.data.repository.AppUtils;
import app.feedback.ProductFragmentArgs;

import com.talrarix.myhome.data.model.product.ProductAndRatingSummary;
import com.talrarix.myhome.data.model.receipt.Receipt;
import com.talrarix.myhome.data.model.receipt.ReceiptLine;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.main.MainActivitySub;
import com.talrarix.myhome.ui.receipts.ReceiptFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.internals.AnkoInternals;

public final class ReceiptLineClick extends Lambda<Unit> implements Function3<View, Integer, Pair<? extends Receipt, ? extends Pair<? extends ProductAndRatingSummary, ? extends ReceiptLine>>, Unit> {
        public final ReceiptFragment fragment;

        @Override
        public Unit invoke(View view, Integer num, Pair<? extends Receipt, ? extends Pair<? extends ProductAndRatingSummary, ? extends ReceiptLine>> fVar) {
            // Unboxing here means a null position fails before the int overload runs.
            invoke(view, num.intValue(), fVar);
            return Unit.INSTANCE;
        }

        public final void invoke(View view, int position, Pair<? extends Receipt, ? extends Pair<? extends ProductAndRatingSummary, ? extends ReceiptLine>> fVar) {
            Intent intent;
            // The view and position are otherwise unused; only the item pair decides the outcome.
            Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 0>");
            Intrinsics.checkParameterIsNotNull(fVar, "item");
            Pair<? extends ProductAndRatingSummary, ? extends ReceiptLine> line = fVar.getSecond();
            // With no line pair nothing is launched and nothing is tracked.
            if (line != null) {
                ProductAndRatingSummary summary = line.getFirst();
                if (summary != null) {
                    ReceiptFragment receiptFragment = this.fragment;
                    FragmentActivity activity = receiptFragment.getActivity();
                    if (activity != null) {
                        // Unlike PurchaseItemClick, the code and the getBu() value come from the
                        // ReceiptLine, while the Product object comes from the summary.
                        intent = AnkoInternals.createIntent(activity, MainActivitySub.class, new Pair[]{new Pair("direction", MainActivitySub.Destination.PRODUCT), new Pair("bundle", new ProductFragmentArgs(line.getSecond().getIdProduct(), summary.getProduct(), true, String.valueOf(line.getSecond().getBu())).toBundle())});
                    } else {
                        intent = null;
                    }
                    receiptFragment.startActivityForResult(intent, 1);
                }
                // Tracked after the launch, and also for lines whose summary is null, which open
                // nothing.
                this.fragment.getAnalyticsContext().trackScreen(R.string.analytics_receipt_item, null);
            }
        }

        public ReceiptLineClick(ReceiptFragment receiptFragment) {
            // Arity 3 matches the view, position and item parameters of Function3.
            super(3);
            this.fragment = receiptFragment;
        }
    }
