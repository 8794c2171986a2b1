package app.rating;

import app.data.repository.AppUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Base adapter that keeps its own item list and forwards row clicks with the row's position and
 * item.
 */
public abstract class ItemListAdapter<V extends RecyclerView.ViewHolder, T
		> extends RecyclerView.Adapter<V> {

	public List<T> items = new ArrayList<>();

	public Function3<? super View, ? super Integer, ? super T, Unit> onItemClick = NoOpItemClick.INSTANCE;

	public void setItems(@NonNull List<? extends T> items) {
		if (items == null) {
			Intrinsics.checkNotNullParameter(null, "items");
			throw null;
		} else {
			// Stores a new mutable copy, so later changes to the caller's list do not reach the
			// adapter. Callers still have to notify the adapter themselves.
			this.items = CollectionsKt.toMutableList(items);
		}
	}

	@Override
	public int getItemCount() {
		return this.items.size();
	}

	@Override
	public void onBindViewHolder(@NonNull V holder, int position) {
		// The listener captures the position at bind time, and the item is read from items only
		// when the click happens.
		AppUtils.setClickListener(
				holder.itemView, new ItemClickAction(position));
	}

	/**
	 * Forwards a click on the item at {@link #position} to {@link #onItemClick}.
	 */
	final class ItemClickAction extends Lambda implements Function1<View, Unit> {

		private final int position;

		@Override
		public Unit invoke(View v) {
			if (v == null) {
				Intrinsics.checkNotNullParameter(null, "v");
				throw null;
			} else {
				// Null items are skipped and no callback is fired for them.
				if (ItemListAdapter.this.items.get(this.position) != null) {
					ItemListAdapter.this.onItemClick.invoke(v, this.position,
							ItemListAdapter.this.items.get(this.position));
				}

				return Unit.INSTANCE;
			}
		}
		ItemClickAction(int position) {
			super(1);
			this.position = position;
		}
	}

	/**
	 * Dummy implementation for the click action handler.
	 */
	public static final class NoOpItemClick extends Lambda implements Function3<View, Integer, Object, Unit> {

		/** {@inheritDoc} */
		@Override
		public Unit invoke(View p1, Integer p2, Object p3) {
			// Unboxing makes a null position throw, and a null view throws as well. Otherwise
			// nothing happens.
			p2.intValue();
			View view = p1;
			if (view == null) {
				Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
				throw null;
			} else {
				return Unit.INSTANCE;
			}
		}
		public NoOpItemClick() {
			super(3);
		}

		public static final NoOpItemClick INSTANCE = new NoOpItemClick();
	}
}
