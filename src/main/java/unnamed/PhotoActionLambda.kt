package unnamed

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import app.rating.PicturePickerFragment.PictureSourceHandler
import app.utils.UiMessages
import app.utils.UiMessages.PermissionDeniedReason
import timber.log.Timber

// kind 0 takes a photo with the camera, 1 reports the denied photo permission, 2 picks an image from the gallery
class PhotoActionLambda(@JvmField val kind: Int, @JvmField val handlerRef: Any) : Function0<Unit> {
    /**
     * Every branch casts handlerRef to PictureSourceHandler, so any other object throws
     * ClassCastException; a kind other than 0, 1 or 2 throws NullPointerException.
     */
    override fun invoke() {
        when (this.kind) {
            0 -> {
                val picker = (this.handlerRef as PictureSourceHandler).picker
                try {
                    val capturePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // The capture is launched only when some activity can handle the intent,
                    // otherwise nothing happens; the !! throws when the picker has no activity,
                    // and the catch below handles that.
                    if (capturePhotoIntent.resolveActivity(picker.activity?.packageManager!!) != null) {
                        val actVals = ContentValues()
                        actVals.put(MediaStore.Images.Media.TITLE, "temp.jpg")
                        val activity = picker.activity
                        if (activity == null) {
                            return
                        }

                        // An image row is inserted first so the camera has a content Uri to write
                        // into; a null insert result becomes Uri.EMPTY.
                        val imageUri =
                            activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, actVals)
                                ?: Uri.EMPTY
                        // EXTRA_OUTPUT makes the camera write to this Uri, so the picker keeps it.
                        picker.capturedPhotoUri = imageUri
                        capturePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                        // Request code 2 separates this capture from the gallery pick, which uses
                        // 1.
                        picker.startActivityForResult(capturePhotoIntent, 2)
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                    // Exceptions here are logged and shown rather than propagated.
                    picker.showError(e)
                }
            }
            1 -> {
                // A null activity makes this cast throw.
                val activity = (this.handlerRef as PictureSourceHandler).fragment.activity as Activity
                UiMessages.showPermissionDeniedDialog(
                    activity,
                    PermissionDeniedReason.DENIED_PHOTO
                )
            }
            // Unlike the camera branch, a failure here is not caught.
            2 -> {
                (this.handlerRef as PictureSourceHandler).picker.startActivityForResult(
                    Intent(
                        "android.intent.action.PICK",
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    ), 1
                )
            }
            else -> throw NullPointerException()
        }
    }
}
