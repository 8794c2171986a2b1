package app.session;

/**
 * Reports whether the device has a network connection (the DI gives NetworkClient), whatever the name says.
 */
public interface LoginStatus {

    public abstract boolean isLoggedIn();
}
