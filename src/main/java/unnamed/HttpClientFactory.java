package unnamed;

import android.content.Context;

import app.auth.interceptor.AuthInterceptor;
import app.auth.interceptor.LocaleHeaderInterceptor;
import app.auth.interceptor.RequestRejectedInterceptor;

import java.util.concurrent.TimeUnit;

/**
 * Builds an HTTP client from dependencies looked up through the owner. Kind 0 adds AuthInterceptor
 * and kind 1 builds the same client without it. Any other kind throws a NullPointerException.
 */
public final class HttpClientFactory extends r0.q.c.j implements r0.q.b.l<r.a.a.e.a, u0.a0> {
    public final int kind;
    public final Object owner;

    public HttpClientFactory(int i, Object obj) {
        super(1);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final u0.a0 invoke(r.a.a.e.a aVar) {
        u0.o0.b.a aVar2 = u0.o0.b.a.NONE;
        int i = this.kind;
        if (i == 0) {
            if (aVar == null) {
                r0.q.c.i.e("it");
                throw null;
            }
            r.a.c.a.a aVar3 = (r.a.c.a.a) this.owner;
            r.a.a.e.b bVar = r.a.a.e.b.a;
            // Every dependency is looked up before any null check, so one missing lookup stops the
            // build before a builder is created.
            LocaleHeaderInterceptor baseInterceptor = (LocaleHeaderInterceptor) aVar3.f.a.b(new r.a.a.a.g("", r0.q.c.x.a(LocaleHeaderInterceptor.class), null, bVar));
            Context context = (Context) ((r.a.c.a.a) this.owner).f.a.b(new r.a.a.a.g("", r0.q.c.x.a(Context.class), null, bVar));
            RequestRejectedInterceptor rejectedInterceptor = (RequestRejectedInterceptor) ((r.a.c.a.a) this.owner).f.a
                    .b(new r.a.a.a.g("", r0.q.c.x.a(RequestRejectedInterceptor.class), null, bVar));
            if (baseInterceptor == null) {
                r0.q.c.i.e("baseInterceptor");
                throw null;
            }
            if (context == null) {
                r0.q.c.i.e("context");
                throw null;
            }
            if (rejectedInterceptor == null) {
                r0.q.c.i.e("rejectedInterceptor");
                throw null;
            }
            u0.a0.b builder = new u0.a0.b();
            TimeUnit unit = TimeUnit.SECONDS;
            // Both values are 30 seconds, and kind 1 repeats the same numbers, so a change here
            // has to be made in both branches.
            builder.y = u0.n0.e.b("timeout", 30L, unit);
            builder.z = u0.n0.e.b("timeout", 30L, unit);
            // Add order is the locale header interceptor, then AuthInterceptor, then logging;
            // logging is always added last.
            builder.e.add(baseInterceptor);
            builder.e.add(new AuthInterceptor());
            u0.o0.b loggingInterceptor = new u0.o0.b();
            // The logging level is NONE in both kinds.
            loggingInterceptor.c = aVar2;
            builder.e.add(loggingInterceptor);
            u0.a0 client = new u0.a0(builder);
            r0.q.c.i.b(client, "(if (!BuildConfig.ACCEPT\u2026l.NONE))\n        .build()");
            return client;
        } else if (i == 1) {
            if (aVar == null) {
                r0.q.c.i.e("it");
                throw null;
            }
            // Same steps as kind 0, except there is no Context lookup and no AuthInterceptor, so
            // requests from this client skip that interceptor.
            r.a.c.a.a aVar3 = (r.a.c.a.a) this.owner;
            r.a.a.e.b bVar = r.a.a.e.b.a;
            LocaleHeaderInterceptor baseInterceptor = (LocaleHeaderInterceptor) aVar3.f.a.b(new r.a.a.a.g("", r0.q.c.x.a(LocaleHeaderInterceptor.class), null, bVar));
            RequestRejectedInterceptor rejectedInterceptor = (RequestRejectedInterceptor) ((r.a.c.a.a) this.owner).f.a
                    .b(new r.a.a.a.g("", r0.q.c.x.a(RequestRejectedInterceptor.class), null, bVar));
            if (baseInterceptor == null) {
                r0.q.c.i.e("baseInterceptor");
                throw null;
            }
            if (rejectedInterceptor == null) {
                r0.q.c.i.e("rejectedInterceptor");
                throw null;
            }
            u0.a0.b builder = new u0.a0.b();
            TimeUnit unit = TimeUnit.SECONDS;
            builder.y = u0.n0.e.b("timeout", 30L, unit);
            builder.z = u0.n0.e.b("timeout", 30L, unit);
            builder.e.add(baseInterceptor);
            u0.o0.b loggingInterceptor = new u0.o0.b();
            loggingInterceptor.c = aVar2;
            builder.e.add(loggingInterceptor);
            u0.a0 client = new u0.a0(builder);
            r0.q.c.i.b(client, "(if (!BuildConfig.ACCEPT\u2026l.NONE))\n        .build()");
            return client;
        } else {
            throw null;
        }
    }
}
