/*
 * Returns a new Retrofit.Builder set up with three things: a lenient Moshi converter built on the
 * Moshi fetched through the held receiver, a LiveDataCallAdapterFactory, and a base URL taken from
 * the system property "myhome.backend" or a built-in default. No OkHttpClient is set here. A null
 * Moshi throws, reported as "moshi".
 */
package app.di;

import com.squareup.moshi.Moshi;

import app.utils.LiveDataCallAdapterFactory;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.HttpUrl;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import java.util.List;

public final class RetrofitBuilderFactory extends Lambda<Retrofit.Builder> implements Function1<r.a.a.e.a, Retrofit.Builder> {
   public final r.a.c.a.a $this_context;

   public RetrofitBuilderFactory(r.a.c.a.a receiver) {
      super(1);
      this.$this_context = receiver;
   }

   @Override
   public Retrofit.Builder invoke(r.a.a.e.a parameters) {
      if (parameters == null) {
         Intrinsics.checkNotNullParameter(null, "it");
         throw null;
      } else {
         r.a.c.a.a receiver = this.$this_context;
         r.a.a.e.b noParameters = r.a.a.e.b.a;
         Moshi moshi = (Moshi)receiver.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(Moshi.class), null, noParameters));
         if (moshi != null) {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // asLenient lets the converter accept malformed JSON that strict parsing would reject.
            MoshiConverterFactory converterFactory = MoshiConverterFactory.create(moshi).asLenient();
            retrofitBuilder.addConverterFactory(converterFactory);
            LiveDataCallAdapterFactory callAdapterFactory = new LiveDataCallAdapterFactory();
            retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
            // HttpUrl.get throws IllegalArgumentException if the property value or the default is
            // not a valid http or https URL.
            HttpUrl baseUrl = HttpUrl.get(System.getProperty("myhome.backend", "https://backend.example/v2/"));
            // A path of "/v2/" yields the segments "v2" and "", so the last one is empty and the
            // check passes; "/v2" yields only "v2" and is rejected.
            List<String> pathSegments = baseUrl.pathSegments();
            // The base URL has to end with a slash
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
               throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            retrofitBuilder.baseUrl(baseUrl);
            Intrinsics.checkNotNullExpressionValue(retrofitBuilder, "Retrofit.Builder()\n     \u2026(BuildConfig.BACKEND_URL)");
            return retrofitBuilder;
         } else {
            Intrinsics.checkNotNullParameter(null, "moshi");
            throw null;
         }
      }
   }
}
