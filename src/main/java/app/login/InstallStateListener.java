package app.login;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// This listener is in charge of calling our callback when the install state of an app update changes
public final class InstallStateListener implements InstallStateUpdatedListener {
    public final Function1<InstallState, Unit> callback;

    public InstallStateListener(final Function1<InstallState, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onStateUpdate(final InstallState p0) {
        Intrinsics.checkParameterIsNotNull(p0, "p0");
        // Only the callback's Unit result is null-checked; the value itself is not used.
        Intrinsics.checkExpressionValueIsNotNull(callback.invoke(p0), "invoke(...)");
    }
}
