/*
 * Produces a ReceiptViewModel from a ReceiptRepository and a ProductRepository fetched through
 * $context, doing both fetches on every non-null invoke.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.data.repository.ProductRepository;
import app.data.repository.ReceiptRepository;
import app.ui.receipts.ReceiptViewModel;
import r.a.a.a.g;
import r.a.a.e.a;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Builds a ReceiptViewModel with its repositories resolved from the captured scope.
public final class CheckoutUseCaseFactory extends Lambda<ReceiptViewModel> implements Function1<a, ReceiptViewModel> {
  /**
   * Captured at construction; it is the sole source of both repositories.
   */
  public final r.a.c.a.a $context;

  public CheckoutUseCaseFactory(r.a.c.a.a scope) {
    super(1);
    this.$context = scope;
  }

  @Override
  public final ReceiptViewModel invoke(a params) {
    if (params == null) {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
    // The fetch order is ReceiptRepository, then ProductRepository. Each result is cast to its
    // parameter type, so a wrongly typed object fails here with ClassCastException.
    return new ReceiptViewModel((ReceiptRepository) $context.f.a.b(new g("", Reflection.getOrCreateKotlinClass(ReceiptRepository.class), null, r.a.a.e.b.a)), (ProductRepository) $context.f.a.b(new g("", Reflection.getOrCreateKotlinClass(ProductRepository.class), null, r.a.a.e.b.a)));
  }
}
