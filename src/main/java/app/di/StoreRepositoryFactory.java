/*
 * Builds a FaqViewModel around a FaqRepository fetched through the held receiver by class under an
 * empty qualifier; a null argument to invoke throws before the lookup.
 */
package app.di;

import app.data.repository.FaqRepository;
import app.faq.FaqViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class StoreRepositoryFactory extends Lambda<FaqViewModel> implements Function1<r.a.a.e.a, FaqViewModel> {
   public final r.a.c.a.a $this_context;

   public StoreRepositoryFactory(r.a.c.a.a receiver) {
      super(1);
      this.$this_context = receiver;
   }

   @Override
   public FaqViewModel invoke(r.a.a.e.a parameters) {
      if (parameters == null) {
         Intrinsics.checkNotNullParameter(null, "it");
         throw null;
      } else {
         r.a.c.a.a receiver = this.$this_context;
         r.a.a.e.b noParameters = r.a.a.e.b.a;
         // The cast fails with ClassCastException if the lookup yields a non-FaqRepository; a null
         // passes through to the view model.
         FaqRepository faqRepository = (FaqRepository)receiver.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(FaqRepository.class), null, noParameters));
         return new FaqViewModel(faqRepository);
      }
   }
}
