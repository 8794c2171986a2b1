/*
 * Item decoration that gives every item except the one at adapter position 0 a negative left
 * offset of 16 dp, leaving the other edges at zero.
 */
package app.feedback;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.data.repository.AppUtils;


public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration  {

    @Override
    public void getItemOffsets(Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {
        if (outRect == null) {
            Intrinsics.checkNotNullParameter(null, "outRect");
            throw null;
        }
        if (state == null) {
            Intrinsics.checkNotNullParameter(null, "state");
            throw null;
        }
        // the first item keeps its offset, the others overlap the previous one
        if (parent.getChildAdapterPosition(child) == 0) {
            return;
        }
        // A child with no adapter position (-1) is not 0, so it gets the offset too; parent is not
        // null-checked before use.
        outRect.set(AppUtils.dpToPx(-16), 0, 0, 0);
    }
}
