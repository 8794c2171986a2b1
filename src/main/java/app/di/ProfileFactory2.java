/*
 * Builds ServiceNowRepositoryImpl from AppExecutors and ServiceNowApi, looked up in that argument
 * order through the stored module. It has the same shape as DeviceInfoFactory, with a different
 * API key.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.AppExecutors;
import app.data.repository.impl.ServiceNowRepositoryImpl;
import app.remote.api.ServiceNowApi;

public final class ProfileFactory2 extends kotlin.jvm.internal.Lambda<ServiceNowRepositoryImpl> implements kotlin.jvm.functions.Function1<r.a.a.e.a, ServiceNowRepositoryImpl> {
    /**
     * Set once in the constructor and read on every invoke.
     */
    public final r.a.c.a.a scope;

    public ProfileFactory2(r.a.c.a.a module) {
        super(1);
        this.scope = module;
    }

    @Override
    public ServiceNowRepositoryImpl invoke(r.a.a.e.a obj) {
        r.a.a.e.a parameters = (r.a.a.e.a) obj;
        if (parameters != null) {
            return new ServiceNowRepositoryImpl((AppExecutors) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(AppExecutors.class), null, r.a.a.e.b.a)), (ServiceNowApi) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(ServiceNowApi.class), null, r.a.a.e.b.a)));
        }
        // A null argument throws NullPointerException here, before any lookup.
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
