/*
 * Produces a ProductSearchRepositoryImpl from a ProductSearchApi, a PreferencesStore and
 * AppExecutors, all fetched through the object held since construction. Every non-null invoke
 * repeats the three fetches and builds a new repository.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.AppExecutors;
import app.data.repository.impl.ProductSearchRepositoryImpl;
import app.remote.api.ProductSearchApi;
import app.session.storage.PreferencesStore;
import r.a.a.a.g;
import r.a.a.e.a;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Builds a ProductSearchRepositoryImpl with its dependencies resolved from the captured scope.
public final class ImageRepositoryFactory extends Lambda<ProductSearchRepositoryImpl> implements Function1<a, ProductSearchRepositoryImpl> {
  public final r.a.c.a.a $context;

  public ImageRepositoryFactory(r.a.c.a.a scope) {
    super(1);
    this.$context = scope;
  }

  @Override
  public final ProductSearchRepositoryImpl invoke(a params) {
    // Checked first, so a null argument throws before any fetch.
    if (params == null) {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
    ProductSearchApi productSearchApi = (ProductSearchApi) $context.f.a.b(new g("", Reflection.getOrCreateKotlinClass(ProductSearchApi.class), null, r.a.a.e.b.a));
    // scope is the same reference as $context. The fetch order is ProductSearchApi, then
    // PreferencesStore, then AppExecutors, which is the order the constructor takes them.
    r.a.c.a.a scope = $context;
    return new ProductSearchRepositoryImpl(productSearchApi, (PreferencesStore) scope.f.a.b(new g("", Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, r.a.a.e.b.a)), (AppExecutors) scope.f.a.b(new g("", Reflection.getOrCreateKotlinClass(AppExecutors.class), null, r.a.a.e.b.a)));
  }
}
