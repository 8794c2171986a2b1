// Stand-in for Mobile Vision's CameraSource (play-services-vision-common). There is no camera here:
// the "camera" looks at the image file named by the system property myhome.camera.image and feeds it
// to the detector as one frame per 1/fps second on the main thread, from start() until stop() or until
// the detector is released.
// Without the property the camera sees nothing; an unreadable file fails start() as a broken camera would.
package com.google.android.gms.vision;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraSource {
    public static final int CAMERA_FACING_BACK = 0;
    public static final int CAMERA_FACING_FRONT = 1;
    public static final String IMAGE_PROPERTY = "myhome.camera.image";

    private final Detector<?> detector;
    private final long frameDelayMs;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Bitmap frame;
    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            if (frame != null && detector.receiveFrame(frame) && frame != null) {
                handler.postDelayed(this, frameDelayMs);
            }
        }
    };

    private CameraSource(Detector<?> detector, float fps) {
        this.detector = detector;
        this.frameDelayMs = (long) (1000 / fps);
    }

    public CameraSource start(SurfaceHolder holder) throws IOException {
        stop();
        String path = System.getProperty(IMAGE_PROPERTY);
        if (path != null) {
            frame = BitmapFactory.decodeFile(path);
            if (frame == null) {
                throw new IOException("Could not read camera image " + path);
            }
            handler.postDelayed(nextFrame, frameDelayMs);
        }
        return this;
    }

    public void stop() {
        handler.removeCallbacks(nextFrame);
        frame = null;
    }

    public static class Builder {
        private final Detector<?> detector;
        private float fps = 30.0f;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        public Builder setFacing(int facing) {
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            return this;
        }

        public Builder setRequestedFps(float fps) {
            this.fps = fps;
            return this;
        }

        public Builder setAutoFocusEnabled(boolean enabled) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource(detector, fps);
        }
    }
}
