package app.ui.address;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Stores the location delivered on success in the requester's outer object.
 */
public final class LocationSuccessListener<TResult> implements OnSuccessListener {
    public final LastLocationRequester owner;

    @Override
    public void onSuccess(Object result)
    {
        Location location = (Location)result;
        // A null result is stored as is and replaces any earlier location.
        this.owner.this$0.lastLocation = location;
    }

    public LocationSuccessListener(LastLocationRequester owner) {
        this.owner = owner;
    }

}
