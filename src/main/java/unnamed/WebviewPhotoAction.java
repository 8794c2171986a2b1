/*
 * Carries out photo actions on the WebviewActivity held as owner. Before launching the camera, the
 * camera branch sets the activity's fileUri to a newly inserted media store row. The camera launch
 * uses request code 2 and the gallery launch uses request code 1, so results for each come back
 * under a distinct code.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;

import com.talrarix.myhome.ui.webview.WebviewActivity;

import app.utils.UiMessages;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Action on the WebviewActivity owner. Kind 0 takes a camera photo, kind 1 shows the photo
 * permission-denied dialog, and kind 2 picks an image from the gallery.
 */
public final class WebviewPhotoAction extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final Object owner;

    public WebviewPhotoAction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Unit invoke() {
        int i = this.kind;
        if (i == 0) {
            WebviewActivity webviewActivity = (WebviewActivity) this.owner;
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // Flags 1 and 2 are Intent's read and write uri permission grants, which let the
            // camera app write to the output uri.
            intent.addFlags(1);
            intent.addFlags(2);
            // If no app resolves the capture intent, nothing is inserted and nothing launches. The
            // call still returns Unit, and fileUri keeps its earlier value.
            if (intent.resolveActivity(webviewActivity.getPackageManager()) != null) {
                // The camera writes the photo to a new media store entry whose uri the activity keeps
                ContentValues values = new ContentValues();
                values.put("title", "temp.jpg");
                // One expression assigns the insert result to fileUri and uses it as the output
                // extra. ContentResolver.insert can return null, and then both are null.
                intent.putExtra("output",
                        webviewActivity.fileUri = webviewActivity.getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
                webviewActivity.startActivityForResult(intent, 2);
            }
            return Unit.INSTANCE;
        } else if (i == 1) {
            UiMessages.INSTANCE.showPermissionDeniedDialog((WebviewActivity) this.owner, UiMessages.PermissionDeniedReason.DENIED_PHOTO);
            return Unit.INSTANCE;
        } else if (i == 2) {
            WebviewActivity webviewActivity2 = (WebviewActivity) this.owner;
            // Opens the picker on the external images collection with request code 1.
            webviewActivity2.startActivityForResult(new Intent("android.intent.action.PICK",
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
