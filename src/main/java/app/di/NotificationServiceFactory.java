/*
 * Creates the NotificationApi service. An OkHttpClient under the qualifier "AuthOkHttpClient" and
 * a Retrofit.Builder under an empty qualifier are fetched through the held receiver, the client is
 * set on the builder, and the service is created from the built Retrofit. Null lookups throw,
 * reported as "okHttpBuilder" or "retrofitBuilder".
 */
package app.di;

import app.remote.api.NotificationApi;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class NotificationServiceFactory extends Lambda<NotificationApi> implements Function1<r.a.a.e.a, NotificationApi> {
   public final r.a.c.a.a $this_context;

   public NotificationServiceFactory(r.a.c.a.a receiver) {
      super(1);
      this.$this_context = receiver;
   }

   @Override
   public NotificationApi invoke(r.a.a.e.a parameters) {
      // Only null-checked; the argument's content is never read.
      if (parameters == null) {
         Intrinsics.checkNotNullParameter(null, "it");
         throw null;
      } else {
         r.a.c.a.a receiver = this.$this_context;
         r.a.a.e.b noParameters = r.a.a.e.b.a;
         OkHttpClient okHttpClient = (OkHttpClient)receiver.f.a.b(new r.a.a.a.g("AuthOkHttpClient", Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, noParameters));
         Retrofit.Builder retrofitBuilder = (Retrofit.Builder)this.$this_context.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(Retrofit.Builder.class), null, noParameters));
         if (okHttpClient == null) {
            Intrinsics.checkNotNullParameter(null, "okHttpBuilder");
            throw null;
         } else if (retrofitBuilder == null) {
            Intrinsics.checkNotNullParameter(null, "retrofitBuilder");
            throw null;
         } else {
            // The builder is changed in place and built right away, so the service uses the client
            // fetched just above.
            retrofitBuilder.client(okHttpClient);
            // create() hands back a Retrofit-generated implementation of the interface.
            Object service = retrofitBuilder.build().create(NotificationApi.class);
            Intrinsics.checkNotNullExpressionValue(service, "retrofitBuilder\n        \u2026ationService::class.java)");
            return (NotificationApi)service;
         }
      }
   }
}
