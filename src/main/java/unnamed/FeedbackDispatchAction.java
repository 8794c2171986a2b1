/*
 * Routes one Feedback to a callback held by the FeedbackAdapter passed as owner, with the kind
 * chosen at construction selecting the callback. Each branch rejects null before it touches the
 * owner, so a null feedback throws and no callback runs. Apart from throwing, the result is always
 * Unit.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.talrarix.myhome.data.model.feedback.Feedback;

import app.feedback.FeedbackAdapter;

/**
 * Forwards a Feedback to one FeedbackAdapter callback. Kind 0 goes to onLikeClick, kind 1 to
 * onFeedbackLongClick and kind 2 to onFeedbackClick.
 */
public final class FeedbackDispatchAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Feedback, kotlin.Unit> {
    /**
     * Only 0 to 2 map to a callback. Any other value makes invoke throw a NullPointerException.
     */
    public final int kind;
    /**
     * Stored as Object and cast to FeedbackAdapter in each branch, so a wrong owner type shows up
     * only when invoke runs.
     */
    public final Object owner;

    public FeedbackDispatchAction(int i, Object obj) {
        super(1);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final kotlin.Unit invoke(Feedback feedback) {
        int i = this.kind;
        if (i == 0) {
            Feedback feedback2 = feedback;
            if (feedback2 != null) {
                FeedbackAdapter feedbackAdapter2 = (FeedbackAdapter) this.owner;
                // The callback field is read from the adapter at call time, not captured when this
                // object was built.
                feedbackAdapter2.onLikeClick.invoke(feedback2);
                return kotlin.Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else if (i == 1) {
            Feedback feedback3 = feedback;
            if (feedback3 != null) {
                FeedbackAdapter feedbackAdapter22 = (FeedbackAdapter) this.owner;
                feedbackAdapter22.onFeedbackLongClick.invoke(feedback3);
                return kotlin.Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else if (i == 2) {
            Feedback feedback4 = feedback;
            if (feedback4 != null) {
                FeedbackAdapter feedbackAdapter23 = (FeedbackAdapter) this.owner;
                feedbackAdapter23.onFeedbackClick.invoke(feedback4);
                return kotlin.Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else {
            throw null;
        }
    }
}
