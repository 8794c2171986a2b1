/*
 * Produces a ProductRepositoryImpl from three values taken through $context: a ProductApi, a
 * PreferencesStore and AppExecutors. The normal path sits inside the non-null branch, and a null
 * argument falls through to the throwing check.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.AppExecutors;
import app.data.repository.impl.ProductRepositoryImpl;
import app.remote.api.ProductApi;
import app.session.storage.PreferencesStore;
import r.a.a.a.g;
import r.a.a.e.a;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Builds a ProductRepositoryImpl with its dependencies resolved from the captured scope.
public final class CatalogRepositoryFactory extends Lambda<ProductRepositoryImpl> implements Function1<a, ProductRepositoryImpl> {
  public final r.a.c.a.a $context;

  public CatalogRepositoryFactory(r.a.c.a.a scope) {
    super(1);
    this.$context = scope;
  }

  @Override
  public final ProductRepositoryImpl invoke(a params) {
    if (params != null) {
      // The three fetches run left to right in that order. If any of them throws, the constructor
      // is never called and the exception reaches the caller.
      return new ProductRepositoryImpl((ProductApi) $context.f.a.b(new g("", Reflection.getOrCreateKotlinClass(ProductApi.class), null, r.a.a.e.b.a)), (PreferencesStore) $context.f.a.b(new g("", Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, r.a.a.e.b.a)), (AppExecutors) $context.f.a.b(new g("", Reflection.getOrCreateKotlinClass(AppExecutors.class), null, r.a.a.e.b.a)));
    }
    Intrinsics.checkNotNullParameter(null, "it");
    throw null;
  }
}
