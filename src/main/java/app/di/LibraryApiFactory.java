package app.di;

import app.remote.api.ZalnebexApi;

/**
 * Produces ZalnebexApi. The client lookup uses the name "AuthOkHttpClient" instead of the empty
 * name every other lookup uses.
 */
public final class LibraryApiFactory extends r0.q.c.j implements r0.q.b.l<r.a.a.e.a, ZalnebexApi> {
    public final r.a.c.a.a scope;

    public LibraryApiFactory(r.a.c.a.a module) {
        super(1);
        this.scope = module;
    }

    @Override
    public Object invoke(Object obj) {
        r.a.a.e.a parameters = (r.a.a.e.a) obj;
        if (parameters != null) {
            u0.a0 okHttpClient = (u0.a0) this.scope.f.a.b(new r.a.a.a.g("AuthOkHttpClient", r0.q.c.x.a(u0.a0.class), null, r.a.a.e.b.a));
            x0.f0.b retrofitBuilder = (x0.f0.b) this.scope.f.a.b(new r.a.a.a.g("", r0.q.c.x.a(x0.f0.b.class), null, r.a.a.e.b.a));
            // Unused read; only touches AppModule's static state.
            r0.q.b.l<r.a.a.c, r.a.c.a.a> module = AppModule.module;
            // The client is checked first, so when both lookups return null, the name reported is
            // "okHttpBuilder".
            if (okHttpClient == null) {
                r0.q.c.i.e("okHttpBuilder");
                throw null;
            } else if (retrofitBuilder != null) {
                // The named client goes to the builder through b before a() runs and
                // ZalnebexApi.class is requested. Keep this order.
                retrofitBuilder.b(okHttpClient);
                Object service = retrofitBuilder.a().b(ZalnebexApi.class);
                r0.q.c.i.b(service, "retrofitBuilder\n        \u2026libriService::class.java)");
                return (ZalnebexApi) service;
            } else {
                r0.q.c.i.e("retrofitBuilder");
                throw null;
            }
        } else {
            r0.q.c.i.e("it");
            throw null;
        }
    }
}
