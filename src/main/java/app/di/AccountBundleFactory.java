/*
 * Builds an AuthManagerImpl on each invoke from four values looked up through the stored scope.
 * The lookups run in argument order: AuthApi, PreferencesStore, AppExecutors and Moshi. Each value
 * is cast to its parameter type.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.AppExecutors;
import app.remote.api.AuthApi;
import app.session.AuthManagerImpl;
import app.session.storage.PreferencesStore;

public final class AccountBundleFactory extends kotlin.jvm.internal.Lambda<AuthManagerImpl> implements kotlin.jvm.functions.Function1<r.a.a.e.a, AuthManagerImpl> {
    /**
     * Set once by the constructor. Every lookup in invoke goes through its f.a.b chain.
     */
    public final r.a.c.a.a scope;

    public AccountBundleFactory(r.a.c.a.a module) {
        super(1);
        this.scope = module;
    }

    @Override
    public AuthManagerImpl invoke(r.a.a.e.a obj) {
        r.a.a.e.a parameters = (r.a.a.e.a) obj;
        // A null argument ends in a NullPointerException from checkNotNullParameter. Beyond this
        // check, the argument is never read.
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        Object authApi = this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(AuthApi.class), null, r.a.a.e.b.a));
        return new AuthManagerImpl((AuthApi) authApi, (PreferencesStore) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, r.a.a.e.b.a)), (AppExecutors) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(AppExecutors.class), null, r.a.a.e.b.a)), (com.squareup.moshi.Moshi) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(com.squareup.moshi.Moshi.class), null, r.a.a.e.b.a)));
    }
}
