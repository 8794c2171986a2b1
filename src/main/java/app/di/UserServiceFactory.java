/*
 * Makes a UserApi from Retrofit on every invoke, using an OkHttpClient requested as
 * "AuthOkHttpClient" and a Retrofit.Builder from the stored scope. The client is placed on the
 * builder, build() assembles a Retrofit, and create() gives the UserApi proxy. Null inputs end in
 * NullPointerException.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.remote.api.UserApi;

public final class UserServiceFactory extends kotlin.jvm.internal.Lambda<UserApi> implements kotlin.jvm.functions.Function1<r.a.a.e.a, UserApi> {
    public final r.a.c.a.a scope;

    @Override // kotlin.jvm.functions.Function1
    public UserApi invoke(r.a.a.e.a parameters) {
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
                // Since the builder is changed in place rather than copied, a later build() on the
                // same builder object also uses this client.
                retrofitBuilder.client(okHttpClient);
                Object service = retrofitBuilder.build().create(UserApi.class);
                // A null from create() throws NullPointerException with the given expression text
                // as its message.
                Intrinsics.checkNotNullExpressionValue(service, "retrofitBuilder\n        …(UserService::class.java)");
                return (UserApi) service;
            } else {
                Intrinsics.checkNotNullParameter(null, "retrofitBuilder");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }

    public UserServiceFactory(r.a.c.a.a scope) {
        super(1);
        this.scope = scope;
    }
}
