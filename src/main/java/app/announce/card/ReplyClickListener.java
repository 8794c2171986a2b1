/*
 * Forwards a view click to MessageAdapter's zero-argument onReplyClick. The clicked view is not
 * passed on.
 */
package app.announce.card;

import android.view.View;

public final class ReplyClickListener implements View.OnClickListener {
    public final MessageAdapter this$0;

    public ReplyClickListener(MessageAdapter $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onClick(View view) {
        this.this$0.getOnReplyClick().invoke();
    }
}
