/*
 * Builds a ZalnebexRepositoryImpl from the values scope.f.a.b returns for AppExecutors and
 * ZalnebexApi. CardFactory, NotificationFactory and SettingsFactory read the AnnounceRepository
 * key it is registered under.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import app.AppExecutors;
import app.remote.api.ZalnebexApi;
import app.data.repository.impl.ZalnebexRepositoryImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Registered under AnnounceRepository; despite the name, it returns ZalnebexRepositoryImpl.
 */
public final class ReminderFactory extends Lambda<ZalnebexRepositoryImpl> implements Function1<r.a.a.e.a, ZalnebexRepositoryImpl> {
    /**
     * Captured moduleDefinition, queried through f.a each time invoke runs.
     */
    public final r.a.c.a.a scope;

    public ReminderFactory(r.a.c.a.a scope) {
        super(1);
        this.scope = scope;
    }

    @Override
    public ZalnebexRepositoryImpl invoke(r.a.a.e.a parametersHolder) {
        // A null argument throws NullPointerException before any lookup.
        if (parametersHolder == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // Lookups run in constructor order, AppExecutors then ZalnebexApi, the same ZalnebexApi
        // key AccountFactory reads.
        return new ZalnebexRepositoryImpl((AppExecutors) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(AppExecutors.class), null, r.a.a.e.b.a)), (ZalnebexApi) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(ZalnebexApi.class), null, r.a.a.e.b.a)));
    }
}
