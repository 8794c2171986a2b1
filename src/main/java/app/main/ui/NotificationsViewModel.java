/*
 * Holds the notifications screen's state as LiveData: one-shot events for permission, notification
 * and settings requests, holders for tab, loading, brand, user and logout state, and the flags
 * shared with the tab pages. Most holders also have a second field that refers to the same object
 * under a read-only or differently named type, so a value written through one is seen by observers
 * of the other. The constructor requires a NotificationManagerCompat and keeps it.
 */
package app.main.ui;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;

import app.livedata.SingleLiveEvent;

import com.talrarix.myhome.data.model.adeo.BU;
import com.talrarix.myhome.data.model.user.User;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;


public final class NotificationsViewModel extends ViewModel {
    public final NotificationManagerCompat notificationsManagerCompat;
    public final SingleLiveEvent<Boolean> notificationState;
    public final SingleLiveEvent<Boolean> notificationStateLiveData;
    public final SingleLiveEvent<Boolean> permissionState;
    public final SingleLiveEvent<Boolean> permissionStateLiveData;
    public final SingleLiveEvent<Boolean> settingsState;
    public final LiveData<Boolean> settingsStateLiveData;
    public final MutableLiveData<Boolean> tabState;
    public final LiveData<Boolean> tabStateLiveData;
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    /**
     * Initialisers run in declaration order, so each alias here reads a holder already created on
     * the line above.
     */
    public final LiveData<Boolean> loadingStateLiveData = this.loadingState;
    /**
     * brandsState has no read-only alias; it is set and observed through this field.
     */
    public final MutableLiveData<BU> brandsState = new MutableLiveData<>();
    public final MutableLiveData<User> userState = new MutableLiveData<>();
    public final LiveData<User> userStateLiveData = this.userState;
    public final SingleLiveEvent<Boolean> logoutState = new SingleLiveEvent<>();
    public final LiveData<Boolean> logoutStateLiveData = this.logoutState;

    /**
     * Shared with the tab pages: opening the notifications tab or a push asks the notification
     * list to reload (notificationsChanged is tabState under the fragment's name), the list tells
     * whether it holds notifications, the system setting tells whether they are on, and a discount
     * notification opens the discounts tab.
     */
    public final MutableLiveData<Boolean> notificationsChanged;
    public final MutableLiveData<Boolean> hasNotifications = new MutableLiveData<>();
    public final MutableLiveData<Boolean> notificationsEnabled = new MutableLiveData<>();
    public final SingleLiveEvent<Boolean> openDiscounts = new SingleLiveEvent<>();

    public NotificationsViewModel(NotificationManagerCompat notificationsManagerCompat) {
        // A null manager throws through Intrinsics before any constructor-assigned field is set.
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
            // One MutableLiveData backs tabState, tabStateLiveData and notificationsChanged, so a
            // value set under any of the three names reaches observers of all three.
            MutableLiveData<Boolean> tabLiveData = new MutableLiveData<>();
            this.tabState = tabLiveData;
            this.tabStateLiveData = tabLiveData;
            this.notificationsChanged = tabLiveData;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "notificationsManagerCompat");
        throw null;
    }
}
