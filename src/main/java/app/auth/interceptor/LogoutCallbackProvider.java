/*
 * Supplies a LogoutCallback for AuthInterceptor's lazy field. invoke gets the Koin context from
 * the component passed in and casts what koin.a.b returns to LogoutCallback; it passes koin.a.b a
 * g built from the LogoutCallback class and the stored parameters.
 */
package app.auth.interceptor;

import app.session.LogoutCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LogoutCallbackProvider extends Lambda<LogoutCallback> implements Function0<LogoutCallback> {
    public final r.a.f.a $this_inject;
    public final Function0 $parameters;

    public LogoutCallbackProvider(r.a.f.a component, String name, r.a.a.h.a scope, Function0 parameters) {
        super(0);
        this.$this_inject = component;
        this.$parameters = parameters;
    }

    @Override
    public final LogoutCallback invoke() {
        r.a.a.c koin = this.$this_inject.getKoin();

        // A result that is not a LogoutCallback fails here with ClassCastException.
        return (LogoutCallback) koin.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(LogoutCallback.class), null, this.$parameters));
    }
}
