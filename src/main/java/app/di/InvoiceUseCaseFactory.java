package app.di;

import app.data.repository.FeedbackRepository;
import app.data.repository.SessionRepository;
import app.feedback.ui.FeedbackDetailViewModel;
import r.a.a.a.g;
import r.a.a.e.a;
import kotlin.jvm.functions.Function1;
import r0.q.c.i;
import kotlin.jvm.internal.Lambda;
import r0.q.c.x;

// Builds a FeedbackDetailViewModel with its repositories resolved from the captured scope.
public final class InvoiceUseCaseFactory extends Lambda<FeedbackDetailViewModel> implements Function1<a, FeedbackDetailViewModel> {
  public final r.a.c.a.a $context;

  public InvoiceUseCaseFactory(r.a.c.a.a scope) {
    super(1);
    this.$context = scope;
  }

  @Override
  public final FeedbackDetailViewModel invoke(a params) {
    // A null argument throws; nothing is resolved.
    if (params == null) {
      i.e("it");
      throw null;
    }
    // Feedback repository first, session repository second, matching the constructor; unlike
    // FeedbackDetailViewModel2, no product repository is passed.
    return new FeedbackDetailViewModel((FeedbackRepository) $context.f.a.b(new g("", x.a(FeedbackRepository.class), null, r.a.a.e.b.a)), (SessionRepository) $context.f.a.b(new g("", x.a(SessionRepository.class), null, r.a.a.e.b.a)));
  }
}
