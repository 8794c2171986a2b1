/*
 * Shows a live back-camera preview that reads barcodes, once Google Play services is confirmed
 * available. onCreate wires the close button, then either shows the Play services error dialog or
 * builds a BarcodeDetector. That detector feeds a CameraSource bound to the SurfaceView through
 * CameraSurfaceCallback, and it hands its detections to BarcodeProcessor. Views are fetched
 * through a lazily created id-to-View cache.
 */
package com.talrarix.myhome.ui.scan;

import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;

import app.ui.base.LogoutAwareActivity;
import app.scan.BarcodeProcessor;
import app.scan.CameraSurfaceCallback;

import com.talrarix.myhome.prod.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.util.HashMap;

public final class ScanActivity extends LogoutAwareActivity {
    public ScanActivity() {
        super(R.layout.activity_scan);
    }

    public HashMap _$_findViewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((ImageButton) _$_findCachedViewById(R.id.ib_fragment_scan_close)).setOnClickListener(v -> finish());
        // Any result other than SUCCESS ends setup after the dialog, so no detector or camera is
        // created and the preview surface stays blank.
        int rc = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        if (rc != ConnectionResult.SUCCESS) {
            GoogleApiAvailability.getInstance()
                    .getErrorDialog(this, rc, 100)
                    .show();
        } else {
            BarcodeDetector detector =
                    new BarcodeDetector.Builder(this)
                            .setBarcodeFormats(37)
                            .build();

            CameraSource cameraSource = new CameraSource.Builder(this, detector)
                    .setFacing(CameraSource.CAMERA_FACING_BACK)
                    .setRequestedPreviewSize(1600, 1024)
                    .setRequestedFps(30.0f)
                    .setAutoFocusEnabled(true)
                    .build();

            ((SurfaceView) _$_findCachedViewById(R.id.sv_barcode_scanner)).getHolder()
                    .addCallback(new CameraSurfaceCallback(this, cameraSource));

            // The processor is given the detector itself as well as the activity, so
            // BarcodeProcessor can reach the detector that produced each result.
            detector.setProcessor(new BarcodeProcessor(this, detector));
        }
    }

    /**
     * The first call for an id runs findViewById and stores the result, and later calls return the
     * stored View. A null result is stored too, but because get returns null for it, that id is
     * looked up again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }
}
