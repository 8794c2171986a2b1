/*
 * Supplies a SessionManager for AuthInterceptor's lazy field. invoke gets the Koin context from
 * the component passed in and casts what koin.a.b returns to SessionManager; it passes koin.a.b a
 * g built from the SessionManager class and the stored parameters.
 */
package app.auth.interceptor;

import app.session.SessionManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import r.a.a.a.g;

public final class SessionManagerProvider extends Lambda<SessionManager> implements Function0<SessionManager> {
    public final r.a.f.a $this_inject;
    public final Function0 $parameters;

    public SessionManagerProvider(r.a.f.a component, String name, r.a.a.h.a scope, Function0 parameters) {
        super(0);
        this.$this_inject = component;
        this.$parameters = parameters;
    }

    @Override
    public final SessionManager invoke() {
        r.a.a.c koin = this.$this_inject.getKoin();

        // A result that is not a SessionManager fails here with ClassCastException.
        return (SessionManager) koin.a.b(new g("", Reflection.getOrCreateKotlinClass(SessionManager.class), null, this.$parameters));
    }
}
