/*
 * Logs one analytics screen event the first time the header's product list changes scroll state;
 * the BooleanRef passed in by ReceiptsAdapter records that the event has fired.
 */
package app.ui.receipts;

import kotlin.jvm.internal.Intrinsics;
import app.data.repository.AppUtils;
import androidx.recyclerview.widget.RecyclerView;

import app.data.repository.StoreRepository;

import com.talrarix.myhome.prod.R;

import kotlin.jvm.internal.Ref;

public final class ScrollAnalyticsListener extends RecyclerView.OnScrollListener {
    public final ReceiptsAdapter adapter;
    public final Ref.BooleanRef scrollFlag;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        if (recyclerView != null) {
            super.onScrollStateChanged(recyclerView, i);
            // Any state change triggers it, not just a finished scroll; the flag is set right
            // after, so later changes skip it.
            if (!this.scrollFlag.element) {
                this.adapter.firebaseAnalyticsManager.trackScreen(R.string.analytics_products_purchases_scroll, null);
                this.scrollFlag.element = true;
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "recyclerView");
            throw null;
        }
    }

    public ScrollAnalyticsListener(Ref.BooleanRef scrollFlag, ReceiptsAdapter receiptsAdapter) {
        this.scrollFlag = scrollFlag;
        this.adapter = receiptsAdapter;
    }
}
