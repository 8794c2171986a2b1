/*
 * Builds HomeViewModel from the values scope.f.a.b returns for SessionRepository, BrandRepository
 * and NotificationRepository, keys AppModuleBuilder pairs with AccountFactory,
 * AnalyticsRepositoryFactory and ReviewRepositoryFactory.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import app.data.repository.BrandRepository;
import app.data.repository.NotificationRepository;
import app.data.repository.SessionRepository;
import app.main.ui.HomeViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class TokenFactory extends Lambda<HomeViewModel> implements Function1<r.a.a.e.a, HomeViewModel> {
    /**
     * Captured moduleDefinition; invoke queries scope.f.a on each call.
     */
    public final r.a.c.a.a scope;

    public TokenFactory(r.a.c.a.a scope) {
        super(1);
        this.scope = scope;
    }

    @Override
    public HomeViewModel invoke(r.a.a.e.a parametersHolder) {
        // A null argument throws NullPointerException before any lookup.
        if (parametersHolder == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // Lookups run in constructor order; SessionRepository and BrandRepository are the same
        // keys SessionFactory reads for MainViewModel.
        return new HomeViewModel((SessionRepository) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(SessionRepository.class), null, r.a.a.e.b.a)), (BrandRepository) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(BrandRepository.class), null, r.a.a.e.b.a)), (NotificationRepository) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(NotificationRepository.class), null, r.a.a.e.b.a)));
    }
}
