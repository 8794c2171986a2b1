package app.scan;

import android.view.SurfaceView;

import com.talrarix.myhome.prod.R;
import com.google.android.gms.vision.CameraSource;

import app.utils.UiMessages;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Permission callbacks of {@link CameraSurfaceCallback}. Id 0 starts the {@link CameraSource}
 * on the {@link SurfaceView} used as a preview for the barcode scanner, id 1 shows the
 * dialog for a denied photo permission.
 */
public final class CameraAction extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
    public final int id;
    public final Object target;

    public CameraAction(int id, Object target) {
        super(0);
        this.id = id;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        try {
            int id = this.id;
            if (id != 0) {
                if (id != 1) {
                    // Only ids 0 and 1 are handled; any other id throws a NullPointerException.
                    throw null;
                }
                UiMessages.INSTANCE.showPermissionDeniedDialog(((CameraSurfaceCallback) target).activity,
                        UiMessages.PermissionDeniedReason.DENIED_PHOTO);
                return Unit.INSTANCE;
            }
            // Both ids cast target to CameraSurfaceCallback, so any other target fails with a
            // ClassCastException.
            CameraSurfaceCallback callback = (CameraSurfaceCallback) target;
            CameraSource cameraSource = callback.cameraSource;
            // The holder is looked up from the activity's scanner view, so this action needs no
            // holder argument.
            SurfaceView view = (SurfaceView) callback.activity._$_findCachedViewById(R.id.sv_barcode_scanner);
            cameraSource.start(view.getHolder());
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // The original throwable is rethrown unchanged, so an IOException from start reaches
            // the caller unwrapped.
            throw rethrow(thrown);
        }
    }

    // CameraSource.start declares IOException, which invoke() cannot declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
