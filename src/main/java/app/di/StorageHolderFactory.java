/*
 * Supplies a new RequestRejectedInterceptor on every invoke through the stateless singleton
 * INSTANCE; a null argument throws, reported as "it".
 */
package app.di;

import app.auth.interceptor.RequestRejectedInterceptor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StorageHolderFactory extends Lambda<RequestRejectedInterceptor> implements Function1<r.a.a.e.a, RequestRejectedInterceptor> {
   /**
    * There is no captured receiver, so one shared instance serves all callers.
    */
   public static final app.di.StorageHolderFactory INSTANCE = new app.di.StorageHolderFactory();

   public StorageHolderFactory() {
      // Arity 1 matches Function1's single parameter.
      super(1);
   }

   @Override
   public RequestRejectedInterceptor invoke(r.a.a.e.a parameters) {
      if (parameters != null) {
         return new RequestRejectedInterceptor();
      } else {
         Intrinsics.checkNotNullParameter(null, "it");
         throw null;
      }
   }
}
