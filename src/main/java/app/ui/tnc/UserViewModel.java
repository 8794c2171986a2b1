/*
 * ViewModel that holds the session repository and exposes the user resource as read-only LiveData.
 */
package app.ui.tnc;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;

import com.talrarix.myhome.data.model.user.User;

import app.data.repository.SessionRepository;
import app.data.network.Resource;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;


public final class UserViewModel extends ViewModel {
    public final SessionRepository userRepository;
    public final LiveData<Resource<User>> user;
    public final MutableLiveData<Resource<User>> mutableUser;
    public UserViewModel(SessionRepository sessionRepository) {
        if (sessionRepository != null) {
            this.userRepository = sessionRepository;
            this.mutableUser = new MutableLiveData<>();
            // user and mutableUser are the same object, so values set on mutableUser reach
            // observers of user. Both start with no value.
            this.user = this.mutableUser;
        } else {
            // A null repository fails the Kotlin null check, and no field is assigned.
            Intrinsics.checkNotNullParameter(null, "userRepository");
            throw null;
        }
    }
}
