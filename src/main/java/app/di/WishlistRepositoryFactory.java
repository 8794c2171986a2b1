/*
 * Produces a FeedbackRepositoryImpl from a FeedbackApi, a PreferencesStore, a
 * com.squareup.moshi.Moshi and AppExecutors, all fetched through the object stored at
 * construction. Each non-null invoke repeats the four fetches, holding the first three in locals,
 * and returns a new repository.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.AppExecutors;
import app.data.repository.impl.FeedbackRepositoryImpl;
import app.remote.api.FeedbackApi;
import app.session.storage.PreferencesStore;
import r.a.a.a.g;
import r.a.a.e.a;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Builds a FeedbackRepositoryImpl with its dependencies resolved from the captured scope.
public final class WishlistRepositoryFactory extends Lambda<FeedbackRepositoryImpl> implements Function1<a, FeedbackRepositoryImpl> {
  /**
   * Final, so every invoke on this instance queries the same object.
   */
  public final r.a.c.a.a $context;

  public WishlistRepositoryFactory(r.a.c.a.a scope) {
    super(1);
    this.$context = scope;
  }

  @Override
  public final FeedbackRepositoryImpl invoke(a params) {
    // A null argument throws before any of the four fetches.
    if (params == null) {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
    // Lookups run API, store, com.squareup.moshi.Moshi, executors, the same order in which the constructor takes
    // them.
    FeedbackApi feedbackApi = (FeedbackApi) $context.f.a.b(new g("", Reflection.getOrCreateKotlinClass(FeedbackApi.class), null, r.a.a.e.b.a));
    // prefsScope, loaderScope and executorsScope are all the same reference as $context, so every
    // fetch goes to one object.
    r.a.c.a.a prefsScope = $context;
    PreferencesStore preferencesStore = (PreferencesStore) prefsScope.f.a.b(new g("", Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, r.a.a.e.b.a));
    r.a.c.a.a loaderScope = $context;
    // The Moshi fetch is keyed by Moshi's Kotlin class, and the result is cast to Moshi before it
    // is stored in imageLoader.
    com.squareup.moshi.Moshi imageLoader = (com.squareup.moshi.Moshi) loaderScope.f.a.b(new g("", Reflection.getOrCreateKotlinClass(com.squareup.moshi.Moshi.class), null, r.a.a.e.b.a));
    r.a.c.a.a executorsScope = $context;
    // AppExecutors is fetched last, inside the constructor call, after the other three are already
    // held; a failure there discards them and builds nothing.
    return new FeedbackRepositoryImpl(feedbackApi, preferencesStore, imageLoader, (AppExecutors) executorsScope.f.a.b(new g("", Reflection.getOrCreateKotlinClass(AppExecutors.class), null, r.a.a.e.b.a)));
  }
}
