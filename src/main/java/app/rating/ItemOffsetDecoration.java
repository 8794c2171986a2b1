/*
 * Shifts each RecyclerView item by a fraction of a child's width so that neighbouring items
 * overlap. The shift goes on the left edge, or on the right edge when reversed, and the last item
 * can be left unshifted.
 */
package app.rating;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    public final boolean includeLast;
    public final int divisor;
    public final boolean reversed;

    public ItemOffsetDecoration(final boolean includeLast, final int divisor, final boolean reversed, final int defaultsMask) {
        // Each set bit of defaultsMask replaces the matching argument by its default
        this.includeLast = (defaultsMask & 1) != 0 ? false : includeLast;
        // With bit 2 set, the divisor is 4, so items overlap by a quarter of the width.
        this.divisor = (defaultsMask & 2) != 0 ? 4 : divisor;
        this.reversed = (defaultsMask & 4) != 0 ? false : reversed;
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        final int adapterPosition = parent.getChildAdapterPosition(view);
        final View childAt = parent.getChildAt(0);
        // The first attached child's width stands in for every item's width. 180 is used while no
        // child is attached.
        int width = childAt != null ? childAt.getWidth() : 180;
        if (!includeLast) {
            int itemCount;
            final RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter != null) {
                itemCount = adapter.getItemCount();
            } else {
                itemCount = 0;
            }
            // With no adapter, itemCount is 0, so a view with no adapter position (-1) also takes
            // this early return.
            if (adapterPosition == itemCount - 1) {
                return;
            }
        }
        // Example: width 180 and divisor 4 give a left offset of -45, pulling the item 45 px into
        // its neighbour.
        outRect.set(reversed ? 0 : -(width / divisor), 0, reversed ? -(width / divisor) : 0, 0);
    }
}
