/*
 * Scroll listener that sends one analytics screen event, named by a string resource, the first
 * time the list's scroll state changes, then sets a shared flag so the event is not sent again.
 */
package app.feedback;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.product.ProductHeaderView;

import app.data.repository.AppUtils;

import kotlin.jvm.internal.Ref;

public final class ImageScrollTracker extends RecyclerView.OnScrollListener {
    public final ProductHeaderView header;
    /**
     * The BooleanRef comes from the caller, so all listeners built with the same ref share one
     * report; setting element back to false would allow another report.
     */
    public final Ref.BooleanRef tracked;

    public ImageScrollTracker(Ref.BooleanRef tracked, ProductHeaderView header) {
        super();
        this.tracked = tracked;
        this.header = header;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Any state change counts, because newState is not inspected; a null recyclerView throws
        // through the Kotlin parameter check.
        if (recyclerView != null) {
            super.onScrollStateChanged(recyclerView, newState);
            // the image scroll is reported only once
            if (!this.tracked.element) {
                int i = R.string.analytics_product_list_image_scroll;
                this.header.getFirebaseAnalyticsManager().trackScreen(i, null);
                this.tracked.element = true;
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "recyclerView");
            throw null;
        }
    }
}
