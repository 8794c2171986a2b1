/*
 * Adapts a Play Core install-state listener to a Kotlin one-argument function: each state update
 * is passed unchanged to the stored callback, and the callback's return value is ignored.
 */
package app;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import kotlin.jvm.functions.Function1;

public final class InstallStateCallback implements InstallStateUpdatedListener {

    public final Function1 callback;
    public InstallStateCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        callback.invoke(state);
    }

}
