/*
 * Builds a Coil ImageLoader for a Context fetched through the held receiver, with its own
 * OkHttpClient that carries a disk cache and a logging interceptor. Every invoke makes a new
 * loader and a new client; a null Context throws, reported as "context".
 */
package app.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import coil.ImageLoader;
import coil.ImageLoaderBuilder;
import coil.util.CoilUtils;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import android.content.Context;

public final class ImageLoaderFactory extends Lambda<ImageLoader> implements Function1<r.a.a.e.a, ImageLoader> {
   public final r.a.c.a.a $this_context;

   public ImageLoaderFactory(r.a.c.a.a receiver) {
      super(1);
      this.$this_context = receiver;
   }

   @Override
   public ImageLoader invoke(r.a.a.e.a parameters) {
      if (parameters == null) {
         Intrinsics.checkNotNullParameter(null, "it");
         throw null;
      } else {
         r.a.c.a.a receiver = this.$this_context;
         r.a.a.e.b noParameters = r.a.a.e.b.a;
         Context context = (Context)receiver.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(Context.class), null, noParameters));
         if (context != null) {
            ImageLoaderBuilder imageLoaderBuilder = new ImageLoaderBuilder(context);
            // Images appear without a crossfade animation.
            imageLoaderBuilder.crossfade(false);
            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
            // CoilUtils.createDefaultCache gives OkHttp a disk cache, so image responses can be
            // served again without a network call.
            okHttpClientBuilder.cache(CoilUtils.createDefaultCache(context));
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // At level NONE the interceptor logs nothing; raising the level here is enough to log
            // image traffic.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            okHttpClientBuilder.addInterceptor(loggingInterceptor);
            OkHttpClient okHttpClient = okHttpClientBuilder.build();
            Intrinsics.checkNotNullExpressionValue(okHttpClient, "okHttpClientBuilder.build()");
            imageLoaderBuilder.okHttpClient(okHttpClient);
            // Decoded images are plain software bitmaps, so their pixels can be read and drawn on
            // software canvases.
            imageLoaderBuilder.allowHardware(false);
            return imageLoaderBuilder.build();
         } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
         }
      }
   }
}
