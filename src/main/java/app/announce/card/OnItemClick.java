/*
 * Click callback created for each row by AnnounceAdapter.onBindViewHolder. It keeps the adapter
 * and the bound position, and at click time reads items at that position and passes the view,
 * position and item to the adapter's onReplyClick.
 */
package app.announce.card;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OnItemClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final AnnounceAdapter this$0;
    public final int $position;

    @Override
    public Unit invoke(View view) {
        View v = view;
        if (v == null) {
            Intrinsics.checkNotNullParameter(null, "v");
            throw null;
        }
        // The item is read twice from the live list. If the list has shrunk below the captured
        // position, get throws an IndexOutOfBoundsException. A null entry skips the callback.
        if (this$0.items.get($position) != null) {
            this$0.onReplyClick.invoke(v, Integer.valueOf($position), this$0.items.get($position));
        }
        return Unit.INSTANCE;
    }

    public OnItemClick(AnnounceAdapter $receiver, int p) {
        super(1);
        this.this$0 = $receiver;
        this.$position = p;
    }
}
