/*
 * Produces a FaqRepositoryImpl from AppExecutors, a MarkerApi and a PreferencesStore, fetched in
 * that order through $context on each non-null invoke, and returns a new repository each time.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.AppExecutors;
import app.data.repository.impl.FaqRepositoryImpl;
import app.remote.api.MarkerApi;
import app.session.storage.PreferencesStore;
import r.a.a.a.g;
import r.a.a.e.a;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Builds a FaqRepositoryImpl with its dependencies resolved from the captured scope.
public final class ProfileRepositoryFactory extends Lambda<FaqRepositoryImpl> implements Function1<a, FaqRepositoryImpl> {
  public final r.a.c.a.a $context;

  public ProfileRepositoryFactory(r.a.c.a.a scope) {
    super(1);
    this.$context = scope;
  }

  @Override
  public final FaqRepositoryImpl invoke(a params) {
    // A null argument throws before the first fetch.
    if (params == null) {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
    AppExecutors appExecutors = (AppExecutors) $context.f.a.b(new g("", Reflection.getOrCreateKotlinClass(AppExecutors.class), null, r.a.a.e.b.a));
    // apiScope and prefsScope are the same reference as $context, so all three fetches query one
    // object. The locals only hold the first two results until construction.
    r.a.c.a.a apiScope = $context;
    MarkerApi markerApi = (MarkerApi) apiScope.f.a.b(new g("", Reflection.getOrCreateKotlinClass(MarkerApi.class), null, r.a.a.e.b.a));
    r.a.c.a.a prefsScope = $context;
    return new FaqRepositoryImpl(appExecutors, markerApi, (PreferencesStore) prefsScope.f.a.b(new g("", Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, r.a.a.e.b.a)));
  }
}
