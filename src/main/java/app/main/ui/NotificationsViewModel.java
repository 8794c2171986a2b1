package app.main.ui;

import androidx.lifecycle.LiveData;

import app.livedata.SingleLiveEvent;

import com.talrarix.myhome.data.model.adeo.BU;
import com.talrarix.myhome.data.model.user.User;

import l0.h.b.q;
import l0.p.s;
import l0.p.z;

import r0.q.c.i;

/**
 * Most states are exposed through two fields that point at the same instance, so a value written
 * through one is seen by observers of the other.
 */
public final class NotificationsViewModel extends z {
    public final q notificationsManagerCompat;
    public final SingleLiveEvent<Boolean> notificationState;
    public final SingleLiveEvent<Boolean> notificationStateLiveData;
    public final SingleLiveEvent<Boolean> permissionState;
    public final SingleLiveEvent<Boolean> permissionStateLiveData;
    public final SingleLiveEvent<Boolean> settingsState;
    public final LiveData<Boolean> settingsStateLiveData;
    public final s<Boolean> tabState;
    public final LiveData<Boolean> tabStateLiveData;
    /**
     * Field initializers run before the constructor body, so these states exist before the manager
     * is checked.
     */
    public final s<Boolean> loadingState = new s<>();
    public final LiveData<Boolean> loadingStateLiveData = this.loadingState;
    public final s<BU> brandsState = new s<>();
    public final s<User> userState = new s<>();
    public final LiveData<User> userStateLiveData = this.userState;
    public final SingleLiveEvent<Boolean> logoutState = new SingleLiveEvent<>();
    public final LiveData<Boolean> logoutStateLiveData = this.logoutState;

    public NotificationsViewModel(q notificationsManagerCompat) {
        // The manager is required. A null one aborts construction before any of the remaining
        // states are created.
        if (notificationsManagerCompat != null) {
            this.notificationsManagerCompat = notificationsManagerCompat;
            SingleLiveEvent<Boolean> singleLiveEvent = new SingleLiveEvent<>();
            this.permissionState = singleLiveEvent;
            this.permissionStateLiveData = singleLiveEvent;
            SingleLiveEvent<Boolean> singleLiveEvent2 = new SingleLiveEvent<>();
            this.notificationState = singleLiveEvent2;
            this.notificationStateLiveData = singleLiveEvent2;
            SingleLiveEvent<Boolean> singleLiveEvent3 = new SingleLiveEvent<>();
            this.settingsState = singleLiveEvent3;
            this.settingsStateLiveData = singleLiveEvent3;
            s<Boolean> tabLiveData = new s<>();
            this.tabState = tabLiveData;
            this.tabStateLiveData = tabLiveData;
            return;
        }
        i.e("notificationsManagerCompat");
        throw null;
    }
}
