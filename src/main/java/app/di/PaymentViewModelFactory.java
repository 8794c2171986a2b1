/*
 * Produces a ServiceNowViewModel from a ServiceNowRepository fetched out of $context, with one
 * fetch and one new view model per non-null invoke.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.core.servicenow.ServiceNowViewModel;
import app.data.repository.ServiceNowRepository;
import r.a.a.a.g;
import r.a.a.e.a;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Builds a ServiceNowViewModel with its repository resolved from the captured scope.
public final class PaymentViewModelFactory extends Lambda<ServiceNowViewModel> implements Function1<a, ServiceNowViewModel> {
  /**
   * Final and captured at construction; it is the only place the repository comes from.
   */
  public final r.a.c.a.a $context;

  public PaymentViewModelFactory(r.a.c.a.a scope) {
    super(1);
    this.$context = scope;
  }

  @Override
  public final ServiceNowViewModel invoke(a params) {
    if (params == null) {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
    // A result that is not a ServiceNowRepository fails the cast here with ClassCastException.
    return new ServiceNowViewModel(((ServiceNowRepository) $context.f.a.b(new g("", Reflection.getOrCreateKotlinClass(ServiceNowRepository.class), null, r.a.a.e.b.a))));
  }
}
