/*
 * Holds the home screen's data: the brand list requested from the brand repository, a user state
 * holder and a one-shot refresh event, plus the session and notification repositories. Each holder
 * is exposed under a second field that refers to the same object.
 */
package app.main.ui;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;

import app.data.repository.BrandRepository;
import app.data.repository.NotificationRepository;
import app.data.repository.SessionRepository;
import app.livedata.SingleLiveEvent;
import app.data.network.Resource;

import com.talrarix.myhome.data.model.adeo.Brands;
import com.talrarix.myhome.data.model.user.User;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;


public final class HomeViewModel extends ViewModel {
    public final LiveData<Resource<Brands>> brandsLiveData;
    public final NotificationRepository notificationRepository;
    public final SingleLiveEvent<Boolean> refreshState;
    public final SingleLiveEvent<Boolean> refreshStateLiveData;
    public final SessionRepository userRepository;
    public final MutableLiveData<Resource<User>> userState;
    public final LiveData<Resource<User>> userStateLiveData;

    public HomeViewModel(SessionRepository sessionRepository, BrandRepository brandRepository, NotificationRepository notificationRepository2) {
        // All three repositories are required; the first null one throws through Intrinsics,
        // naming it, before any field is set.
        if (sessionRepository == null) {
            Intrinsics.checkNotNullParameter(null, "userRepository");
            throw null;
        } else if (brandRepository == null) {
            Intrinsics.checkNotNullParameter(null, "adeoRepository");
            throw null;
        } else if (notificationRepository2 != null) {
            this.userRepository = sessionRepository;
            this.notificationRepository = notificationRepository2;
            // getBrands(true) is called once, while the view model is built, so every observer of
            // brandsLiveData shares that single LiveData.
            this.brandsLiveData = brandRepository.getBrands(true);
            MutableLiveData<Resource<User>> userLiveData = new MutableLiveData<>();
            this.userState = userLiveData;
            // The same object as userState, typed as LiveData so observers can't set values
            // through it.
            this.userStateLiveData = userLiveData;
            SingleLiveEvent<Boolean> singleLiveEvent = new SingleLiveEvent<>();
            this.refreshState = singleLiveEvent;
            this.refreshStateLiveData = singleLiveEvent;
        } else {
            Intrinsics.checkNotNullParameter(null, "notificationRepository");
            throw null;
        }
    }
}
