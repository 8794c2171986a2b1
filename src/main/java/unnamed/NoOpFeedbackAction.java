package unnamed;

import com.talrarix.myhome.data.model.feedback.Feedback;

/**
 * Feedback callback that does nothing. The three shared instances differ only in the parameter
 * name passed on when the argument is null.
 */
public final class NoOpFeedbackAction extends r0.q.c.j implements r0.q.b.l<Feedback, r0.m> {
    public static final NoOpFeedbackAction NOOP_PARAM_CHECK = new NoOpFeedbackAction(0);
    public static final NoOpFeedbackAction NOOP_ACK = new NoOpFeedbackAction(1);
    public static final NoOpFeedbackAction NOOP_PARAM_CHECK_ALT = new NoOpFeedbackAction(2);
    public final int kind;

    public NoOpFeedbackAction(int i) {
        super(1);
        this.kind = i;
    }

    @Override
    public final r0.m invoke(Feedback feedback) {
        int i = this.kind;
        if (i == 0) {
            if (feedback != null) {
                // A non-null feedback always returns r0.m.a unchanged; null ends in throw null, as
                // does an unknown kind.
                return r0.m.a;
            }
            r0.q.c.i.e("<anonymous parameter 0>");
            throw null;
        } else if (i == 1) {
            if (feedback != null) {
                return r0.m.a;
            }
            r0.q.c.i.e("it");
            throw null;
        } else if (i == 2) {
            if (feedback != null) {
                return r0.m.a;
            }
            r0.q.c.i.e("it");
            throw null;
        } else {
            throw null;
        }
    }
}
