/*
 * Produces a NotificationRepositoryImpl from AppExecutors, a NotificationApi and a
 * PreferencesStore, all fetched through the object held since construction. Each non-null invoke
 * repeats the three fetches in that order and returns a new repository.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.AppExecutors;
import app.data.repository.impl.NotificationRepositoryImpl;
import app.remote.api.NotificationApi;
import app.session.storage.PreferencesStore;
import r.a.a.a.g;
import r.a.a.e.a;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Builds a NotificationRepositoryImpl with its dependencies resolved from the captured scope.
public final class ReviewRepositoryFactory extends Lambda<NotificationRepositoryImpl> implements Function1<a, NotificationRepositoryImpl> {
  public final r.a.c.a.a $context;

  public ReviewRepositoryFactory(r.a.c.a.a scope) {
    super(1);
    this.$context = scope;
  }

  @Override
  public final NotificationRepositoryImpl invoke(a params) {
    // Checked before any fetch, so a null argument triggers none.
    if (params == null) {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
    AppExecutors appExecutors = (AppExecutors) $context.f.a.b(new g("", Reflection.getOrCreateKotlinClass(AppExecutors.class), null, r.a.a.e.b.a));
    // apiScope and prefsScope are the same reference as $context. The fetch order is executors,
    // API, then store, which is also the order of the constructor's parameters.
    r.a.c.a.a apiScope = $context;
    NotificationApi notificationApi = (NotificationApi) apiScope.f.a.b(new g("", Reflection.getOrCreateKotlinClass(NotificationApi.class), null, r.a.a.e.b.a));
    r.a.c.a.a prefsScope = $context;
    return new NotificationRepositoryImpl(appExecutors, notificationApi, (PreferencesStore) prefsScope.f.a.b(new g("", Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, r.a.a.e.b.a)));
  }
}
