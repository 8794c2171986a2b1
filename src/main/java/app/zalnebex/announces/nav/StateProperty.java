package app.zalnebex.announces.nav;

import app.data.zalnebex.announce.AnnounceDataSource;

import r0.q.c.s;
import r0.q.c.x;
import r0.u.h;

/**
 * Property reference that reads state from an AnnounceDataSource. STATE is the one shared
 * instance.
 */
public final class StateProperty extends s {
    public static final h STATE;

    static {
        h property = new StateProperty();
        STATE = property;
    }

    @Override
    public Object get(Object receiver) {
        return ((AnnounceDataSource) receiver).state;
    }

    @Override
    public String getName() {
        return "state";
    }

    @Override // r0.q.c.s
    public r0.u.c e() {
        return x.a(AnnounceDataSource.class);
    }

    /**
     * This getter signature must match the declared type of state.
     */
    @Override // r0.q.c.s
    public String f() {
        return "getState()Landroidx/lifecycle/MutableLiveData;";
    }
}
