/*
 * Builds a Retrofit-backed AdeoApi each time invoke is called. An OkHttpClient requested with the
 * name "AuthOkHttpClient" and a Retrofit.Builder both come from the stored scope. The client is
 * attached to the builder, and the built Retrofit creates the service proxy. A null argument, or a
 * null object from either request, ends the call with a NullPointerException.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.remote.api.AdeoApi;

/**
 * Produces AdeoApi the same way as the other service factories: client and builder come from the
 * scope, and the client is passed to the builder before a() runs.
 */
public final class CoreServiceFactory extends kotlin.jvm.internal.Lambda<AdeoApi> implements kotlin.jvm.functions.Function1<r.a.a.e.a, AdeoApi> {
    public final r.a.c.a.a scope;

    @Override // kotlin.jvm.functions.Function1
    public AdeoApi invoke(r.a.a.e.a parameters) {
        r.a.a.e.a it = parameters;
        if (it != null) {
            r.a.c.a.a currentScope = this.scope;
            r.a.a.e.b defaults = r.a.a.e.b.a;
            okhttp3.OkHttpClient okHttpClient = (okhttp3.OkHttpClient) currentScope.f.a.b(new r.a.a.a.g("AuthOkHttpClient", Reflection.getOrCreateKotlinClass(okhttp3.OkHttpClient.class), null, defaults));
            retrofit2.Retrofit.Builder retrofitBuilder = (retrofit2.Retrofit.Builder) currentScope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(retrofit2.Retrofit.Builder.class), null, defaults));
            if (okHttpClient == null) {
                Intrinsics.checkNotNullParameter(null, "okHttpClient");
                throw null;
            } else if (retrofitBuilder != null) {
                // client() changes this builder object itself, not a copy, and must come before
                // build(), or the built Retrofit would not use this client.
                retrofitBuilder.client(okHttpClient);
                // No base URL is set here, so build() relies on the builder already having one.
                Object service = retrofitBuilder.build().create(AdeoApi.class);
                Intrinsics.checkNotNullExpressionValue(service, "retrofitBuilder\n        …(AdeoService::class.java)");
                return (AdeoApi) service;
            } else {
                Intrinsics.checkNotNullParameter(null, "retrofitBuilder");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }

    public CoreServiceFactory(r.a.c.a.a scope) {
        super(1);
        this.scope = scope;
    }
}
