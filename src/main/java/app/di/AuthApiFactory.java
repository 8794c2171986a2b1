/*
 * Builds the FeedbackApi Retrofit service. It uses an OkHttpClient looked up under the name
 * AuthOkHttpClient and a Retrofit.Builder looked up under the empty name. The client is set on the
 * builder before build() and create() run.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.remote.api.FeedbackApi;

public final class AuthApiFactory extends kotlin.jvm.internal.Lambda<FeedbackApi> implements kotlin.jvm.functions.Function1<r.a.a.e.a, FeedbackApi> {
    public final r.a.c.a.a scope;

    public AuthApiFactory(r.a.c.a.a module) {
        super(1);
        this.scope = module;
    }

    @Override
    public FeedbackApi invoke(r.a.a.e.a obj) {
        r.a.a.e.a parameters = (r.a.a.e.a) obj;
        if (parameters != null) {
            // The named lookup asks for the client registered as AuthOkHttpClient, not one under
            // the empty name.
            okhttp3.OkHttpClient okHttpClient = (okhttp3.OkHttpClient) this.scope.f.a.b(new r.a.a.a.g("AuthOkHttpClient", Reflection.getOrCreateKotlinClass(okhttp3.OkHttpClient.class), null, r.a.a.e.b.a));
            retrofit2.Retrofit.Builder retrofitBuilder = (retrofit2.Retrofit.Builder) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(retrofit2.Retrofit.Builder.class), null, r.a.a.e.b.a));
            // Unused read; only touches AppModule's static state.
            kotlin.jvm.functions.Function1<r.a.a.c, r.a.c.a.a> module = AppModule.module;
            // The client is checked before the builder, so if both are null the message names
            // okHttpBuilder.
            if (okHttpClient == null) {
                Intrinsics.checkNotNullParameter(null, "okHttpBuilder");
                throw null;
            } else if (retrofitBuilder != null) {
                // client() changes the looked-up builder object itself, so that object keeps this
                // client afterwards. It must run before build() for the service to use this
                // client.
                retrofitBuilder.client(okHttpClient);
                Object service = retrofitBuilder.build().create(FeedbackApi.class);
                Intrinsics.checkNotNullExpressionValue(service, "retrofitBuilder\n        \u2026dbackService::class.java)");
                return (FeedbackApi) service;
            } else {
                Intrinsics.checkNotNullParameter(null, "retrofitBuilder");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }
}
