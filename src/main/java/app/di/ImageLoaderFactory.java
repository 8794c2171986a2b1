package app.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import coil.d_2;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import android.content.Context;

/**
 * Builds the image loader with an OkHttpClient of its own, not one of the named clients that the
 * API services request.
 */
public final class ImageLoaderFactory extends Lambda implements Function1<r.a.a.e.a, d_2> {
   public final r.a.c.a.a $this_context;

   public ImageLoaderFactory(r.a.c.a.a receiver) {
      super(1);
      this.$this_context = receiver;
   }

   @Override
   public d_2 invoke(r.a.a.e.a parameters) {
      if (parameters == null) {
         Intrinsics.e("it");
         throw null;
      } else {
         r.a.c.a.a receiver = this.$this_context;
         r.a.a.e.b noParameters = r.a.a.e.b.a;
         Context context = (Context)receiver.f.a.b(new r.a.a.a.g("", Reflection.a(Context.class), null, noParameters));
         // A null Context always ends in an exception before any builder is created.
         if (context != null) {
            n0.f imageLoaderBuilder = new n0.f(context);
            imageLoaderBuilder.c(false);
            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
            okHttpClientBuilder.j = n0.y.a.a(context);
            okHttpClientBuilder.k_2 = null;
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // With Level.NONE the interceptor stays in the chain but logs nothing.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            okHttpClientBuilder.a(loggingInterceptor);
            // Same as okHttpClientBuilder.build(). Each call creates a new client.
            OkHttpClient okHttpClient = new OkHttpClient(okHttpClientBuilder);
            Intrinsics.b(okHttpClient, "okHttpClientBuilder.build()");
            imageLoaderBuilder.a_4 = okHttpClient;
            imageLoaderBuilder.a(false);
            return imageLoaderBuilder.b();
         } else {
            Intrinsics.e("context");
            throw null;
         }
      }
   }
}
