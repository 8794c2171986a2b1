package app.di;

import app.remote.api.MarkerApi;

/**
 * Produces MarkerApi. The "AuthOkHttpClient" entry and a builder come from the scope, and
 * b(okHttpClient) must run before a() builds the object asked for MarkerApi.
 */
public final class FaqServiceFactory extends r0.q.c.j implements r0.q.b.l<r.a.a.e.a, MarkerApi> {
    public final r.a.c.a.a scope;

    @Override // r0.q.b.l
    public MarkerApi invoke(r.a.a.e.a parameters) {
        r.a.a.e.a it = parameters;
        if (it != null) {
            r.a.c.a.a currentScope = this.scope;
            r.a.a.e.b defaults = r.a.a.e.b.a;
            u0.a0 okHttpClient = (u0.a0) currentScope.f.a.b(new r.a.a.a.g("AuthOkHttpClient", r0.q.c.x.a(u0.a0.class), null, defaults));
            x0.f0.b retrofitBuilder = (x0.f0.b) currentScope.f.a.b(new r.a.a.a.g("", r0.q.c.x.a(x0.f0.b.class), null, defaults));
            // If either lookup returns null, an exception ends the call and nothing is built.
            if (okHttpClient == null) {
                r0.q.c.i.e("okHttpBuilder");
                throw null;
            } else if (retrofitBuilder != null) {
                retrofitBuilder.b(okHttpClient);
                Object service = retrofitBuilder.a().b(MarkerApi.class);
                r0.q.c.i.b(service, "retrofitBuilder\n        …e(FAQService::class.java)");
                return (MarkerApi) service;
            } else {
                r0.q.c.i.e("retrofitBuilder");
                throw null;
            }
        } else {
            r0.q.c.i.e("it");
            throw null;
        }
    }

    public FaqServiceFactory(r.a.c.a.a scope) {
        super(1);
        this.scope = scope;
    }
}
