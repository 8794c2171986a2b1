package app.di;

import app.main.ui.NotificationsViewModel;

/**
 * Produces NotificationsViewModel from the l0.h.b.q entry, which AppModuleDefinition registers
 * with singleKind through ProfileFactory.
 */
public final class UserSessionFactory extends r0.q.c.j implements r0.q.b.l<r.a.a.e.a, NotificationsViewModel> {
    public final r.a.c.a.a scope;

    public UserSessionFactory(r.a.c.a.a module) {
        super(1);
        this.scope = module;
    }

    @Override
    public Object invoke(Object obj) {
        r.a.a.e.a parameters = (r.a.a.e.a) obj;
        if (parameters != null) {
            return new NotificationsViewModel((l0.h.b.q) this.scope.f.a.b(new r.a.a.a.g("", r0.q.c.x.a(l0.h.b.q.class), null, r.a.a.e.b.a)));
        }
        r0.q.c.i.e("it");
        throw null;
    }
}
