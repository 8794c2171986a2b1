package app.di;

import app.core.servicenow.ServiceNowViewModel;
import app.data.repository.ServiceNowRepository;
import r.a.a.a.g;
import r.a.a.e.a;
import kotlin.jvm.functions.Function1;
import r0.q.c.i;
import kotlin.jvm.internal.Lambda;
import r0.q.c.x;

// Builds a ServiceNowViewModel with its repository resolved from the captured scope.
public final class PaymentViewModelFactory extends Lambda<ServiceNowViewModel> implements Function1<a, ServiceNowViewModel> {
  public final r.a.c.a.a $context;

  public PaymentViewModelFactory(r.a.c.a.a scope) {
    super(1);
    this.$context = scope;
  }

  @Override
  public final ServiceNowViewModel invoke(a params) {
    // A null argument throws before the repository lookup.
    if (params == null) {
      i.e("it");
      throw null;
    }
    // Each call builds a new view model around the repository the scope resolves for that type.
    return new ServiceNowViewModel(((ServiceNowRepository) $context.f.a.b(new g("", x.a(ServiceNowRepository.class), null, r.a.a.e.b.a))));
  }
}
