/*
 * Item decoration that gives every row after the first a negative right offset in converted
 * pixels. This pulls each following row back over its neighbour, so the rows draw overlapped, and
 * the overlap grows with the item count.
 */
package app.discover.brands;

import app.data.repository.AppUtils;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class OverlapItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (rect == null) {
            Intrinsics.checkNotNullParameter(null, "outRect");
            throw null;
        } else if (state != null) {
            // The item at adapter position 0 keeps all offsets at zero.
            if (recyclerView.getChildAdapterPosition(view) != 0) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // Without an adapter the count is taken as 1. For example, 5 items pass -12 - 10 =
                // -22 to toPx, while 1 item passes -14.
                int itemCount = adapter != null ? adapter.getItemCount() : 1;
                // Negative offset makes the items overlap, more so the more items there are
                rect.set(0, 0, AppUtils.toPx(-12 - itemCount * 2), 0);
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "state");
            throw null;
        }
    }
}
