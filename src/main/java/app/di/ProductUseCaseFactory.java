/*
 * Produces a ProductFeedbackViewModel from three repositories fetched through $context:
 * ProductRepository, FeedbackRepository and SessionRepository. Each non-null invoke repeats all
 * three fetches and returns a new view model.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.data.repository.FeedbackRepository;
import app.data.repository.ProductRepository;
import app.data.repository.SessionRepository;
import app.feedback.ProductFeedbackViewModel;
import r.a.a.a.g;
import r.a.a.e.a;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Builds a ProductFeedbackViewModel with its repositories resolved from the captured scope.
public final class ProductUseCaseFactory extends Lambda<ProductFeedbackViewModel> implements Function1<a, ProductFeedbackViewModel> {
  public final r.a.c.a.a $context;

  public ProductUseCaseFactory(r.a.c.a.a scope) {
    super(1);
    this.$context = scope;
  }

  @Override
  public final ProductFeedbackViewModel invoke(a params) {
    // Null is rejected before any fetch.
    if (params == null) {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
    // Fetches evaluate left to right in constructor order. If one throws, the later ones do not
    // run and no view model is built.
    return new ProductFeedbackViewModel((ProductRepository) $context.f.a.b(new g("", Reflection.getOrCreateKotlinClass(ProductRepository.class), null, r.a.a.e.b.a)), (FeedbackRepository) $context.f.a.b(new g("", Reflection.getOrCreateKotlinClass(FeedbackRepository.class), null, r.a.a.e.b.a)), (SessionRepository) $context.f.a.b(new g("", Reflection.getOrCreateKotlinClass(SessionRepository.class), null, r.a.a.e.b.a)));
  }
}
