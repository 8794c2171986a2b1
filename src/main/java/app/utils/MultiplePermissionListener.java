package app.utils;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import r0.q.b.a;

public final class MultiplePermissionListener implements MultiplePermissionsListener {

    public final a onGranted;
    public final a onRationale;
    public final a onDenied;

    public MultiplePermissionListener(a onGranted, a onRationale, a onDenied) {
        this.onGranted = onGranted;
        this.onRationale = onRationale;
        this.onDenied = onDenied;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        // The request is always continued after onRationale, never cancelled.
        onRationale.invoke();

        if (token != null) {
            token.continuePermissionRequest();
        }
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // A null report is ignored rather than failing.
        if (report != null) {
            if (report.areAllPermissionsGranted()) {
                onGranted.invoke();
            } else {
                // Every non-granted outcome runs onRationale; permanent denial also runs onDenied
                // after it.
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
