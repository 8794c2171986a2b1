/*
 * Produces a ReceiptsViewModel from a ReceiptRepository and a ProductRepository, both fetched
 * through the object stored at construction. Each non-null invoke does both fetches again and
 * returns a new view model.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.data.repository.ProductRepository;
import app.data.repository.ReceiptRepository;
import app.ui.receipts.ReceiptsViewModel;
import r.a.a.a.g;
import r.a.a.e.a;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Builds a ReceiptsViewModel with its repositories resolved from the captured scope.
public final class CartUseCaseFactory extends Lambda<ReceiptsViewModel> implements Function1<a, ReceiptsViewModel> {
  public final r.a.c.a.a $context;

  public CartUseCaseFactory(r.a.c.a.a scope) {
    super(1);
    this.$context = scope;
  }

  @Override
  public final ReceiptsViewModel invoke(a params) {
    // A null argument throws before either fetch runs.
    if (params == null) {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
    // Arguments are evaluated left to right, so the ReceiptRepository fetch runs before the
    // ProductRepository one, matching the constructor's parameter order; if the first throws, the
    // second never runs.
    return new ReceiptsViewModel((ReceiptRepository) $context.f.a.b(new g("", Reflection.getOrCreateKotlinClass(ReceiptRepository.class), null, r.a.a.e.b.a)), (ProductRepository) $context.f.a.b(new g("", Reflection.getOrCreateKotlinClass(ProductRepository.class), null, r.a.a.e.b.a)));
  }
}
