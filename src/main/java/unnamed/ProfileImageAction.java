/*
 * Profile picture actions that run through a ProfilePermissionHandler's activity. Kind 0 starts
 * the camera so that it writes a photo to a new file in the app's external pictures folder. Kind 1
 * shows the photo permission denied dialog, and kind 2 opens the gallery picker. Both launches use
 * startActivityForResult, with request code 2 for the camera and 1 for the gallery.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import app.profile.ProfilePermissionHandler;
import app.utils.UiMessages;

import com.talrarix.myhome.ui.profile.ProfileActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class ProfileImageAction extends Lambda<Unit> implements Function0<Unit> {
    // Selects which action invoke() runs.
    public final int kind;
    public final Object target;

    @Override public final Unit invoke() {
        File file;
        Uri photoURI;
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    throw null;
                }
                ProfileActivity activity2 = ((ProfilePermissionHandler) this.target).activity;
                Objects.requireNonNull(activity2);
                // ACTION_PICK on the external images collection lets the user choose an existing
                // picture.
                Intent photoPickerIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Request code 1: picture picked from the gallery.
                activity2.startActivityForResult(photoPickerIntent, 1);
                return Unit.INSTANCE;
            }
            UiMessages.INSTANCE.showPermissionDeniedDialog(((ProfilePermissionHandler) this.target).activity, UiMessages.PermissionDeniedReason.DENIED_PHOTO);
            return Unit.INSTANCE;
        }
        ProfileActivity activity3 = ((ProfilePermissionHandler) this.target).activity;
        Objects.requireNonNull(activity3);
        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        // When no installed app can handle the capture intent, resolveActivity returns null. The
        // action then returns without creating a file or showing anything.
        if (cameraIntent.resolveActivity(activity3.getPackageManager()) != null) {
            try {
                // The file name is JPEG_, then the current time as yyyyMMdd_HHmmss, then an
                // underscore. createTempFile adds its own unique digits before the .jpg suffix.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                file = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", activity3.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                Intrinsics.checkNotNullExpressionValue(file, "image");
            } catch (IOException e) {
                Timber.e(e);
                file = null;
            }
            // If the file could not be created, the camera is not started and the failure is logged.
            if (file != null) {
                // The camera app is handed a content URI from FileProvider instead of the raw file
                // path.
                photoURI = FileProvider.getUriForFile(activity3, "com.talrarix.myhome.prod", file);
                String uri = photoURI.toString();
                Intrinsics.checkNotNullExpressionValue(uri, "photoURI.toString()");
                // The URI string is saved on the activity before the camera starts. Passing the
                // same URI as the output extra tells the camera app to write the full-size image
                // into that file.
                activity3.mCapturedImagePath = uri;
                cameraIntent.putExtra("output", photoURI);
                // Request code 2: picture taken with the camera.
                activity3.startActivityForResult(cameraIntent, 2);
            }
        }
        return Unit.INSTANCE;
    }

    public ProfileImageAction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.target = obj;
    }
}
