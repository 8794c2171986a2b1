/*
 * Keeps the feedback and session repositories in a ViewModel, so they outlive configuration
 * changes of the owning screen; both are required and a null one throws at construction.
 */
package app.feedback.ui;

import kotlin.jvm.internal.Intrinsics;
import app.data.repository.FeedbackRepository;
import app.data.repository.SessionRepository;

public final class FeedbackDetailViewModel extends androidx.lifecycle.ViewModel {
    public final FeedbackRepository feedbackRepository;
    public final SessionRepository userRepository;

    public FeedbackDetailViewModel(FeedbackRepository feedbackRepository, SessionRepository sessionRepository) {
        if (feedbackRepository == null) {
            Intrinsics.checkNotNullParameter(null, "feedbackRepository");
            throw null;
        }
        if (sessionRepository == null) {
            Intrinsics.checkNotNullParameter(null, "userRepository");
            throw null;
        }
        this.feedbackRepository = feedbackRepository;
        this.userRepository = sessionRepository;
    }
}
