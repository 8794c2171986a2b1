package app.di;

import app.data.repository.BrandRepository;
import app.discover.brands.BrandLoadingViewModel;
import r.a.a.a.g;
import r.a.a.e.a;
import r0.q.b.l;
import r0.q.c.i;
import r0.q.c.j;
import r0.q.c.x;

// Builds a BrandLoadingViewModel with its repository resolved from the captured scope.
public final class SessionUseCaseFactory extends j implements l<a, BrandLoadingViewModel> {
  public final r.a.c.a.a $context;

  public SessionUseCaseFactory(r.a.c.a.a scope) {
    super(1);
    this.$context = scope;
  }

  @Override
  public final BrandLoadingViewModel invoke(a params) {
    // A null argument throws here, so no lookup runs.
    if (params == null) {
      i.e("it");
      throw null;
    }
    // Each call builds a new loading view model around whatever repository the scope returns for
    // that type.
    return new BrandLoadingViewModel(((BrandRepository) $context.f.a.b(new g("", x.a(BrandRepository.class), null, r.a.a.e.b.a))));
  }
}
