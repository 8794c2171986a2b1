/*
 * Builds a LocaleHeaderInterceptor around a Context fetched through the held receiver. Besides the
 * null check on its argument, invoke also requires the receiver to be non-null, reporting it as
 * "$receiver", before any lookup.
 */
package app.di;

import android.content.Context;

import app.auth.interceptor.LocaleHeaderInterceptor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ContextProviderFactory extends Lambda<LocaleHeaderInterceptor> implements Function1<r.a.a.e.a, LocaleHeaderInterceptor> {
   public final r.a.c.a.a $this_context;

   public ContextProviderFactory(r.a.c.a.a receiver) {
      // Arity 1 matches Function1's single parameter.
      super(1);
      this.$this_context = receiver;
   }

   @Override
   public LocaleHeaderInterceptor invoke(r.a.a.e.a parameters) {
      if (parameters == null) {
         Intrinsics.checkNotNullParameter(null, "it");
         throw null;
      } else {
         r.a.c.a.a receiver = this.$this_context;
         if (receiver == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
         } else {
            r.a.a.e.b noParameters = r.a.a.e.b.a;
            // The fetched Context reaches the interceptor without a null check of its own.
            Context context = (Context)receiver.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(Context.class), null, noParameters));
            return new LocaleHeaderInterceptor(context);
         }
      }
   }
}
