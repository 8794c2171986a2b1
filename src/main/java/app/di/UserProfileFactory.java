/*
 * Produces a StoreListViewModel from a StoreRepository fetched through $context; each non-null
 * invoke does one fetch and returns a new view model.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.data.repository.StoreRepository;
import app.discover.brands.StoreListViewModel;
import r.a.a.a.g;
import r.a.a.e.a;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Builds a StoreListViewModel with its repository resolved from the captured scope.
public final class UserProfileFactory extends Lambda<StoreListViewModel> implements Function1<a, StoreListViewModel> {
  public final r.a.c.a.a $context;

  public UserProfileFactory(r.a.c.a.a scope) {
    super(1);
    this.$context = scope;
  }

  @Override
  public final StoreListViewModel invoke(a params) {
    // Null is rejected before the fetch.
    if (params == null) {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
    // The fetched object is cast to StoreRepository; another type fails here with
    // ClassCastException.
    return new StoreListViewModel(((StoreRepository) $context.f.a.b(new g("", Reflection.getOrCreateKotlinClass(StoreRepository.class), null, r.a.a.e.b.a))));
  }
}
