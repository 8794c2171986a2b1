/*
 * Builds a CreateOrTransformCardViewModel from a single LoyaltyRepository fetched through the held
 * receiver by class under an empty qualifier. A null argument to invoke throws, reported as "it",
 * before the lookup.
 */
package app.di;

import app.data.repository.LoyaltyRepository;
import app.loyalty.cardform.CreateOrTransformCardViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ServiceRepositoryFactory extends Lambda<CreateOrTransformCardViewModel> implements Function1<r.a.a.e.a, CreateOrTransformCardViewModel> {
   public final r.a.c.a.a $this_context;

   public ServiceRepositoryFactory(r.a.c.a.a receiver) {
      // Arity 1 matches Function1's single parameter.
      super(1);
      this.$this_context = receiver;
   }

   @Override
   public CreateOrTransformCardViewModel invoke(r.a.a.e.a parameters) {
      if (parameters == null) {
         Intrinsics.checkNotNullParameter(null, "it");
         throw null;
      } else {
         r.a.c.a.a receiver = this.$this_context;
         r.a.a.e.b noParameters = r.a.a.e.b.a;
         // The repository is cast and passed on without a null check; a wrong type fails with
         // ClassCastException.
         LoyaltyRepository loyaltyRepository = (LoyaltyRepository)receiver.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(LoyaltyRepository.class), null, noParameters));
         return new CreateOrTransformCardViewModel(loyaltyRepository);
      }
   }
}
