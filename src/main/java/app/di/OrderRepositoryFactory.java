/*
 * Produces a StoreRepositoryImpl from a StoreApi and AppExecutors, both fetched through $context
 * on every non-null invoke.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.AppExecutors;
import app.data.repository.impl.StoreRepositoryImpl;
import app.remote.api.StoreApi;
import r.a.a.a.g;
import r.a.a.e.a;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Builds a StoreRepositoryImpl with its dependencies resolved from the captured scope.
public final class OrderRepositoryFactory extends Lambda<StoreRepositoryImpl> implements Function1<a, StoreRepositoryImpl> {
  public final r.a.c.a.a $context;

  public OrderRepositoryFactory(r.a.c.a.a scope) {
    super(1);
    this.$context = scope;
  }

  @Override
  public final StoreRepositoryImpl invoke(a params) {
    // A null argument throws here, before either fetch.
    if (params == null) {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
    StoreApi storeApi = (StoreApi) $context.f.a.b(new g("", Reflection.getOrCreateKotlinClass(StoreApi.class), null, r.a.a.e.b.a));
    // executorsScope is the same reference as $context. The StoreApi fetch finishes first, then
    // AppExecutors is fetched as the second constructor argument.
    r.a.c.a.a executorsScope = $context;
    return new StoreRepositoryImpl(storeApi, (AppExecutors) executorsScope.f.a.b(new g("", Reflection.getOrCreateKotlinClass(AppExecutors.class), null, r.a.a.e.b.a)));
  }
}
