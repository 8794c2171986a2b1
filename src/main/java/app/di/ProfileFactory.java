/*
 * Builds the InterestsRepositoryImpl that AppModuleBuilder registers under the InterestsRepository
 * key, from the values scope.f.a.b returns for AppExecutors and CommunityInterestsApi.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import app.AppExecutors;
import app.remote.api.CommunityInterestsApi;
import app.data.repository.impl.InterestsRepositoryImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ProfileFactory extends Lambda<InterestsRepositoryImpl> implements Function1<r.a.a.e.a, InterestsRepositoryImpl> {
    /**
     * The moduleDefinition this factory is added to; it is read on every invoke.
     */
    public final r.a.c.a.a scope;

    public ProfileFactory(r.a.c.a.a scope) {
        super(1);
        this.scope = scope;
    }

    @Override
    public InterestsRepositoryImpl invoke(r.a.a.e.a parametersHolder) {
        // Null arguments throw NullPointerException before either lookup.
        if (parametersHolder == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // AppExecutors is looked up before CommunityInterestsApi, in constructor order, and each
        // value is cast to its key's class.
        return new InterestsRepositoryImpl((AppExecutors) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(AppExecutors.class), null, r.a.a.e.b.a)), (CommunityInterestsApi) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(CommunityInterestsApi.class), null, r.a.a.e.b.a)));
    }
}
