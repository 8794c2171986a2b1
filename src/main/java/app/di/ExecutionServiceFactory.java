/*
 * Creates a Retrofit-backed DistributionApi on each invoke, following the same steps as the other
 * API factories in this package. An OkHttpClient requested as "AuthOkHttpClient" and a
 * Retrofit.Builder come from the stored scope, the client goes onto the builder, and
 * build().create() yields the proxy.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.remote.api.DistributionApi;

/**
 * super(1) in the constructor gives the Kotlin Lambda an arity of one, matching the single
 * argument of Function1.
 */
public final class ExecutionServiceFactory extends kotlin.jvm.internal.Lambda<DistributionApi> implements kotlin.jvm.functions.Function1<r.a.a.e.a, DistributionApi> {
    public final r.a.c.a.a scope;

    @Override // kotlin.jvm.functions.Function1
    public DistributionApi invoke(r.a.a.e.a parameters) {
        r.a.a.e.a it = parameters;
        if (it != null) {
            r.a.c.a.a currentScope = this.scope;
            r.a.a.e.b defaults = r.a.a.e.b.a;
            okhttp3.OkHttpClient okHttpClient = (okhttp3.OkHttpClient) currentScope.f.a.b(new r.a.a.a.g("AuthOkHttpClient", Reflection.getOrCreateKotlinClass(okhttp3.OkHttpClient.class), null, defaults));
            retrofit2.Retrofit.Builder retrofitBuilder = (retrofit2.Retrofit.Builder) currentScope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(retrofit2.Retrofit.Builder.class), null, defaults));
            if (okHttpClient == null) {
                // checkNotNullParameter with a null value always throws NullPointerException, so
                // the throw null that follows is never reached.
                Intrinsics.checkNotNullParameter(null, "okHttpBuilder");
                throw null;
            } else if (retrofitBuilder != null) {
                retrofitBuilder.client(okHttpClient);
                // create() returns a dynamic proxy that implements the DistributionApi interface.
                Object service = retrofitBuilder.build().create(DistributionApi.class);
                Intrinsics.checkNotNullExpressionValue(service, "retrofitBuilder\n        …utionService::class.java)");
                return (DistributionApi) service;
            } else {
                Intrinsics.checkNotNullParameter(null, "retrofitBuilder");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }

    public ExecutionServiceFactory(r.a.c.a.a scope) {
        super(1);
        this.scope = scope;
    }
}
