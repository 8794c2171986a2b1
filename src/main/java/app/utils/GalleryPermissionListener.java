package app.utils;

import android.app.Activity;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import kotlin.jvm.functions.Function0;

/**
 * Dexter listener for a single gallery permission. A grant runs onGranted. A permanent denial
 * shows the shared permission-denied dialog for the gallery reason. A rationale request continues
 * straight to the system prompt without showing anything first.
 */
public final class GalleryPermissionListener implements PermissionListener {

    public final Function0<?> onGranted;
    public final Activity activity;

    public GalleryPermissionListener(Function0<?> onGranted, Activity activity) {
        this.onGranted = onGranted;
        this.activity = activity;
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        // An ordinary denial, or a null response, does nothing, so the permission can be requested
        // again later.
        if (response != null && response.isPermanentlyDenied()) {
            UiMessages.INSTANCE.showPermissionDeniedDialog(activity, UiMessages.PermissionDeniedReason.DENIED_GALLERY);
        }
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        onGranted.invoke();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
        if (token != null) {
            // Continuing the token lets the pending request go on to the system prompt instead of
            // waiting on a rationale.
            token.continuePermissionRequest();
        }
    }
}
