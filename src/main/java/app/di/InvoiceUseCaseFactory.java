/*
 * Produces a FeedbackDetailViewModel from a FeedbackRepository and a SessionRepository fetched
 * through $context; each non-null invoke does two new fetches.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.data.repository.FeedbackRepository;
import app.data.repository.SessionRepository;
import app.feedback.ui.FeedbackDetailViewModel;
import r.a.a.a.g;
import r.a.a.e.a;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Builds a FeedbackDetailViewModel with its repositories resolved from the captured scope.
public final class InvoiceUseCaseFactory extends Lambda<FeedbackDetailViewModel> implements Function1<a, FeedbackDetailViewModel> {
  /**
   * Final, so the same object is queried for the whole lifetime of this lambda.
   */
  public final r.a.c.a.a $context;

  public InvoiceUseCaseFactory(r.a.c.a.a scope) {
    super(1);
    this.$context = scope;
  }

  @Override
  public final FeedbackDetailViewModel invoke(a params) {
    if (params == null) {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
    // Arguments evaluate left to right, so FeedbackRepository is fetched before SessionRepository,
    // and a failure in the first fetch skips the second.
    return new FeedbackDetailViewModel((FeedbackRepository) $context.f.a.b(new g("", Reflection.getOrCreateKotlinClass(FeedbackRepository.class), null, r.a.a.e.b.a)), (SessionRepository) $context.f.a.b(new g("", Reflection.getOrCreateKotlinClass(SessionRepository.class), null, r.a.a.e.b.a)));
  }
}
