/*
 * Builds an OkHttpClient from dependencies it resolves through the r.a.c.a.a owner. Both kinds
 * resolve a LocaleHeaderInterceptor and a RequestRejectedInterceptor, and kind 0 also resolves a
 * Context. Each of these must be non-null, or the call throws before any builder exists. Both
 * kinds share 30-second connect and read timeouts and end the chain with a logging interceptor.
 * Only kind 0 puts an AuthInterceptor after the locale interceptor.
 */
package unnamed;

import android.content.Context;

import app.auth.interceptor.AuthInterceptor;
import app.auth.interceptor.LocaleHeaderInterceptor;
import app.auth.interceptor.RequestRejectedInterceptor;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpClientFactory extends Lambda<OkHttpClient> implements Function1<r.a.a.e.a, OkHttpClient> {
    /**
     * 0 builds the chain that includes AuthInterceptor, and 1 builds it without. Other values
     * throw a NullPointerException.
     */
    public final int kind;
    public final Object owner;

    public HttpClientFactory(int i, Object obj) {
        super(1);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final OkHttpClient invoke(r.a.a.e.a aVar) {
        // Both branches set logging to NONE, so the logging interceptor is added but logs nothing.
        HttpLoggingInterceptor.Level aVar2 = HttpLoggingInterceptor.Level.NONE;
        int i = this.kind;
        if (i == 0) {
            // A null argument throws before any lookup runs.
            if (aVar == null) {
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            }
            r.a.c.a.a aVar3 = (r.a.c.a.a) this.owner;
            // Each lookup below builds a key from an empty string, the wanted Kotlin class, null
            // and this bVar, passes it to b on the owner's f.a, and casts the result to that
            // class.
            r.a.a.e.b bVar = r.a.a.e.b.a;
            LocaleHeaderInterceptor baseInterceptor = (LocaleHeaderInterceptor) aVar3.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(LocaleHeaderInterceptor.class), null, bVar));
            Context context = (Context) ((r.a.c.a.a) this.owner).f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(Context.class), null, bVar));
            RequestRejectedInterceptor rejectedInterceptor = (RequestRejectedInterceptor) ((r.a.c.a.a) this.owner).f.a
                    .b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(RequestRejectedInterceptor.class), null, bVar));
            // All lookups finish before the first null check, and the checks then run in the order
            // shown, so with several missing the error names baseInterceptor first.
            if (baseInterceptor == null) {
                Intrinsics.checkNotNullParameter(null, "baseInterceptor");
                throw null;
            }
            if (context == null) {
                Intrinsics.checkNotNullParameter(null, "context");
                throw null;
            }
            if (rejectedInterceptor == null) {
                Intrinsics.checkNotNullParameter(null, "rejectedInterceptor");
                throw null;
            }
            // Interceptors run in the order they are added: the locale interceptor, then
            // AuthInterceptor, then logging. The logging interceptor therefore sees each request
            // after both have acted on it.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            // Only the connect and read timeouts are set; the write and call timeouts keep
            // OkHttp's defaults.
            builder.connectTimeout(30L, unit);
            builder.readTimeout(30L, unit);
            builder.addInterceptor(baseInterceptor);
            builder.addInterceptor(new AuthInterceptor());
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(aVar2);
            builder.addInterceptor(loggingInterceptor);
            OkHttpClient client = builder.build();
            // The not-null check carries a fixed message and hands back the built client
            // unchanged.
            Intrinsics.checkNotNullExpressionValue(client, "(if (!BuildConfig.ACCEPT\u2026l.NONE))\n        .build()");
            return client;
        } else if (i == 1) {
            if (aVar == null) {
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            }
            // These are the same lookups as kind 0 without the Context. The chain below has no
            // AuthInterceptor, so requests pass through only the locale and logging interceptors.
            r.a.c.a.a aVar3 = (r.a.c.a.a) this.owner;
            r.a.a.e.b bVar = r.a.a.e.b.a;
            LocaleHeaderInterceptor baseInterceptor = (LocaleHeaderInterceptor) aVar3.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(LocaleHeaderInterceptor.class), null, bVar));
            RequestRejectedInterceptor rejectedInterceptor = (RequestRejectedInterceptor) ((r.a.c.a.a) this.owner).f.a
                    .b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(RequestRejectedInterceptor.class), null, bVar));
            if (baseInterceptor == null) {
                Intrinsics.checkNotNullParameter(null, "baseInterceptor");
                throw null;
            }
            if (rejectedInterceptor == null) {
                Intrinsics.checkNotNullParameter(null, "rejectedInterceptor");
                throw null;
            }
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            builder.connectTimeout(30L, unit);
            builder.readTimeout(30L, unit);
            builder.addInterceptor(baseInterceptor);
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(aVar2);
            builder.addInterceptor(loggingInterceptor);
            OkHttpClient client = builder.build();
            Intrinsics.checkNotNullExpressionValue(client, "(if (!BuildConfig.ACCEPT\u2026l.NONE))\n        .build()");
            return client;
        } else {
            throw null;
        }
    }
}
