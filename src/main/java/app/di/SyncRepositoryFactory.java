package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.AppExecutors;
import app.data.repository.SessionRepository;
import app.data.repository.impl.LoyaltyRepositoryImpl;
import app.remote.api.LoyaltyApi;
import app.session.storage.PreferencesStore;
import r.a.a.a.g;
import r.a.a.e.a;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Builds a LoyaltyRepositoryImpl with its dependencies resolved from the captured scope.
public final class SyncRepositoryFactory extends Lambda<LoyaltyRepositoryImpl> implements Function1<a, LoyaltyRepositoryImpl> {
  public final r.a.c.a.a $context;

  public SyncRepositoryFactory(r.a.c.a.a scope) {
    super(1);
    this.$context = scope;
  }

  @Override
  public final LoyaltyRepositoryImpl invoke(a params) {
    // A null argument always throws; none of the five lookups runs.
    if (params == null) {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
    // Five lookups on the same scope, evaluated left to right in constructor order: API, session,
    // store, executors, then com.squareup.moshi.Moshi. Any reordering must still match the constructor signature.
    return new LoyaltyRepositoryImpl((LoyaltyApi) $context.f.a.b(new g("", Reflection.getOrCreateKotlinClass(LoyaltyApi.class), null, r.a.a.e.b.a)), (SessionRepository) $context.f.a.b(new g("", Reflection.getOrCreateKotlinClass(SessionRepository.class), null, r.a.a.e.b.a)), (PreferencesStore) $context.f.a.b(new g("", Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, r.a.a.e.b.a)), (AppExecutors) $context.f.a.b(new g("", Reflection.getOrCreateKotlinClass(AppExecutors.class), null, r.a.a.e.b.a)), (com.squareup.moshi.Moshi) $context.f.a.b(new g("", Reflection.getOrCreateKotlinClass(com.squareup.moshi.Moshi.class), null, r.a.a.e.b.a)));
  }
}
