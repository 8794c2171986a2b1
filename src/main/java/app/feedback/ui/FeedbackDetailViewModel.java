package app.feedback.ui;

import app.data.repository.FeedbackRepository;
import app.data.repository.SessionRepository;

/**
 * Holds the feedback and session repositories; both are required and a null throws. The session
 * repository is stored as userRepository.
 */
public final class FeedbackDetailViewModel extends androidx.lifecycle.ViewModel {
    public final FeedbackRepository feedbackRepository;
    public final SessionRepository userRepository;

    public FeedbackDetailViewModel(FeedbackRepository feedbackRepository, SessionRepository sessionRepository) {
        if (feedbackRepository == null) {
            r0.q.c.i.e("feedbackRepository");
            throw null;
        }
        if (sessionRepository == null) {
            r0.q.c.i.e("userRepository");
            throw null;
        }
        this.feedbackRepository = feedbackRepository;
        this.userRepository = sessionRepository;
    }
}
