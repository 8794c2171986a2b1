/*
 * Resolves a SearchFilters instance from Koin on invoke; as a lazy initializer, it defers the
 * lookup until the value is first read.
 */
package com.talrarix.myhome.ui.feedback;

import kotlin.jvm.internal.Reflection;
import android.content.ComponentCallbacks;

import app.data.zalnebex.SearchFilters;
import app.data.repository.StoreRepository;

import r.a.a.a.g;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreateFeedbackFragment$SessionUserProvider extends Lambda<SearchFilters> implements Function0<SearchFilters> {

    public final ComponentCallbacks callbacks;
    public final Function0 parameters;

    @Override
    public final SearchFilters invoke() {
        Function0 parameters = this.parameters;
        // The request is keyed by the SearchFilters class and carries the stored parameters. The
        // looked-up object is cast, so a binding of another type would fail with
        // ClassCastException.
        g instanceRequest = new g("", Reflection.getOrCreateKotlinClass(SearchFilters.class), null, parameters);

        return (SearchFilters) org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(callbacks).a.b(instanceRequest);
    }

    public CreateFeedbackFragment$SessionUserProvider(ComponentCallbacks componentCallbacks, String str, r.a.a.h.a qualifier, Function0 parameters) {
        super(0);
        this.callbacks = componentCallbacks;
        this.parameters = parameters;
    }
}
