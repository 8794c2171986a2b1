/*
 * Click handler for a purchased-product item whose pair holds the product summary and a Boolean
 * flag; only when the flag is false does it track analytics and start MainActivitySub with request
 * code 1. The product's code, the product itself, true and the product's getBu() value as a string
 * go into ProductFragmentArgs, whose bundle travels under the "bundle" extra next to the PRODUCT
 * "direction" extra.
 */
package app.ui.receipts;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.data.repository.AppUtils;
import app.feedback.ProductFragmentArgs;

import com.talrarix.myhome.data.model.product.ProductAndRatingSummary;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.main.MainActivitySub;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.internals.AnkoInternals;

public final class PurchaseItemClick extends Lambda<Unit> implements Function1<Pair<? extends ProductAndRatingSummary, ? extends Boolean>, Unit> {
        public final ReceiptsFragment fragment;

        @Override
        public Unit invoke(Pair<? extends ProductAndRatingSummary, ? extends Boolean> fVar) {
            Intent intent;
            Intrinsics.checkParameterIsNotNull(fVar, "item");
            // A true flag makes the click a no-op: nothing is tracked or launched, and Unit is
            // still returned.
            if (!fVar.getSecond().booleanValue()) {
                this.fragment.getAnalytics().trackScreen(R.string.analytics_products_purchases_item, null);
                ReceiptsFragment receiptsFragment = this.fragment;
                FragmentActivity activity = receiptsFragment.getActivity();
                if (activity != null) {
                    // Anko's createIntent puts each pair in as an extra, so the receiving activity
                    // must read the keys "direction" and "bundle" exactly as written here.
                    intent = AnkoInternals.createIntent(activity, MainActivitySub.class, new Pair[]{new Pair("direction", MainActivitySub.Destination.PRODUCT), new Pair("bundle", new ProductFragmentArgs(fVar.getFirst().getProduct().getCode(), fVar.getFirst().getProduct(), true, String.valueOf(fVar.getFirst().getProduct().getBu())).toBundle())});
                } else {
                    // getActivity() is null when the fragment has no host activity; the null
                    // intent is then passed on as is.
                    intent = null;
                }
                // The result comes back to the fragment's onActivityResult under request code 1.
                receiptsFragment.startActivityForResult(intent, 1);
            }
            return Unit.INSTANCE;
        }

        public PurchaseItemClick(ReceiptsFragment receiptsFragment) {
            super(1);
            this.fragment = receiptsFragment;
        }
    }
