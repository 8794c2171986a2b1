/*
 * Produces an AdeoRepositoryImpl from four values fetched out of the object held in $context. Each
 * invoke with a non-null argument repeats all four fetches and builds a new repository, so this
 * class caches nothing. Its only state is the field set in the constructor.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.AppExecutors;
import app.data.zalnebex.SearchFilters;
import app.data.repository.impl.AdeoRepositoryImpl;
import app.remote.api.AdeoApi;
import app.session.LoginStatus;
import r.a.a.a.g;
import r.a.a.e.a;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Builds an AdeoRepositoryImpl with its dependencies resolved from the captured scope.
public final class AnalyticsRepositoryFactory extends Lambda<AdeoRepositoryImpl> implements Function1<a, AdeoRepositoryImpl> {
  /**
   * Set once in the constructor and read on every invoke; all four fetches go through it.
   */
  public final r.a.c.a.a $context;

  public AnalyticsRepositoryFactory(r.a.c.a.a scope) {
    // The arity 1 given to Lambda matches the single parameter of Function1.invoke.
    super(1);
    this.$context = scope;
  }

  @Override
  public final AdeoRepositoryImpl invoke(a params) {
    if (params == null) {
      // With a null value this check throws an exception naming the parameter "it"; the throw null
      // after it only gives the branch an end.
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
    AppExecutors appExecutors = (AppExecutors) $context.f.a.b(new g("", Reflection.getOrCreateKotlinClass(AppExecutors.class), null, r.a.a.e.b.a));
    // apiScope, loginScope and filtersScope are all the same reference as $context. The fetches
    // run in constructor-argument order: AppExecutors, AdeoApi, LoginStatus, SearchFilters.
    r.a.c.a.a apiScope = $context;
    AdeoApi brandApi = (AdeoApi) apiScope.f.a.b(new g("", Reflection.getOrCreateKotlinClass(AdeoApi.class), null, r.a.a.e.b.a));
    r.a.c.a.a loginScope = $context;
    LoginStatus loginStatus = (LoginStatus) loginScope.f.a.b(new g("", Reflection.getOrCreateKotlinClass(LoginStatus.class), null, r.a.a.e.b.a));
    r.a.c.a.a filtersScope = $context;
    return new AdeoRepositoryImpl(appExecutors, brandApi, loginStatus, (SearchFilters) filtersScope.f.a.b(new g("", Reflection.getOrCreateKotlinClass(SearchFilters.class), null, r.a.a.e.b.a)));
  }
}
