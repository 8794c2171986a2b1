/*
 * Produces an EditAnnounceViewModel from an AnnounceRepository fetched out of $context, doing one
 * fetch per non-null invoke and returning a new view model each time.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.data.repository.AnnounceRepository;
import app.zalnebex.announces.form.EditAnnounceViewModel;
import r.a.a.a.g;
import r.a.a.e.a;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Builds an EditAnnounceViewModel with its repository resolved from the captured scope.
public final class SettingsViewModelFactory extends Lambda<EditAnnounceViewModel> implements Function1<a, EditAnnounceViewModel> {
  public final r.a.c.a.a $context;

  public SettingsViewModelFactory(r.a.c.a.a scope) {
    super(1);
    this.$context = scope;
  }

  @Override
  public final EditAnnounceViewModel invoke(a params) {
    // Null is rejected before the fetch.
    if (params == null) {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
    // The fetch is keyed by the Kotlin class of AnnounceRepository, and the result is cast to that
    // type before construction.
    return new EditAnnounceViewModel(((AnnounceRepository) $context.f.a.b(new g("", Reflection.getOrCreateKotlinClass(AnnounceRepository.class), null, r.a.a.e.b.a))));
  }
}
