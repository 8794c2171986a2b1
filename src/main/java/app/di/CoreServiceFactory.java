package app.di;

import app.data.api.CoreApi;

/**
 * Produces CoreApi the same way as the other service factories: client and builder come from the
 * scope, and the client is passed to the builder before a() runs.
 */
public final class CoreServiceFactory extends r0.q.c.j implements r0.q.b.l<r.a.a.e.a, CoreApi> {
    public final r.a.c.a.a scope;

    @Override // r0.q.b.l
    public CoreApi invoke(r.a.a.e.a parameters) {
        r.a.a.e.a it = parameters;
        if (it != null) {
            r.a.c.a.a currentScope = this.scope;
            r.a.a.e.b defaults = r.a.a.e.b.a;
            u0.a0 okHttpClient = (u0.a0) currentScope.f.a.b(new r.a.a.a.g("AuthOkHttpClient", r0.q.c.x.a(u0.a0.class), null, defaults));
            x0.f0.b retrofitBuilder = (x0.f0.b) currentScope.f.a.b(new r.a.a.a.g("", r0.q.c.x.a(x0.f0.b.class), null, defaults));
            // A null client or builder ends in an exception; nothing is built then.
            if (okHttpClient == null) {
                r0.q.c.i.e("okHttpClient");
                throw null;
            } else if (retrofitBuilder != null) {
                retrofitBuilder.b(okHttpClient);
                Object service = retrofitBuilder.a().b(CoreApi.class);
                r0.q.c.i.b(service, "retrofitBuilder\n        …(AdeoService::class.java)");
                return (CoreApi) service;
            } else {
                r0.q.c.i.e("retrofitBuilder");
                throw null;
            }
        } else {
            r0.q.c.i.e("it");
            throw null;
        }
    }

    public CoreServiceFactory(r.a.c.a.a scope) {
        super(1);
        this.scope = scope;
    }
}
