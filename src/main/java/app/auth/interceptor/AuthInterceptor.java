/*
 * Adds an Authorization header from the session to each request and handles a 401 reply by
 * refreshing the OAuth token and retrying once. The constructor wraps providers for the session
 * manager, the logout callback and the auth OkHttpClient in lazy values, so none of them is
 * fetched from Koin until intercept first needs it. On a 401, threads take turns by locking the
 * auth client object. If another thread has already replaced the rejected token, the request just
 * retries. If the token is still the rejected one, it is refreshed, and a failed refresh runs
 * logout and hands back the original 401.
 */
package app.auth.interceptor;

import com.talrarix.myhome.data.model.user.OAuthToken;

import org.koin.standalone.StandAloneContext;
import app.session.LogoutCallback;
import app.session.SessionManager;

import java.io.IOException;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public final class AuthInterceptor implements Interceptor, r.a.f.a {
    public final Lazy sessionManager;
    public final Lazy logoutCallback;
    public final Lazy authHttpClient;

    public AuthInterceptor() {
        // All three providers get the same empty parameters and resolve from the context returned
        // by getKoin.
        r.a.a.e.b emptyParameters = r.a.a.e.b.a;
        sessionManager = kotlin.LazyKt.lazy(new SessionManagerProvider(this, "", null, emptyParameters));
        logoutCallback = kotlin.LazyKt.lazy(new LogoutCallbackProvider(this, "", null, emptyParameters));
        authHttpClient = kotlin.LazyKt.lazy(new AuthHttpClientProvider(this, "AuthOkHttpClient", null, emptyParameters));
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        // The token is read before the first attempt, so after a 401 it can be compared with
        // whatever is saved by then.
        OAuthToken token = getSessionManager().getToken();
        String accessToken = token != null ? token.getAccessToken() : null;
        Response response = chain.proceed(getRequestWithHeader(request));

        if (response.code() == 401) {
            // Only one request at a time may refresh the token
            synchronized ((OkHttpClient) authHttpClient.getValue()) {
                // This is read again inside the lock because another thread may have refreshed the
                // token while this one waited; in that case it differs from accessToken and no
                // second refresh is made.
                OAuthToken currentToken = getSessionManager().getToken();
                String newAccessToken = currentToken != null ? currentToken.getAccessToken() : null;

                // Retry unless the token is still the rejected one and cannot be refreshed
                if (newAccessToken == null || !Intrinsics.areEqual(newAccessToken, accessToken) || refreshToken()) {
                    // OkHttp requires a response to be closed before the chain proceeds again,
                    // otherwise its connection stays held.
                    response.close();
                    // The header is rebuilt from the session manager, so the retry carries the
                    // token saved now rather than the rejected one.
                    Request authOkHttpClientRequest = getRequestWithHeader(request);
                    return chain.proceed(authOkHttpClientRequest);
                }
                ((LogoutCallback) logoutCallback.getValue()).onLogout();
            }
            // Reached only after a failed refresh and logout; the unclosed 401 response is passed
            // back to the caller.
            return response;
        }
        return response;
    }

    /**
     * The copy keeps the method, body and existing headers. OkHttp's addHeader appends rather than
     * replaces, so any Authorization header already present stays next to the new one.
     */
    public final Request getRequestWithHeader(Request originalRequest) {
        return originalRequest.newBuilder()
                .headers(originalRequest.headers())
                .addHeader("Authorization", getSessionManager().getAuthorizationHeader())
                .method(originalRequest.method(), originalRequest.body())
                .build();
    }

    /**
     * Runs a synchronous refresh through the session manager and returns true only for HTTP 200,
     * saving the new token when the body has one. A missing token or refresh token, any other
     * status, or any exception, which is logged, gives false.
     */
    public final boolean refreshToken() {
        boolean refreshed = false;
        try {
            Timber.d("AuthInterceptor / refreshing token");
            OAuthToken token = getSessionManager().getToken();
            if (token != null) {
                String refreshToken = token.getRefreshToken();
                if (refreshToken != null) {
                    // execute() blocks, and because this runs inside the lock in intercept, every
                    // other request that hit a 401 waits for it to finish.
                    retrofit2.Response<OAuthToken> response = getSessionManager().refreshToken(refreshToken).execute();
                    if (response.code() == 200) {
                        OAuthToken newToken = response.body();
                        if (newToken != null) {
                            getSessionManager().saveToken(newToken);
                        }
                        refreshed = true;
                    }
                    return refreshed;
                }
            }
        } catch (Exception e) {
            Timber.d(e);
        }
        return false;
    }

    @Override
    public r.a.a.c getKoin() {
        // This global context is the one the three lazy providers read through getKoin.
        return StandAloneContext.koinContext;
    }

    public final SessionManager getSessionManager() {
        // The first call runs the lazy lookup; later calls return the same instance.
        return (SessionManager) sessionManager.getValue();
    }
}
