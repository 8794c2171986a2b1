/*
 * Gives each benefit item a negative left offset so that consecutive items overlap in a horizontal
 * RecyclerView. The offset is based on the width of the first attached child, and a flag chooses
 * whether the first items overlap more.
 */
package app.loyalty.cardform;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.data.repository.AppUtils;
import app.util.json.errors.JsonErrors;

public final class BenefitOverlapDecoration extends RecyclerView.ItemDecoration {
    public final boolean overlapFirstItems;

    public BenefitOverlapDecoration(boolean overlapFirstItems) {
        this.overlapFirstItems = overlapFirstItems;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int width;
        if (rect == null) {
            Intrinsics.checkNotNullParameter(null, "outRect");
            throw null;
        } else if (state != null) {
            int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
            timber.log.Timber.d(JsonErrors.concat("BenefitOverlapDecoration ", childAdapterPosition), new Object[0]);
            // The width of the child at index 0 is used for every item, so all items are taken to
            // share one width; before any child exists, 38dp is used instead.
            View childAt = recyclerView.getChildAt(0);
            if (childAt != null) {
                width = childAt.getWidth();
            } else {
                width = AppUtils.dpToPx(38);
            }
            // Items overlap their neighbour by half (first items) or a third of their width
            rect.set(-((childAdapterPosition > 3 || !this.overlapFirstItems) ? width / 3 : width / 2), 0, 0, 0);
        } else {
            Intrinsics.checkNotNullParameter(null, "state");
            throw null;
        }
    }
}
