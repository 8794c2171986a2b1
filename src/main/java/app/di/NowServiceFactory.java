/*
 * Turns two objects from the stored scope, an OkHttpClient named "AuthOkHttpClient" and a
 * Retrofit.Builder, into a ServiceNowApi proxy each time invoke is called. The builder receives
 * the client before build(), and create() then implements the interface. Any null along the way
 * throws NullPointerException.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.remote.api.ServiceNowApi;

public final class NowServiceFactory extends kotlin.jvm.internal.Lambda<ServiceNowApi> implements kotlin.jvm.functions.Function1<r.a.a.e.a, ServiceNowApi> {
    public final r.a.c.a.a scope;

    @Override // kotlin.jvm.functions.Function1
    public ServiceNowApi invoke(r.a.a.e.a parameters) {
        r.a.a.e.a it = parameters;
        if (it != null) {
            r.a.c.a.a currentScope = this.scope;
            r.a.a.e.b defaults = r.a.a.e.b.a;
            // Both requests happen before any null check, so the second still runs even when the
            // first returns null.
            okhttp3.OkHttpClient okHttpClient = (okhttp3.OkHttpClient) currentScope.f.a.b(new r.a.a.a.g("AuthOkHttpClient", Reflection.getOrCreateKotlinClass(okhttp3.OkHttpClient.class), null, defaults));
            retrofit2.Retrofit.Builder retrofitBuilder = (retrofit2.Retrofit.Builder) currentScope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(retrofit2.Retrofit.Builder.class), null, defaults));
            if (okHttpClient == null) {
                Intrinsics.checkNotNullParameter(null, "okHttpBuilder");
                throw null;
            } else if (retrofitBuilder != null) {
                retrofitBuilder.client(okHttpClient);
                // build() needs a base URL already set on the builder, since this code sets none;
                // create() needs ServiceNowApi to be an interface.
                Object service = retrofitBuilder.build().create(ServiceNowApi.class);
                Intrinsics.checkNotNullExpressionValue(service, "retrofitBuilder\n        …ceNowService::class.java)");
                return (ServiceNowApi) service;
            } else {
                Intrinsics.checkNotNullParameter(null, "retrofitBuilder");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }

    public NowServiceFactory(r.a.c.a.a scope) {
        super(1);
        this.scope = scope;
    }
}
