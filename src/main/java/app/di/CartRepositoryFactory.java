/*
 * Builds a CreateCardViewModel from a LoyaltyRepository and a StoreRepository, each fetched
 * through the held receiver by class with an empty qualifier and r.a.a.e.b.a. A null argument to
 * invoke throws before either lookup, and the repositories go to the view model without a null
 * check.
 */
package app.di;

import app.data.repository.LoyaltyRepository;
import app.data.repository.StoreRepository;
import app.loyalty.cardform.CreateCardViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CartRepositoryFactory extends Lambda<CreateCardViewModel> implements Function1<r.a.a.e.a, CreateCardViewModel> {
   public final r.a.c.a.a $this_context;

   public CartRepositoryFactory(r.a.c.a.a receiver) {
      super(1);
      this.$this_context = receiver;
   }

   @Override
   public CreateCardViewModel invoke(r.a.a.e.a parameters) {
      if (parameters == null) {
         Intrinsics.checkNotNullParameter(null, "it");
         throw null;
      } else {
         r.a.c.a.a receiver = this.$this_context;
         r.a.a.e.b noParameters = r.a.a.e.b.a;
         // The loyalty lookup runs first; if it throws, the store lookup never happens.
         LoyaltyRepository loyaltyRepository = (LoyaltyRepository)receiver.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(LoyaltyRepository.class), null, noParameters));
         StoreRepository storeRepository = (StoreRepository)this.$this_context.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(StoreRepository.class), null, noParameters));
         return new CreateCardViewModel(loyaltyRepository, storeRepository);
      }
   }
}
