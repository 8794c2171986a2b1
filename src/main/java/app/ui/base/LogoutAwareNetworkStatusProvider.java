/*
 * Lazily supplies the PreferencesStore returned by LogoutAwareActivity.getNetworkStatus by asking
 * the Koin container reached from the given component.
 */
package app.ui.base;

import kotlin.jvm.internal.Reflection;
import android.content.ComponentCallbacks;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import app.session.storage.PreferencesStore;

import r.a.a.a.g;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogoutAwareNetworkStatusProvider extends Lambda<PreferencesStore> implements Function0<PreferencesStore> {
    public final ComponentCallbacks $this_inject;
    public final Function0 $parameters;

    @Override
    public final PreferencesStore invoke() {
        // Each call does a new lookup with an empty string and a null qualifier, so the LazyKt
        // wrapper is what makes it run once.
        return (PreferencesStore) ComponentCallbackExtKt.getKoin($this_inject).a.b(new g("", Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, $parameters));
    }

    /**
     * The string and qualifier arguments are accepted but not stored.
     */
    public LogoutAwareNetworkStatusProvider(ComponentCallbacks componentCallbacks, String str, r.a.a.h.a qualifier, Function0 parameters) {
        super(0);
        $this_inject = componentCallbacks;
        $parameters = parameters;
    }
}
