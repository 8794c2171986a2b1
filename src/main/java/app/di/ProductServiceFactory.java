/*
 * Creates the ProductApi service by fetching an OkHttpClient qualified "AuthOkHttpClient" and an
 * empty-qualifier Retrofit.Builder through the held receiver, then attaching the client and
 * building. Lookups that return null throw, reported as "okHttpBuilder" or "retrofitBuilder".
 */
package app.di;

import app.remote.api.ProductApi;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ProductServiceFactory extends Lambda<ProductApi> implements Function1<r.a.a.e.a, ProductApi> {
   public final r.a.c.a.a $this_context;

   public ProductServiceFactory(r.a.c.a.a receiver) {
      super(1);
      this.$this_context = receiver;
   }

   @Override
   public ProductApi invoke(r.a.a.e.a parameters) {
      if (parameters == null) {
         Intrinsics.checkNotNullParameter(null, "it");
         throw null;
      } else {
         r.a.c.a.a receiver = this.$this_context;
         r.a.a.e.b noParameters = r.a.a.e.b.a;
         // The client is fetched before the builder; a failure in the first lookup skips the
         // second.
         OkHttpClient okHttpClient = (OkHttpClient)receiver.f.a.b(new r.a.a.a.g("AuthOkHttpClient", Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, noParameters));
         Retrofit.Builder retrofitBuilder = (Retrofit.Builder)this.$this_context.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(Retrofit.Builder.class), null, noParameters));
         if (okHttpClient == null) {
            Intrinsics.checkNotNullParameter(null, "okHttpBuilder");
            throw null;
         } else if (retrofitBuilder == null) {
            Intrinsics.checkNotNullParameter(null, "retrofitBuilder");
            throw null;
         } else {
            // client() mutates the fetched builder, and the build() that follows captures this
            // client in the Retrofit instance.
            retrofitBuilder.client(okHttpClient);
            Object service = retrofitBuilder.build().create(ProductApi.class);
            // The quoted text is what the exception reports if create() ever gives null.
            Intrinsics.checkNotNullExpressionValue(service, "retrofitBuilder\n        \u2026oductService::class.java)");
            return (ProductApi)service;
         }
      }
   }
}
