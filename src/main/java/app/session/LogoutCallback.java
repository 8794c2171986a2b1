/*
 * Called when the session must end, as AuthInterceptor does after a token refresh fails.
 */
package app.session;

public interface LogoutCallback {
    void onLogout();
}
