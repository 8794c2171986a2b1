/*
 * Produces an AnnounceListViewModel from an AnnounceRepository fetched through the object captured
 * at construction; each non-null invoke does one fetch and returns a new view model.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.data.repository.AnnounceRepository;
import app.zalnebex.announces.nav.AnnounceListViewModel;
import r.a.a.a.g;
import r.a.a.e.a;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Builds an AnnounceListViewModel with its repository resolved from the captured scope.
public final class NotificationViewModelFactory extends Lambda<AnnounceListViewModel> implements Function1<a, AnnounceListViewModel> {
  public final r.a.c.a.a $context;

  public NotificationViewModelFactory(r.a.c.a.a scope) {
    super(1);
    this.$context = scope;
  }

  @Override
  public final AnnounceListViewModel invoke(a params) {
    // Null is rejected up front, so a bad call triggers no fetch.
    if (params == null) {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
    // The fetched object is cast to AnnounceRepository before it is passed on; another type fails
    // here.
    return new AnnounceListViewModel(((AnnounceRepository) $context.f.a.b(new g("", Reflection.getOrCreateKotlinClass(AnnounceRepository.class), null, r.a.a.e.b.a))));
  }
}
