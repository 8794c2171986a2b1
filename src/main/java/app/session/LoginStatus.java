package app.session;

/**
 * Reports whether a user is currently logged in.
 */
public interface LoginStatus {

    public abstract boolean isLoggedIn();
}
