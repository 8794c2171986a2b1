package app.utils;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Dexter listener for several permissions at once that maps the outcome onto three callbacks.
 * onGranted runs only when every permission is granted. onRationale runs on any refusal or
 * rationale request. onDenied runs only when some permission is permanently denied.
 */
public final class MultiplePermissionListener implements MultiplePermissionsListener {

    public final Function0<?> onGranted;
    public final Function0<?> onRationale;
    public final Function0<?> onDenied;

    public MultiplePermissionListener(Function0<?> onGranted, Function0<?> onRationale, Function0<?> onDenied) {
        this.onGranted = onGranted;
        this.onRationale = onRationale;
        this.onDenied = onDenied;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        // onRationale runs before the request continues. It can therefore fire here and again in
        // onPermissionsChecked during the same request.
        onRationale.invoke();

        if (token != null) {
            token.continuePermissionRequest();
        }
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report != null) {
            if (report.areAllPermissionsGranted()) {
                onGranted.invoke();
            } else {
                // A permanent denial runs onRationale and then onDenied, in that order. A
                // non-permanent refusal runs only onRationale. A null report runs nothing.
                if (report.isAnyPermissionPermanentlyDenied()) {
                    onRationale.invoke();
                    onDenied.invoke();
                } else {
                    onRationale.invoke();
                }
            }
        }
    }
}
