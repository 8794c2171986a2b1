/*
 * Forwards a no-argument call to one of two callbacks on a feedback comments adapter. Kind 0 runs
 * onLikesClick, kind 1 runs onLikeClick, and each returns Unit.
 */
package unnamed;

import app.feedback.ui.FeedbackCommentsAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallbackInvoker extends Lambda<Unit> implements Function0<Unit> {
    // Selects which action invoke() runs.
    public final int kind;
    public final Object target;

    @Override
    public final Unit invoke() {
        int i = this.kind;
        if (i != 0) {
            // Kind 1 is handled here, and any kind other than 0 or 1 throws a
            // NullPointerException.
            if (i == 1) {
                ((FeedbackCommentsAdapter) this.target).onLikeClick.invoke();
                return Unit.INSTANCE;
            }
            throw null;
        }
        ((FeedbackCommentsAdapter) this.target).onLikesClick.invoke();
        return Unit.INSTANCE;
    }

    public CallbackInvoker(int i, Object obj) {
        super(0);
        this.kind = i;
        this.target = obj;
    }
}
