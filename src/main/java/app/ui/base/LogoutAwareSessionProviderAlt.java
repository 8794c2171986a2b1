/*
 * Performs the same SearchFilters lookup as LogoutAwareSessionProvider, but reaches the container
 * through StoreRepository.utils and is typed to j and r0.q.b.a.
 */
package app.ui.base;

import kotlin.jvm.internal.Reflection;
import android.content.ComponentCallbacks;

import app.data.zalnebex.SearchFilters;
import app.data.repository.StoreRepository;

import r.a.a.a.g;

import r0.q.c.j;

public final class LogoutAwareSessionProviderAlt extends j implements r0.q.b.a<SearchFilters> {
    public final ComponentCallbacks $this_inject;
    public final r0.q.b.a $parameters;

    @Override
    public final SearchFilters invoke() {
        // Only the component and the parameters from the constructor reach this lookup.
        return (SearchFilters) StoreRepository.utils.getKoin($this_inject).a.b(new g("", Reflection.getOrCreateKotlinClass(SearchFilters.class), null, $parameters));
    }

    /**
     * The string and qualifier arguments are not kept.
     */
    public LogoutAwareSessionProviderAlt(ComponentCallbacks componentCallbacks, String str, r.a.a.h.a qualifier, r0.q.b.a parameters) {
        super(0);
        $this_inject = componentCallbacks;
        $parameters = parameters;
    }
}
