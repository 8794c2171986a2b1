package app.di;

import app.remote.api.UserApi;

/**
 * Produces UserApi by fetching the "AuthOkHttpClient" entry and a builder from the scope, handing
 * the client to the builder, then calling a() and b(UserApi.class).
 */
public final class UserServiceFactory extends r0.q.c.j implements r0.q.b.l<r.a.a.e.a, UserApi> {
    public final r.a.c.a.a scope;

    @Override // r0.q.b.l
    public UserApi invoke(r.a.a.e.a parameters) {
        r.a.a.e.a it = parameters;
        if (it != null) {
            r.a.c.a.a currentScope = this.scope;
            r.a.a.e.b defaults = r.a.a.e.b.a;
            u0.a0 okHttpClient = (u0.a0) currentScope.f.a.b(new r.a.a.a.g("AuthOkHttpClient", r0.q.c.x.a(u0.a0.class), null, defaults));
            x0.f0.b retrofitBuilder = (x0.f0.b) currentScope.f.a.b(new r.a.a.a.g("", r0.q.c.x.a(x0.f0.b.class), null, defaults));
            // Both lookups must yield non-null values; either null ends in an exception before the
            // builder is used.
            if (okHttpClient == null) {
                r0.q.c.i.e("okHttpBuilder");
                throw null;
            } else if (retrofitBuilder != null) {
                retrofitBuilder.b(okHttpClient);
                Object service = retrofitBuilder.a().b(UserApi.class);
                r0.q.c.i.b(service, "retrofitBuilder\n        …(UserService::class.java)");
                return (UserApi) service;
            } else {
                r0.q.c.i.e("retrofitBuilder");
                throw null;
            }
        } else {
            r0.q.c.i.e("it");
            throw null;
        }
    }

    public UserServiceFactory(r.a.c.a.a scope) {
        super(1);
        this.scope = scope;
    }
}
