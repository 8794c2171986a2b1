/*
 * Performs the same LogoutCallback lookup as LogoutAwareRepositoryProvider, but reaches the
 * container through StoreRepository.utils and is typed to j and r0.q.b.a.
 */
package app.ui.base;

import kotlin.jvm.internal.Reflection;
import android.content.ComponentCallbacks;

import app.data.repository.StoreRepository;
import app.session.LogoutCallback;

import r.a.a.a.g;

import r0.q.c.j;

public final class LogoutAwareRepositoryProviderAlt extends j implements r0.q.b.a<LogoutCallback> {
    public final ComponentCallbacks $this_inject;
    public final r0.q.b.a $parameters;

    @Override
    public final LogoutCallback invoke() {
        // Only the component and the parameters from the constructor reach this lookup.
        return (LogoutCallback) StoreRepository.utils.getKoin($this_inject).a.b(new g("", Reflection.getOrCreateKotlinClass(LogoutCallback.class), null, $parameters));
    }

    /**
     * The string and qualifier arguments are not kept.
     */
    public LogoutAwareRepositoryProviderAlt(ComponentCallbacks componentCallbacks, String str, r.a.a.h.a qualifier, r0.q.b.a parameters) {
        super(0);
        $this_inject = componentCallbacks;
        $parameters = parameters;
    }
}
