/*
 * Holds three shared Feedback callbacks that ignore any non-null Feedback and return Unit. They
 * differ only in the parameter name reported when null is passed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.talrarix.myhome.data.model.feedback.Feedback;

public final class NoOpFeedbackAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Feedback, kotlin.Unit> {
    /**
     * Kind 0 reports a null argument as an anonymous parameter, while kinds 1 and 2 both report it
     * as "it".
     */
    public static final NoOpFeedbackAction NOOP_PARAM_CHECK = new NoOpFeedbackAction(0);
    public static final NoOpFeedbackAction NOOP_ACK = new NoOpFeedbackAction(1);
    public static final NoOpFeedbackAction NOOP_PARAM_CHECK_ALT = new NoOpFeedbackAction(2);
    /**
     * Every instance made here uses 0, 1 or 2. Another value would make invoke throw a
     * NullPointerException.
     */
    public final int kind;

    public NoOpFeedbackAction(int i) {
        super(1);
        this.kind = i;
    }

    @Override
    public final kotlin.Unit invoke(Feedback feedback) {
        int i = this.kind;
        if (i == 0) {
            // Nothing on the Feedback is read; the branch only rejects null.
            if (feedback != null) {
                return kotlin.Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
            throw null;
        } else if (i == 1) {
            if (feedback != null) {
                return kotlin.Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else if (i == 2) {
            if (feedback != null) {
                return kotlin.Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else {
            throw null;
        }
    }
}
