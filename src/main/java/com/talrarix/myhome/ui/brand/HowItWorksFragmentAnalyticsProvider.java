package com.talrarix.myhome.ui.brand;

import android.content.ComponentCallbacks;

import app.data.zalnebex.SearchFilters;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Supplies HowItWorksFragment's analytics value, resolved through Koin's getKoin for the
 * given component when first invoked. The name and qualifier arguments are not stored; the lookup
 * always uses "" and a null qualifier.
 */
public final class HowItWorksFragmentAnalyticsProvider extends Lambda<SearchFilters> implements Function0<SearchFilters> {
    public final ComponentCallbacks $this_inject;
    public final Function0 $this_firstNotNullOrNull;

    public HowItWorksFragmentAnalyticsProvider(ComponentCallbacks componentCallbacks, String name, r.a.a.h.a qualifier, Function0 function0) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$this_firstNotNullOrNull = function0;
    }

    @Override
    public final SearchFilters invoke() {
        ComponentCallbacks componentCallbacks = this.$this_inject;
        return (SearchFilters) org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(componentCallbacks).a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(SearchFilters.class), null, this.$this_firstNotNullOrNull));
    }
}
