package app.ui.base;

import kotlin.jvm.internal.Reflection;
import android.content.ComponentCallbacks;

import app.data.repository.StoreRepository;
import app.session.AnalyticsTracker;

import r.a.a.a.g;

import r0.q.c.j;

/**
 * Supplies AnalyticsTracker for BaseFragment's layout-id constructor. It is fetched from the Koin
 * container of the given component, using the stored parameters.
 */
public final class BaseFragmentSessionProviderAlt extends j implements r0.q.b.a<AnalyticsTracker> {
    public final ComponentCallbacks $this_inject;
    public final r0.q.b.a $parameters;

    @Override
    public final AnalyticsTracker invoke() {
        return (AnalyticsTracker) StoreRepository.utils.getKoin($this_inject).a.b(new g("", Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, $parameters));
    }

    public BaseFragmentSessionProviderAlt(ComponentCallbacks componentCallbacks, String str, r.a.a.h.a qualifier, r0.q.b.a parameters) {
        super(0);
        $this_inject = componentCallbacks;
        $parameters = parameters;
    }
}
