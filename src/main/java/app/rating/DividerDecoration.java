/*
 * Draws a divider Drawable between the items of a RecyclerView laid out by a LinearLayoutManager.
 * getItemOffsets reserves the divider's intrinsic size before every item except the first and
 * records the layout orientation in a shared field. onDraw then paints the divider into that
 * reserved gap after each visible child except the last. onDraw reads the orientation only from
 * that field, so it depends on getItemOffsets having run for a non-first item.
 */
package app.rating;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {
	public Drawable divider;

	public int orientation;

	@Override
	public void getItemOffsets(@NonNull Rect outRect, View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		// Adapter position 0 gets no gap, so N items get N-1 gaps and nothing sits before the
		// first item.
		if (parent.getChildAdapterPosition(view) == 0) {
			return;
		}

		// The cast requires a LinearLayoutManager or a subclass; any other layout manager throws
		// ClassCastException here.
		this.orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
		if (this.orientation == LinearLayoutManager.HORIZONTAL) {
			outRect.left = this.divider.getIntrinsicWidth();
		} else if (this.orientation == LinearLayoutManager.VERTICAL) {
			outRect.top = this.divider.getIntrinsicHeight();
		}

	}

	@Override
	public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		// The field stays 0, which is LinearLayoutManager.HORIZONTAL, until getItemOffsets has set
		// it.
		if (this.orientation == LinearLayoutManager.HORIZONTAL) {
			int paddingTop = parent.getPaddingTop();
			// The divider spans the parent's height inside its vertical padding.
			int paddingBottom = parent.getHeight() - parent.getPaddingBottom();

			int childCount = parent.getChildCount();
			// Stops one short of childCount: with 3 visible children, dividers are drawn after
			// children 0 and 1 only.
			for (int i = 0; i < childCount - 1; i++) {
				View child = parent.getChildAt(i);
				RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

				// Starts just past the child's right margin, where the next item's reserved left
				// gap begins.
				int left = child.getRight() + params.rightMargin;
				int right = left + this.divider.getIntrinsicWidth();

				this.divider.setBounds(left, paddingTop, right, paddingBottom);
				this.divider.draw(c);
			}
		} else if (this.orientation == LinearLayoutManager.VERTICAL) {
			int paddingLeft = parent.getPaddingLeft();
			// The divider spans the parent's width inside its horizontal padding.
			int paddingRight = parent.getWidth() - parent.getPaddingRight();

			int childCount = parent.getChildCount();
			for (int i = 0; i < childCount - 1; i++) {
				View child = parent.getChildAt(i);
				RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

				// Starts just past the child's bottom margin, where the next item's reserved top
				// gap begins.
				int top = child.getBottom() + params.bottomMargin;
				int bottom = top + this.divider.getIntrinsicHeight();

				this.divider.setBounds(paddingLeft, top, paddingRight, bottom);
				this.divider.draw(c);
			}
		}
	}

	public DividerDecoration(@NonNull Drawable divider) {
		super();
		this.divider = divider;
	}
}
