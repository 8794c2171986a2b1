/*
 * Builds a LogoutHandler from seven lookups through the stored module: PreferencesStore, Context,
 * SessionManager, BrandRepository, SessionRepository, StoreRepository and ProductRepository. Java
 * evaluates the arguments left to right, so the lookups happen in that order. A lookup that throws
 * stops the rest.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import app.data.repository.ProductRepository;
import app.data.repository.BrandRepository;
import app.data.repository.SessionRepository;
import app.data.repository.StoreRepository;
import app.session.LogoutHandler;
import app.session.SessionManager;
import app.session.storage.PreferencesStore;

public final class ContextServiceFactory extends kotlin.jvm.internal.Lambda<LogoutHandler> implements kotlin.jvm.functions.Function1<r.a.a.e.a, LogoutHandler> {
    public final r.a.c.a.a scope;

    public ContextServiceFactory(r.a.c.a.a module) {
        super(1);
        this.scope = module;
    }

    @Override
    public LogoutHandler invoke(r.a.a.e.a obj) {
        r.a.a.e.a parameters = (r.a.a.e.a) obj;
        if (parameters != null) {
            // Each result is cast to its constructor parameter type. A value of another class
            // makes the cast throw ClassCastException before LogoutHandler is built.
            return new LogoutHandler((PreferencesStore) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, r.a.a.e.b.a)), (Context) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(Context.class), null, r.a.a.e.b.a)), (SessionManager) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(SessionManager.class), null, r.a.a.e.b.a)), (BrandRepository) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(BrandRepository.class), null, r.a.a.e.b.a)), (SessionRepository) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(SessionRepository.class), null, r.a.a.e.b.a)), (StoreRepository) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(StoreRepository.class), null, r.a.a.e.b.a)), (ProductRepository) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(ProductRepository.class), null, r.a.a.e.b.a)));
        }
        // Reached only for a null argument. checkNotNullParameter throws a NullPointerException
        // naming it, and the throw null below is a second NullPointerException path should that
        // call ever return.
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
