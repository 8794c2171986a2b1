/*
 * Builds DistributionRepositoryImpl from AppExecutors and DistributionApi, looked up in that order
 * through the stored module. Each lookup uses the empty name and the Kotlin class, and each result
 * is cast to its parameter type.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.AppExecutors;
import app.data.repository.impl.DistributionRepositoryImpl;
import app.remote.api.DistributionApi;

public final class DeviceInfoFactory extends kotlin.jvm.internal.Lambda<DistributionRepositoryImpl> implements kotlin.jvm.functions.Function1<r.a.a.e.a, DistributionRepositoryImpl> {
    public final r.a.c.a.a scope;

    public DeviceInfoFactory(r.a.c.a.a module) {
        super(1);
        this.scope = module;
    }

    @Override
    public DistributionRepositoryImpl invoke(r.a.a.e.a obj) {
        r.a.a.e.a parameters = (r.a.a.e.a) obj;
        // parameters is only checked for null. Nothing inside it is passed on.
        if (parameters != null) {
            return new DistributionRepositoryImpl((AppExecutors) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(AppExecutors.class), null, r.a.a.e.b.a)), (DistributionApi) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(DistributionApi.class), null, r.a.a.e.b.a)));
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
