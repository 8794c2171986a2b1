/*
 * Builds MainViewModel from five values that scope.f.a.b returns, for SessionManager,
 * SessionRepository, PreferencesStore, BrandRepository and DistributionRepository, in that order.
 * SessionManager, SessionRepository, BrandRepository and DistributionRepository are keys
 * AppModuleBuilder pairs with AccountBundleFactory, AccountFactory, AnalyticsRepositoryFactory and
 * DeviceInfoFactory respectively.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import app.data.repository.BrandRepository;
import app.data.repository.DistributionRepository;
import app.data.repository.SessionRepository;
import app.session.SessionManager;
import app.session.storage.PreferencesStore;
import app.login.MainViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SessionFactory extends Lambda<MainViewModel> implements Function1<r.a.a.e.a, MainViewModel> {
    /**
     * The moduleDefinition passed in; each invoke call queries scope.f.a.
     */
    public final r.a.c.a.a scope;

    public SessionFactory(r.a.c.a.a scope) {
        super(1);
        this.scope = scope;
    }

    @Override
    public MainViewModel invoke(r.a.a.e.a parametersHolder) {
        if (parametersHolder == null) {
            // A null argument throws NullPointerException before any of the five lookups.
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // Arguments are evaluated left to right, so SessionManager is looked up first and
        // DistributionRepository last; an exception in one lookup skips the rest.
        return new MainViewModel((SessionManager) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(SessionManager.class), null, r.a.a.e.b.a)), (SessionRepository) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(SessionRepository.class), null, r.a.a.e.b.a)), (PreferencesStore) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, r.a.a.e.b.a)), (BrandRepository) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(BrandRepository.class), null, r.a.a.e.b.a)), (DistributionRepository) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(DistributionRepository.class), null, r.a.a.e.b.a)));
    }
}
