/*
 * Adds an Accept-Language header taken from the locale string resource, and a fixed App-Version
 * header, to each request before passing it down the chain.
 */
package app.auth.interceptor;

import android.content.Context;

import com.talrarix.myhome.prod.R;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class LocaleHeaderInterceptor implements Interceptor {
    public final Context context;

    public LocaleHeaderInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();

        Request.Builder newBuilder = original.newBuilder();

        newBuilder.headers(original.headers());
        // The resource is read on every request, so it follows the context's current configuration
        // rather than a value fixed at construction.
        newBuilder.addHeader("Accept-Language", this.context.getString(R.string.locale));
        newBuilder.addHeader("App-Version", "3.6.8");
        // Setting the method and body again keeps the copy identical to the original apart from
        // the added headers.
        newBuilder.method(original.method(), original.body());
        Request request = newBuilder.build();

        Response proceed = chain.proceed(request);
        return proceed;
    }

}
