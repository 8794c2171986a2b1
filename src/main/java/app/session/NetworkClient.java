package app.session;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The LoginStatus of the DI: reports whether the device has a network connection, so that an error
 * is shown as a server fault when connected and as no connection otherwise.
 */
public final class NetworkClient implements LoginStatus {
    private final Application application;

    public NetworkClient(Application application) {
        this.application = application;
    }

    @Override
    public boolean isLoggedIn() {
        ConnectivityManager manager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        return network != null && network.isConnected();
    }
}
