package app.profile;

import app.data.repository.SessionRepository;

import androidx.lifecycle.ViewModel;

import r0.q.c.i;

public final class UserViewModel extends ViewModel {
    public final SessionRepository userRepository;

    public UserViewModel(SessionRepository sessionRepository) {
        // A null repository aborts construction; nothing else happens here.
        if (sessionRepository != null) {
            this.userRepository = sessionRepository;
        } else {
            i.e("userRepository");
            throw null;
        }
    }
}
