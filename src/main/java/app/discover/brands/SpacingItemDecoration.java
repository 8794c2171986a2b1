/*
 * Item decoration that adds a fixed left inset, given at construction, before the item at adapter
 * position 1, and sets the left inset of every other item to zero; the other sides are not touched
 * here.
 */
package app.discover.brands;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Assigned as is to rect.left, so this value is in pixels with no conversion here.
     */
    public final int spacing;

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (rect == null) {
            Intrinsics.checkNotNullParameter(null, "outRect");
            throw null;
        } else if (state == null) {
            Intrinsics.checkNotNullParameter(null, "state");
            throw null;
        } else {
            // Only the item at adapter position 1 gets the left spacing
            rect.left = recyclerView.getChildAdapterPosition(view) == 1 ? this.spacing : 0;
        }
    }

    public SpacingItemDecoration(int i) {
        this.spacing = i;
    }
}
