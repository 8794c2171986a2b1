/*
 * Contract for sending analytics: named events and screens with Bundle parameters, the user, and
 * changes of Brand and BU, each given the previous value as an int and the new one as an object.
 */
package app.session;

import android.os.Bundle;

import com.talrarix.myhome.data.model.adeo.BU;
import com.talrarix.myhome.data.model.adeo.Brand;
import com.talrarix.myhome.data.model.user.User;

public interface AnalyticsTracker {

    public abstract void trackEvent(String name, Bundle params);

    public abstract void trackUser(User userInfo);

    public abstract void trackBrand(int preBrand, Brand currentBrand);

    public abstract void trackBu(int preBu, BU currentBu);

    public abstract void trackScreen(int id, Bundle params);
}
