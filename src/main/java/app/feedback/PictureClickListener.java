/*
 * Click listener for one row that calls the adapter's onItemClick with the clicked view, the row
 * position and the item at that position.
 */
package app.feedback;

import android.view.View;

public final class PictureClickListener implements View.OnClickListener  {
    public final FeedbackAdapter callbacks;
    public final int position;

    public PictureClickListener(FeedbackAdapter callbacks, int position) {
        this.callbacks = callbacks;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        // The item is looked up at click time, but the position is the one captured when the
        // listener was made.
        this.callbacks.onItemClick.invoke(it, Integer.valueOf(this.position), callbacks.items.get(this.position));
    }
}
