package com.talrarix.myhome.ui.zalnebex.announces;

import android.content.ComponentCallbacks;

import app.data.zalnebex.SearchFilters;
import app.shared.core.data.di.Injection;

import r.a.a.a.g;

import r0.q.b.a;
import r0.q.c.j;
import r0.q.c.x;

/**
 * Resolves SearchFilters from the injector tied to the given callbacks. Only callbacks and
 * parameters are kept; key and qualifier are ignored.
 */
public final class FilterStateProvider extends j implements a<SearchFilters> {
    public final ComponentCallbacks callbacks;
    public final a parameters;

    @Override
    public final SearchFilters invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        a params = this.parameters;
        return (SearchFilters) Injection.INSTANCE.getInjector(componentCallbacks).a.b(new g("", x.a(SearchFilters.class), null, params));
    }

    public FilterStateProvider(ComponentCallbacks callbacks, String key, r.a.a.h.a qualifier, a parameters) {
        super(0);
        this.callbacks = callbacks;
        this.parameters = parameters;
    }
}
