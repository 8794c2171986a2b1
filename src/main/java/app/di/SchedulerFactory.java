/*
 * Builds the ReceiptRepositoryImpl that AppModuleBuilder registers under ReceiptRepository, from
 * the values scope.f.a.b returns for AppExecutors, ReceiptApi and PreferencesStore, in that order.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import app.AppExecutors;
import app.remote.api.ReceiptApi;
import app.data.repository.impl.ReceiptRepositoryImpl;
import app.session.storage.PreferencesStore;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SchedulerFactory extends Lambda<ReceiptRepositoryImpl> implements Function1<r.a.a.e.a, ReceiptRepositoryImpl> {
    /**
     * Set from the constructor; invoke reads scope.f.a on each call.
     */
    public final r.a.c.a.a scope;

    public SchedulerFactory(r.a.c.a.a scope) {
        super(1);
        this.scope = scope;
    }

    @Override
    public ReceiptRepositoryImpl invoke(r.a.a.e.a parametersHolder) {
        // Null input throws NullPointerException, so none of the three lookups runs.
        if (parametersHolder == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // The PreferencesStore key is also read by AccountFactory and SessionFactory; a value of
        // the wrong class fails its cast.
        return new ReceiptRepositoryImpl((AppExecutors) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(AppExecutors.class), null, r.a.a.e.b.a)), (ReceiptApi) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(ReceiptApi.class), null, r.a.a.e.b.a)), (PreferencesStore) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, r.a.a.e.b.a)));
    }
}
