package app.di;

import android.app.Application;
import app.data.repository.StoreRepository;
import r.a.a.e.a;
import r0.q.b.l;
import r0.q.c.i;
import r0.q.c.j;

// Builds an l0.h.b.q for the application.
public final class ApplicationInfoFactory extends j implements l<a, l0.h.b.q> {
  public final r.a.c.a.a $context;

  public ApplicationInfoFactory(r.a.c.a.a scope) {
    super(1);
    this.$context = scope;
  }

  @Override
  public final l0.h.b.q invoke(a params) {
    // Only a non-null argument builds the result; null reaches the throw.
    if (params != null) {
      // The application comes from the captured scope and is passed straight to the constructor.
      Application application = StoreRepository.AppUtils.androidApplication($context);
      return new l0.h.b.q(application);
    }
    i.e("it");
    throw null;
  }
}
