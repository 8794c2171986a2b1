/*
 * Creates the LoyaltyApi service from an OkHttpClient fetched under the qualifier
 * "AuthOkHttpClient" and a Retrofit.Builder fetched under an empty qualifier, both through the
 * held receiver. The client is set on the builder, the builder is built, and the service is
 * created from the result.
 */
package app.di;

import app.remote.api.LoyaltyApi;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class LoyaltyServiceFactory extends Lambda<LoyaltyApi> implements Function1<r.a.a.e.a, LoyaltyApi> {
   public final r.a.c.a.a $this_context;

   public LoyaltyServiceFactory(r.a.c.a.a receiver) {
      super(1);
      this.$this_context = receiver;
   }

   @Override
   public LoyaltyApi invoke(r.a.a.e.a parameters) {
      if (parameters == null) {
         Intrinsics.checkNotNullParameter(null, "it");
         throw null;
      } else {
         r.a.c.a.a receiver = this.$this_context;
         r.a.a.e.b noParameters = r.a.a.e.b.a;
         // The qualifier string picks which OkHttpClient comes back. "AuthOkHttpClient" here
         // differs from the "NoAuthOkHttpClient" that AuthServiceFactory asks for.
         OkHttpClient okHttpClient = (OkHttpClient)receiver.f.a.b(new r.a.a.a.g("AuthOkHttpClient", Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, noParameters));
         Retrofit.Builder retrofitBuilder = (Retrofit.Builder)this.$this_context.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(Retrofit.Builder.class), null, noParameters));
         if (okHttpClient == null) {
            Intrinsics.checkNotNullParameter(null, "okHttpBuilder");
            throw null;
         } else if (retrofitBuilder == null) {
            Intrinsics.checkNotNullParameter(null, "retrofitBuilder");
            throw null;
         } else {
            retrofitBuilder.client(okHttpClient);
            // Retrofit's create() returns a generated implementation of LoyaltyApi; the check
            // below reports the quoted text should it be null.
            Object service = retrofitBuilder.build().create(LoyaltyApi.class);
            Intrinsics.checkNotNullExpressionValue(service, "retrofitBuilder\n        \u2026yaltyService::class.java)");
            return (LoyaltyApi)service;
         }
      }
   }
}
