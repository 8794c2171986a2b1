/*
 * Builds the UserRepositoryImpl that AppModuleBuilder registers under the SessionRepository key.
 * All seven constructor values come from scope, each being what scope.f.a.b returns for a key made
 * from the needed class, cast to that class.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import app.AppExecutors;
import app.data.zalnebex.SearchFilters;
import app.remote.api.ZalnebexApi;
import app.remote.api.UserApi;
import app.data.repository.impl.UserRepositoryImpl;
import app.session.LoginStatus;
import app.session.storage.PreferencesStore;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AccountFactory extends Lambda<UserRepositoryImpl> implements Function1<r.a.a.e.a, UserRepositoryImpl> {
    /**
     * AppModuleBuilder passes the moduleDefinition this factory is added to.
     */
    public final r.a.c.a.a scope;

    public AccountFactory(r.a.c.a.a scope) {
        super(1);
        this.scope = scope;
    }

    @Override
    public UserRepositoryImpl invoke(r.a.a.e.a parametersHolder) {
        // A null argument throws NullPointerException before any lookup.
        if (parametersHolder == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // Arguments evaluate left to right, so lookups run in constructor order, AppExecutors
        // first and LoginStatus last; a value not of its key's class fails the cast with
        // ClassCastException.
        return new UserRepositoryImpl((AppExecutors) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(AppExecutors.class), null, r.a.a.e.b.a)), (UserApi) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(UserApi.class), null, r.a.a.e.b.a)), (ZalnebexApi) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(ZalnebexApi.class), null, r.a.a.e.b.a)), (PreferencesStore) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, r.a.a.e.b.a)), (SearchFilters) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(SearchFilters.class), null, r.a.a.e.b.a)), (Context) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(Context.class), null, r.a.a.e.b.a)), (LoginStatus) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(LoginStatus.class), null, r.a.a.e.b.a)));
    }
}
