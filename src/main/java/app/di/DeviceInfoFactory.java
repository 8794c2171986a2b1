package app.di;

import app.AppExecutors;
import app.data.repository.impl.DistributionRepositoryImpl;
import app.remote.api.DistributionApi;

/**
 * Produces DistributionRepositoryImpl. AppExecutors and then DistributionApi are looked up on
 * every invoke, before construction.
 */
public final class DeviceInfoFactory extends kotlin.jvm.internal.Lambda<DistributionRepositoryImpl> implements kotlin.jvm.functions.Function1<r.a.a.e.a, DistributionRepositoryImpl> {
    public final r.a.c.a.a scope;

    public DeviceInfoFactory(r.a.c.a.a module) {
        super(1);
        this.scope = module;
    }

    @Override
    public DistributionRepositoryImpl invoke(r.a.a.e.a obj) {
        r.a.a.e.a parameters = (r.a.a.e.a) obj;
        // Null input throws without performing any lookup.
        if (parameters != null) {
            return new DistributionRepositoryImpl((AppExecutors) this.scope.f.a.b(new r.a.a.a.g("", r0.q.c.x.a(AppExecutors.class), null, r.a.a.e.b.a)), (DistributionApi) this.scope.f.a.b(new r.a.a.a.g("", r0.q.c.x.a(DistributionApi.class), null, r.a.a.e.b.a)));
        }
        r0.q.c.i.e("it");
        throw null;
    }
}
