/*
 * Supplies an OkHttpClient for AuthInterceptor's lazy field. invoke gets the Koin context from the
 * component passed in and casts what koin.a.b returns to OkHttpClient; it passes koin.a.b a g
 * built from the fixed name "AuthOkHttpClient", the OkHttpClient class and the stored parameters.
 */
package app.auth.interceptor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

import r.a.a.a.g;

public final class AuthHttpClientProvider extends Lambda<OkHttpClient> implements Function0<OkHttpClient> {
    public final r.a.f.a $this_inject;
    public final Function0 $parameters;

    public AuthHttpClientProvider(r.a.f.a component, String name, r.a.a.h.a scope, Function0 parameters) {
        super(0);
        this.$this_inject = component;
        this.$parameters = parameters;
    }

    @Override
    public final OkHttpClient invoke() {
        r.a.a.c koin = this.$this_inject.getKoin();

        // The cast is unchecked at compile time, so a result of any other type fails here with
        // ClassCastException.
        return (OkHttpClient) koin.a.b(new g("AuthOkHttpClient", Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, this.$parameters));
    }
}
