package app.scan;

import android.annotation.SuppressLint;
import android.view.SurfaceHolder;

import com.talrarix.myhome.ui.scan.ScanActivity;
import com.google.android.gms.vision.CameraSource;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterBuilder;

import app.utils.PhotoPermissionListener;

import kotlin.collections.ArraysKt;

import unnamed.EmptyCallback;

/**
 * Listener used to manage {@link android.view.SurfaceView} changes. Used in {@link ScanActivity}
 * to bind the {@link CameraSource} dynamically to the view and make sure it's stopped
 * when the surface is destroyed.
 */
public final class CameraSurfaceCallback implements SurfaceHolder.Callback {
    public final ScanActivity activity;
    public final CameraSource cameraSource;

    public CameraSurfaceCallback(ScanActivity activity, CameraSource cameraSource) {
        this.activity = activity;
        this.cameraSource = cameraSource;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    @SuppressLint("MissingPermission")
    public void surfaceCreated(SurfaceHolder holder) {
        ScanActivity activity = this.activity;
        // Id 0 starts the camera on the scanner view once the permission check reports success.
        CameraAction grantedAction = new CameraAction(0, this);
        // the denied action is built, but the permission listener only receives the granted and rationale actions
        new CameraAction(1, this);
        EmptyCallback rationaleAction = EmptyCallback.FIRST;
        DexterBuilder.Permission permission = Dexter.withActivity(activity);
        // Camera and both storage permissions are requested together in one check.
        String[] permissions = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"};
        permission.withPermissions(ArraysKt.asList(permissions))
                .withListener(new PhotoPermissionListener(grantedAction, activity, rationaleAction)).check();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the preview when the surface goes away; the next surfaceCreated runs the
        // permission check and starts it again.
        cameraSource.stop();
    }
}
