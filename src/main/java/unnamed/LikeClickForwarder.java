package unnamed;

import app.feedback.ui.FeedbackCommentsAdapter;

/**
 * Forwards a tap on the review's likes to the adapter read at tap time: kind 0 to onLikesClick (the
 * likers), kind 1 to onLikeClick (like or unlike).
 */
public final class LikeClickForwarder extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int kind;
    public final FeedbackCommentsAdapter adapter;

    public LikeClickForwarder(int kind, FeedbackCommentsAdapter adapter) {
        super(0);
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public kotlin.Unit invoke() {
        if (kind == 0) {
            adapter.onLikesClick.invoke();
        } else {
            adapter.onLikeClick.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
