package app.utils;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Dexter listener for the permissions needed to take a photo. Full grant runs onGranted. A
 * permanent denial shows the shared permission-denied dialog for the photo reason. A rationale
 * request runs onRationale and then continues the request.
 */
public final class PhotoPermissionListener implements MultiplePermissionsListener {

    public final Function0<?> onGranted;
    public final Function0<?> onRationale;
    public final Activity activity;

    public PhotoPermissionListener(Function0<?> onGranted, Activity activity, Function0<?> onRationale) {
        this.onGranted = onGranted;
        this.activity = activity;
        this.onRationale = onRationale;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        // The callback runs first, then the token lets the system prompt appear.
        onRationale.invoke();

        if (token != null) {
            token.continuePermissionRequest();
        }
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // A null report ends in an exception rather than being ignored.
        if (report == null) {
            Intrinsics.checkNotNullParameter(null, "report");
            throw null;
        }

        if (report.areAllPermissionsGranted()) {
            onGranted.invoke();
        } else {
            // A refusal that is not permanent does nothing here, so no callback tells the caller
            // about it.
            if (report.isAnyPermissionPermanentlyDenied()) {
                UiMessages.INSTANCE.showPermissionDeniedDialog(activity, UiMessages.PermissionDeniedReason.DENIED_PHOTO);
            }
        }
    }
}
