/*
 * Opens the create-feedback flow for a purchased product: it tracks the purchase-review analytics
 * screen, then starts MainActivitySub with request code 1, passing the FEEDBACK_CREATE "direction"
 * and a CreateFeedbackFragmentArgs bundle built from the summary's product, null and -1. Unlike
 * PurchaseItemClick there is no flag, so every call tracks and launches.
 */
package app.ui.receipts;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.data.repository.AppUtils;
import app.feedback.ui.CreateFeedbackFragmentArgs;

import com.talrarix.myhome.data.model.product.ProductAndRatingSummary;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.main.MainActivitySub;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.internals.AnkoInternals;

public final class PurchaseReviewClick extends Lambda<Unit> implements Function1<ProductAndRatingSummary, Unit> {
        public final ReceiptsFragment fragment;

        @Override
        public Unit invoke(ProductAndRatingSummary productAndRatingSummary) {
            Intent intent;
            Intrinsics.checkParameterIsNotNull(productAndRatingSummary, "it");
            this.fragment.getAnalytics().trackScreen(R.string.analytics_products_purchases_review, null);
            ReceiptsFragment receiptsFragment = this.fragment;
            FragmentActivity activity = receiptsFragment.getActivity();
            if (activity != null) {
                // The extras use the same "direction" and "bundle" keys as the product-item click,
                // so MainActivitySub tells the two apart only by the destination value.
                intent = AnkoInternals.createIntent(activity, MainActivitySub.class, new Pair[]{new Pair("direction", MainActivitySub.Destination.FEEDBACK_CREATE), new Pair("bundle", new CreateFeedbackFragmentArgs(productAndRatingSummary.getProduct(), null, -1).toBundle())});
            } else {
                // Reached only when the fragment has no activity; startActivityForResult then gets
                // a null intent.
                intent = null;
            }
            receiptsFragment.startActivityForResult(intent, 1);
            return Unit.INSTANCE;
        }

        public PurchaseReviewClick(ReceiptsFragment receiptsFragment) {
            super(1);
            this.fragment = receiptsFragment;
        }
    }
