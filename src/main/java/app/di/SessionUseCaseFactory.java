/*
 * Produces an AdeoLoadingViewModel from a BrandRepository fetched through $context, with one fetch
 * and one new view model for each non-null invoke.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.data.repository.BrandRepository;
import app.discover.brands.AdeoLoadingViewModel;
import r.a.a.a.g;
import r.a.a.e.a;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Builds an AdeoLoadingViewModel with its repository resolved from the captured scope.
public final class SessionUseCaseFactory extends Lambda<AdeoLoadingViewModel> implements Function1<a, AdeoLoadingViewModel> {
  public final r.a.c.a.a $context;

  public SessionUseCaseFactory(r.a.c.a.a scope) {
    super(1);
    this.$context = scope;
  }

  @Override
  public final AdeoLoadingViewModel invoke(a params) {
    // A null argument throws before the fetch.
    if (params == null) {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
    // The fetched object is cast to BrandRepository; a different type fails here with
    // ClassCastException.
    return new AdeoLoadingViewModel(((BrandRepository) $context.f.a.b(new g("", Reflection.getOrCreateKotlinClass(BrandRepository.class), null, r.a.a.e.b.a))));
  }
}
