/*
 * Supplies a CommunityInterestsApi built by Retrofit each time invoke runs. The stored scope
 * provides an OkHttpClient under the name "AuthOkHttpClient" and a Retrofit.Builder; the client is
 * set on the builder, and the built Retrofit creates the proxy. A null argument, or a null from
 * either request, becomes a NullPointerException.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.remote.api.CommunityInterestsApi;

public final class UnityServiceFactory extends kotlin.jvm.internal.Lambda<CommunityInterestsApi> implements kotlin.jvm.functions.Function1<r.a.a.e.a, CommunityInterestsApi> {
    /**
     * Kept for the object's lifetime; each invoke makes both requests through it again.
     */
    public final r.a.c.a.a scope;

    @Override // kotlin.jvm.functions.Function1
    public CommunityInterestsApi invoke(r.a.a.e.a parameters) {
        r.a.a.e.a it = parameters;
        if (it != null) {
            r.a.c.a.a currentScope = this.scope;
            r.a.a.e.b defaults = r.a.a.e.b.a;
            okhttp3.OkHttpClient okHttpClient = (okhttp3.OkHttpClient) currentScope.f.a.b(new r.a.a.a.g("AuthOkHttpClient", Reflection.getOrCreateKotlinClass(okhttp3.OkHttpClient.class), null, defaults));
            retrofit2.Retrofit.Builder retrofitBuilder = (retrofit2.Retrofit.Builder) currentScope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(retrofit2.Retrofit.Builder.class), null, defaults));
            if (okHttpClient == null) {
                Intrinsics.checkNotNullParameter(null, "okHttpBuilder");
                throw null;
            } else if (retrofitBuilder != null) {
                // The client must be set first, because build() takes the builder's settings as
                // they are at that moment.
                retrofitBuilder.client(okHttpClient);
                Object service = retrofitBuilder.build().create(CommunityInterestsApi.class);
                // Guards the result, throwing NullPointerException with the given text if create()
                // returned null.
                Intrinsics.checkNotNullExpressionValue(service, "retrofitBuilder\n        …unityService::class.java)");
                return (CommunityInterestsApi) service;
            } else {
                Intrinsics.checkNotNullParameter(null, "retrofitBuilder");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }

    public UnityServiceFactory(r.a.c.a.a scope) {
        super(1);
        this.scope = scope;
    }
}
