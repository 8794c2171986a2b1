package app.di;

import app.remote.api.FeedbackApi;

/**
 * Produces FeedbackApi through the same steps as LibraryApiFactory, changing only the requested
 * class.
 */
public final class AuthApiFactory extends r0.q.c.j implements r0.q.b.l<r.a.a.e.a, FeedbackApi> {
    public final r.a.c.a.a scope;

    public AuthApiFactory(r.a.c.a.a module) {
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
            // A null client is checked before a null builder, so when both are null, the name
            // reported is "okHttpBuilder".
            if (okHttpClient == null) {
                r0.q.c.i.e("okHttpBuilder");
                throw null;
            } else if (retrofitBuilder != null) {
                // b receives the named client before a() is called and FeedbackApi.class is
                // requested. Keep this order.
                retrofitBuilder.b(okHttpClient);
                Object service = retrofitBuilder.a().b(FeedbackApi.class);
                r0.q.c.i.b(service, "retrofitBuilder\n        \u2026dbackService::class.java)");
                return (FeedbackApi) service;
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
