package app.utils;

import android.app.Activity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import r0.q.b.a;
import r0.q.c.i;

public final class PhotoPermissionListener implements MultiplePermissionsListener {

    public final a onGranted;
    public final a onRationale;
    public final Activity activity;

    public PhotoPermissionListener(a onGranted, Activity activity, a onRationale) {
        this.onGranted = onGranted;
        this.activity = activity;
        this.onRationale = onRationale;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        // onRationale runs first, then the request is always continued rather than cancelled.
        onRationale.invoke();

        if (token != null) {
            token.continuePermissionRequest();
        }
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // A null report fails here rather than being ignored.
        if (report == null) {
            i.e("report");
            throw null;
        }

        if (report.areAllPermissionsGranted()) {
            onGranted.invoke();
        } else {
            // A denial that can still be asked again does nothing; only permanent denial shows the
            // photo dialog.
            if (report.isAnyPermissionPermanentlyDenied()) {
                UiMessages.INSTANCE.showPermissionDeniedDialog(activity, UiMessages.PermissionDeniedReason.DENIED_PHOTO);
            }
        }
    }
}
