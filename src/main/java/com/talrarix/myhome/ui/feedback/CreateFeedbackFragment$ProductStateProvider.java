/*
 * Resolves a PreferencesStore from Koin when invoked. It serves as the initializer of a lazy
 * property, so the lookup happens on first use and not at construction.
 */
package com.talrarix.myhome.ui.feedback;

import kotlin.jvm.internal.Reflection;
import android.content.ComponentCallbacks;

import app.data.repository.StoreRepository;
import app.session.storage.PreferencesStore;

import r.a.a.a.g;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreateFeedbackFragment$ProductStateProvider extends Lambda<PreferencesStore> implements Function0<PreferencesStore> {

    public final ComponentCallbacks callbacks;
    public final Function0 parameters;

    @Override
    public final PreferencesStore invoke() {
        Function0 parameters = this.parameters;
        // The request pairs the PreferencesStore class with the stored parameters function. The
        // result of the lookup made through the component's Koin instance is then cast to
        // PreferencesStore.
        g instanceRequest = new g("", Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, parameters);

        return (PreferencesStore) org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(callbacks).a.b(instanceRequest);
    }

    public CreateFeedbackFragment$ProductStateProvider(ComponentCallbacks componentCallbacks, String str, r.a.a.h.a qualifier, Function0 parameters) {
        super(0);
        this.callbacks = componentCallbacks;
        this.parameters = parameters;
    }
}
