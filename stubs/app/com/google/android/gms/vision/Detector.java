// Stand-in for Mobile Vision's Detector (play-services-vision-common): takes camera frames from the
// CameraSource stand-in, detects what its subclass finds in them and hands the result to its processor.
package com.google.android.gms.vision;

import android.graphics.Bitmap;
import android.util.SparseArray;

public abstract class Detector<T> {
    private Processor<T> processor;
    private boolean released;

    public abstract SparseArray<T> detect(Bitmap frame);

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    /** Called by the camera source for each frame; false once released, when frames are no longer wanted. */
    public boolean receiveFrame(Bitmap frame) {
        Processor<T> target = processor;
        if (target != null && !released) {
            target.receiveDetections(new Detections<>(detect(frame)));
        }
        return !released;
    }

    public void release() {
        released = true;
        Processor<T> target = processor;
        processor = null;
        if (target != null) {
            target.release();
        }
    }

    public interface Processor<T> {
        void receiveDetections(Detections<T> detections);

        void release();
    }

    public static class Detections<T> {
        private final SparseArray<T> items;

        public Detections(SparseArray<T> items) {
            this.items = items;
        }

        public SparseArray<T> getDetectedItems() {
            return items;
        }
    }
}
