package app.scan;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import com.talrarix.myhome.ui.scan.ScanActivity;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

/**
 * Barcode processor that receives detections from the {@link BarcodeDetector}
 * and takes the first item to finish the activity and give back
 * the detected barcode value as its result.
 */
public final class BarcodeProcessor implements Detector.Processor<Barcode> {
    public final ScanActivity activity;
    public final BarcodeDetector detector;

    public BarcodeProcessor(ScanActivity activity, BarcodeDetector detector) {
        this.activity = activity;
        this.detector = detector;
    }

    /**
     * Method called when barcodes have been found. Passes the first barcode's value
     * back to the activity that started the scan for a result.
     */
    @Override
    public void receiveDetections(Detector.Detections<Barcode> detections) {
        SparseArray<Barcode> barcodes = detections.getDetectedItems();
        // Empty detections are ignored and scanning goes on until at least one barcode arrives.
        if (barcodes.size() > 0) {
            // The detector is released before the result is set; this processor's own release()
            // does nothing.
            detector.release();
            // valueAt(0) takes the first entry by index, not by key, when several barcodes arrive
            // in one frame.
            String contentScan = barcodes.valueAt(0).displayValue.toString();
            Intent intent = new Intent();
            // Callers read the scanned value from the "contentScan" extra.
            intent.putExtra("contentScan", contentScan);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public void release() {}
}
