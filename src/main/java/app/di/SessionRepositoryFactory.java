/*
 * Builds a UserViewModel around a SessionRepository fetched through the held receiver by class
 * under an empty qualifier; a null argument to invoke throws before the lookup.
 */
package app.di;

import app.data.repository.SessionRepository;
import app.ui.tnc.UserViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SessionRepositoryFactory extends Lambda<UserViewModel> implements Function1<r.a.a.e.a, UserViewModel> {
   /**
    * Receiver used for the lookup.
    */
   public final r.a.c.a.a $this_context;

   public SessionRepositoryFactory(r.a.c.a.a receiver) {
      super(1);
      this.$this_context = receiver;
   }

   @Override
   public UserViewModel invoke(r.a.a.e.a parameters) {
      if (parameters == null) {
         Intrinsics.checkNotNullParameter(null, "it");
         throw null;
      } else {
         r.a.c.a.a receiver = this.$this_context;
         r.a.a.e.b noParameters = r.a.a.e.b.a;
         SessionRepository sessionRepository = (SessionRepository)receiver.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(SessionRepository.class), null, noParameters));
         // The repository reaches the view model without a null check, and each invoke makes a new
         // view model.
         return new UserViewModel(sessionRepository);
      }
   }
}
