/*
 * Passes the Location delivered by a successful Google Play services task to the owning
 * SearchAddressActivity through setLastLocation. The result is passed as given, with no null
 * check.
 */
package app.ui.address;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;
import com.talrarix.myhome.ui.address.SearchAddressActivity;

public final class LocationSuccessListener<TResult> implements OnSuccessListener<Location> {
    public final SearchAddressActivity owner;

    @Override
    public void onSuccess(Location result)
    {
        Location location = result;
        this.owner.setLastLocation(location);
    }

    public LocationSuccessListener(SearchAddressActivity owner) {
        this.owner = owner;
    }

}
