/*
 * Keeps the session repository for the profile screen; a null repository throws through
 * Intrinsics, naming userRepository, and nothing else is done.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;
import app.data.repository.SessionRepository;

import androidx.lifecycle.ViewModel;


public final class UserViewModel extends ViewModel {
    public final SessionRepository userRepository;

    public UserViewModel(SessionRepository sessionRepository) {
        if (sessionRepository != null) {
            this.userRepository = sessionRepository;
        } else {
            Intrinsics.checkNotNullParameter(null, "userRepository");
            throw null;
        }
    }
}
