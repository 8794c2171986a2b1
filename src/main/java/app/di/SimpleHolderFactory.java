/*
 * Supplies a new AuthInterceptor on every invoke through the stateless singleton INSTANCE; a null
 * argument throws, reported as "it".
 */
package app.di;

import app.auth.interceptor.AuthInterceptor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SimpleHolderFactory extends Lambda<AuthInterceptor> implements Function1<r.a.a.e.a, AuthInterceptor> {
   public static final app.di.SimpleHolderFactory INSTANCE = new app.di.SimpleHolderFactory();

   public SimpleHolderFactory() {
      super(1);
   }

   @Override
   public AuthInterceptor invoke(r.a.a.e.a parameters) {
      if (parameters != null) {
         // No lookup is needed because the interceptor takes no constructor arguments.
         return new AuthInterceptor();
      } else {
         Intrinsics.checkNotNullParameter(null, "it");
         throw null;
      }
   }
}
