package app.di;

import app.AppExecutors;
import app.data.repository.SessionRepository;
import app.data.repository.impl.LoyaltyRepositoryImpl;
import app.remote.api.LoyaltyApi;
import app.session.storage.PreferencesStore;
import r.a.a.a.g;
import r.a.a.e.a;
import kotlin.jvm.functions.Function1;
import r0.q.c.i;
import kotlin.jvm.internal.Lambda;
import r0.q.c.x;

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
      i.e("it");
      throw null;
    }
    // Five lookups on the same scope, evaluated left to right in constructor order: API, session,
    // store, executors, then com.squareup.moshi.Moshi. Any reordering must still match the constructor signature.
    return new LoyaltyRepositoryImpl((LoyaltyApi) $context.f.a.b(new g("", x.a(LoyaltyApi.class), null, r.a.a.e.b.a)), (SessionRepository) $context.f.a.b(new g("", x.a(SessionRepository.class), null, r.a.a.e.b.a)), (PreferencesStore) $context.f.a.b(new g("", x.a(PreferencesStore.class), null, r.a.a.e.b.a)), (AppExecutors) $context.f.a.b(new g("", x.a(AppExecutors.class), null, r.a.a.e.b.a)), (com.squareup.moshi.Moshi) $context.f.a.b(new g("", x.a(com.squareup.moshi.Moshi.class), null, r.a.a.e.b.a)));
  }
}
