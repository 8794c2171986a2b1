package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.remote.api.ZalnebexApi;

/**
 * Produces ZalnebexApi. The client lookup uses the name "AuthOkHttpClient" instead of the empty
 * name every other lookup uses.
 */
public final class LibraryApiFactory extends kotlin.jvm.internal.Lambda<ZalnebexApi> implements kotlin.jvm.functions.Function1<r.a.a.e.a, ZalnebexApi> {
    public final r.a.c.a.a scope;

    public LibraryApiFactory(r.a.c.a.a module) {
        super(1);
        this.scope = module;
    }

    @Override
    public ZalnebexApi invoke(r.a.a.e.a obj) {
        r.a.a.e.a parameters = (r.a.a.e.a) obj;
        if (parameters != null) {
            okhttp3.OkHttpClient okHttpClient = (okhttp3.OkHttpClient) this.scope.f.a.b(new r.a.a.a.g("AuthOkHttpClient", Reflection.getOrCreateKotlinClass(okhttp3.OkHttpClient.class), null, r.a.a.e.b.a));
            retrofit2.Retrofit.Builder retrofitBuilder = (retrofit2.Retrofit.Builder) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(retrofit2.Retrofit.Builder.class), null, r.a.a.e.b.a));
            // Unused read; only touches AppModule's static state.
            kotlin.jvm.functions.Function1<r.a.a.c, r.a.c.a.a> module = AppModule.module;
            // The client is checked first, so when both lookups return null, the name reported is
            // "okHttpBuilder".
            if (okHttpClient == null) {
                Intrinsics.checkNotNullParameter(null, "okHttpBuilder");
                throw null;
            } else if (retrofitBuilder != null) {
                // The named client goes to the builder through b before a() runs and
                // ZalnebexApi.class is requested. Keep this order.
                retrofitBuilder.client(okHttpClient);
                Object service = retrofitBuilder.build().create(ZalnebexApi.class);
                Intrinsics.checkNotNullExpressionValue(service, "retrofitBuilder\n        \u2026libriService::class.java)");
                return (ZalnebexApi) service;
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
