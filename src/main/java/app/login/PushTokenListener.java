/*
 * Saves the push token from a successful Firebase instance-id request into the preferences store
 * held by MainViewModel, so other code can read it from preferences later.
 */
package app.login;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

import app.session.storage.PreferencesStore;

import kotlin.jvm.internal.Intrinsics;

public final class PushTokenListener implements OnSuccessListener<InstanceIdResult> {
    public final MainViewModel viewModel;

    public PushTokenListener(final MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(final InstanceIdResult it) {
        PreferencesStore preferences = viewModel.sharedPreferencesManager;
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        preferences.setNotificationToken(it.getToken());
    }
}
