/*
 * Builds a BrandViewModel from a LoyaltyRepository and a StoreRepository, both fetched through the
 * held receiver by class under an empty qualifier. A null argument throws before any lookup; the
 * fetched repositories are not null-checked.
 */
package app.di;

import app.data.repository.LoyaltyRepository;
import app.data.repository.StoreRepository;
import app.brand.detail.BrandViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ProductRepositoryFactory extends Lambda<BrandViewModel> implements Function1<r.a.a.e.a, BrandViewModel> {
   /**
    * Receiver captured at construction for the lookups in invoke.
    */
   public final r.a.c.a.a $this_context;

   public ProductRepositoryFactory(r.a.c.a.a receiver) {
      super(1);
      this.$this_context = receiver;
   }

   @Override
   public BrandViewModel invoke(r.a.a.e.a parameters) {
      if (parameters == null) {
         Intrinsics.checkNotNullParameter(null, "it");
         throw null;
      } else {
         r.a.c.a.a receiver = this.$this_context;
         r.a.a.e.b noParameters = r.a.a.e.b.a;
         // The cast fails with ClassCastException if the lookup returns something that is not a
         // LoyaltyRepository.
         LoyaltyRepository loyaltyRepository = (LoyaltyRepository)receiver.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(LoyaltyRepository.class), null, noParameters));
         StoreRepository storeRepository = (StoreRepository)this.$this_context.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(StoreRepository.class), null, noParameters));
         return new BrandViewModel(loyaltyRepository, storeRepository);
      }
   }
}
