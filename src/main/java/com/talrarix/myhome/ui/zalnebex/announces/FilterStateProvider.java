/*
 * Lazily fetches a SearchFilters from the Koin container reached through the given component and
 * forwards the parameters function to that lookup. AnnouncesFragment wraps it in LazyKt.lazy, so
 * the lookup runs once, on the first getValue, and later calls reuse that instance.
 */
package com.talrarix.myhome.ui.zalnebex.announces;

import android.content.ComponentCallbacks;

import app.data.zalnebex.SearchFilters;
import org.koin.android.ext.android.ComponentCallbackExtKt;

import r.a.a.a.g;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class FilterStateProvider extends Lambda<SearchFilters> implements Function0<SearchFilters> {
    public final ComponentCallbacks callbacks;
    public final Function0 parameters;

    @Override
    public final SearchFilters invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        Function0 params = this.parameters;
        return (SearchFilters) ComponentCallbackExtKt.getKoin(componentCallbacks).a.b(new g("", Reflection.getOrCreateKotlinClass(SearchFilters.class), null, params));
    }

    public FilterStateProvider(ComponentCallbacks callbacks, String key, r.a.a.h.a qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.parameters = parameters;
    }
}
