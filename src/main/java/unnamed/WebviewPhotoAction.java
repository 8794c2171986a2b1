package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;

import com.talrarix.myhome.ui.webview.WebviewActivity;

import app.utils.PermissionDeniedReason;
import app.utils.UiMessages;

/**
 * Action on a WebviewPhotoOptions owner. Kind 0 takes a camera photo, kind 1 shows the photo
 * permission-denied dialog, and kind 2 picks an image from the gallery.
 */
public final class WebviewPhotoAction extends r0.q.c.j implements r0.q.b.a<r0.m> {
    public final int kind;
    public final Object owner;

    public WebviewPhotoAction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final r0.m invoke() {
        int i = this.kind;
        if (i == 0) {
            WebviewActivity webviewActivity = ((WebviewPhotoOptions) this.owner).holder.webview;
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.addFlags(1);
            intent.addFlags(2);
            // If no app handles the capture intent, nothing is started and no media store entry is
            // created.
            if (intent.resolveActivity(webviewActivity.getPackageManager()) != null) {
                // The camera writes the photo to a new media store entry whose uri the activity keeps
                ContentValues values = new ContentValues();
                values.put("title", "temp.jpg");
                intent.putExtra("output",
                        webviewActivity.cameraImageUri = webviewActivity.getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
                // Request code 2 marks the camera result, apart from code 1 used for the gallery
                // pick below.
                webviewActivity.startActivityForResult(intent, 2);
            }
            return r0.m.a;
        } else if (i == 1) {
            UiMessages.Companion.showPermissionDeniedDialog(((WebviewPhotoOptions) this.owner).holder.webview, PermissionDeniedReason.DENIED_PHOTO);
            return r0.m.a;
        } else if (i == 2) {
            WebviewActivity webviewActivity2 = ((WebviewPhotoOptions) this.owner).holder.webview;
            webviewActivity2.startActivityForResult(new Intent("android.intent.action.PICK",
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
            return r0.m.a;
        } else {
            // Any other kind throws a NullPointerException.
            throw null;
        }
    }
}
