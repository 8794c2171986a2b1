/*
 * Builds AuthViewModel from SessionManager, SessionRepository, PreferencesStore and
 * BrandRepository, looked up in that order through the module given at construction.
 * AppModuleDefinition registers it for the AuthViewModel key with factoryKind.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.data.repository.BrandRepository;
import app.data.repository.SessionRepository;
import app.login.AuthViewModel;
import app.session.SessionManager;
import app.session.storage.PreferencesStore;

public final class SessionServiceFactory extends kotlin.jvm.internal.Lambda<AuthViewModel> implements kotlin.jvm.functions.Function1<r.a.a.e.a, AuthViewModel> {
    public final r.a.c.a.a scope;

    public SessionServiceFactory(r.a.c.a.a module) {
        super(1);
        this.scope = module;
    }

    @Override
    public AuthViewModel invoke(r.a.a.e.a obj) {
        r.a.a.e.a parameters = (r.a.a.e.a) obj;
        if (parameters != null) {
            // The argument order must match the AuthViewModel constructor. Each cast fails with
            // ClassCastException if its lookup returns another type.
            return new AuthViewModel((SessionManager) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(SessionManager.class), null, r.a.a.e.b.a)), (SessionRepository) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(SessionRepository.class), null, r.a.a.e.b.a)), (PreferencesStore) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, r.a.a.e.b.a)), (BrandRepository) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(BrandRepository.class), null, r.a.a.e.b.a)));
        }
        // Reached only when parameters is null.
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
