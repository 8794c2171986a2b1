/*
 * Creates an AdeoInfosViewModel around a BrandRepository fetched through $context; each invoke
 * with a non-null argument does one fetch and returns a new view model.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.data.repository.BrandRepository;
import app.discover.brands.AdeoInfosViewModel;
import r.a.a.a.g;
import r.a.a.e.a;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Builds an AdeoInfosViewModel with its repository resolved from the captured scope.
public final class AuthUseCaseFactory extends Lambda<AdeoInfosViewModel> implements Function1<a, AdeoInfosViewModel> {
  public final r.a.c.a.a $context;

  public AuthUseCaseFactory(r.a.c.a.a scope) {
    super(1);
    this.$context = scope;
  }

  @Override
  public final AdeoInfosViewModel invoke(a params) {
    if (params == null) {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
    // The result of b is cast to BrandRepository, so an object of another type raises
    // ClassCastException here rather than inside the view model.
    return new AdeoInfosViewModel(((BrandRepository) $context.f.a.b(new g("", Reflection.getOrCreateKotlinClass(BrandRepository.class), null, r.a.a.e.b.a))));
  }
}
