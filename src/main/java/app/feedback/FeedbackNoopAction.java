/*
 * Three shared Feedback callbacks that return Unit without acting, used by the feedback adapter as
 * its defaults for like, long click and feedback click. The id only tells the instances apart.
 */
package app.feedback;

import com.talrarix.myhome.data.model.feedback.Feedback;

/**
 * Default callbacks taking a {@link Feedback} that do nothing.
 */
public final class FeedbackNoopAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Feedback, kotlin.Unit> {
    public static final FeedbackNoopAction forLikeClick = new FeedbackNoopAction(0);
    public static final FeedbackNoopAction forLongClick = new FeedbackNoopAction(1);
    public static final FeedbackNoopAction forFeedbackClick = new FeedbackNoopAction(2);
    public final int id;

    public FeedbackNoopAction(int id) {
        super(1);
        this.id = id;
    }

    @Override
    public final kotlin.Unit invoke(Feedback feedback) {
        // Ids 0 to 2 match the three shared instances.
        switch (id) {
            case 0:
            case 1:
            case 2:
                return kotlin.Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
