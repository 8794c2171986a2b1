/*
 * Produces a FeedbackDetailViewModel2 from FeedbackRepository, ProductRepository and
 * SessionRepository, all fetched through $context. Each non-null invoke repeats the three fetches
 * and builds a new view model.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.data.repository.FeedbackRepository;
import app.data.repository.ProductRepository;
import app.data.repository.SessionRepository;
import app.feedback.ui.FeedbackDetailViewModel2;
import r.a.a.a.g;
import r.a.a.e.a;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Builds a FeedbackDetailViewModel2 with its repositories resolved from the captured scope.
public final class ShippingUseCaseFactory extends Lambda<FeedbackDetailViewModel2> implements Function1<a, FeedbackDetailViewModel2> {
  public final r.a.c.a.a $context;

  public ShippingUseCaseFactory(r.a.c.a.a scope) {
    super(1);
    this.$context = scope;
  }

  @Override
  public final FeedbackDetailViewModel2 invoke(a params) {
    // A null argument throws before any fetch.
    if (params == null) {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
    // Fetches run left to right in constructor order, with FeedbackRepository first. The product
    // feedback model in this package takes ProductRepository first, so each call must be kept
    // matched to its own constructor.
    return new FeedbackDetailViewModel2((FeedbackRepository) $context.f.a.b(new g("", Reflection.getOrCreateKotlinClass(FeedbackRepository.class), null, r.a.a.e.b.a)), (ProductRepository) $context.f.a.b(new g("", Reflection.getOrCreateKotlinClass(ProductRepository.class), null, r.a.a.e.b.a)), (SessionRepository) $context.f.a.b(new g("", Reflection.getOrCreateKotlinClass(SessionRepository.class), null, r.a.a.e.b.a)));
  }
}
