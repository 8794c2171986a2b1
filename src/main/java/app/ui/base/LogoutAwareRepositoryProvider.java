/*
 * Lazily supplies the LogoutCallback held in LogoutAwareActivity's repository field by asking the
 * Koin container reached from the given component.
 */
package app.ui.base;

import kotlin.jvm.internal.Reflection;
import android.content.ComponentCallbacks;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import app.session.LogoutCallback;

import r.a.a.a.g;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogoutAwareRepositoryProvider extends Lambda<LogoutCallback> implements Function0<LogoutCallback> {
    public final ComponentCallbacks $this_inject;
    public final Function0 $parameters;

    @Override
    public final LogoutCallback invoke() {
        // Each call does a new lookup with an empty string and a null qualifier, so the LazyKt
        // wrapper is what makes it run once.
        return (LogoutCallback) ComponentCallbackExtKt.getKoin($this_inject).a.b(new g("", Reflection.getOrCreateKotlinClass(LogoutCallback.class), null, $parameters));
    }

    /**
     * The string and qualifier arguments are accepted but not stored.
     */
    public LogoutAwareRepositoryProvider(ComponentCallbacks componentCallbacks, String str, r.a.a.h.a qualifier, Function0 parameters) {
        super(0);
        $this_inject = componentCallbacks;
        $parameters = parameters;
    }
}
