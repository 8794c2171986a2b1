package app.rating;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.session.AnalyticsTracker;
import app.ui.base.BaseNavFragment;
import app.utils.GalleryPermissionListener;
import app.utils.PhotoPermissionListener;

import com.karumi.dexter.Dexter;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.globals.ButtonAddPicture;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import unnamed.EmptyCallback;
import unnamed.PhotoActionLambda;

/**
 * Base of the forms that take up to three pictures (review form, announce forms): the buttons
 * ib_pic_one/two/three each open the media chooser (camera, gallery, remove); the picture taken or
 * picked is shown on the button and kept as JPEG for {@link #getCompressedPictures()}.
 */
public abstract class PicturePickerFragment extends BaseNavFragment {
    /** The three picture slots, in slot order. */
    public ButtonAddPicture[] pictureButtons;
    /** The slot whose chooser is open or was used last. */
    public ButtonAddPicture selectedButton;
    /** Where the camera writes the photo it takes (see PhotoActionLambda). */
    public Uri capturedPhotoUri;

    public PicturePickerFragment(int layoutId) {
        super(layoutId);
    }

    /** Looks a view of the form up by id. */
    public abstract View findButton(int id);

    public final AnalyticsTracker getAnalyticsTracker() {
        return getUserSession();
    }

    public final Context fragmentContext() {
        return getContextOrThrow();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.pictureButtons = new ButtonAddPicture[]{(ButtonAddPicture) view.findViewById(R.id.ib_pic_one),
                (ButtonAddPicture) view.findViewById(R.id.ib_pic_two), (ButtonAddPicture) view.findViewById(R.id.ib_pic_three)};
        for (final ButtonAddPicture button : this.pictureButtons) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    PicturePickerFragment.this.selectedButton = button;
                    MediaChooserDialog dialog = new MediaChooserDialog();
                    // Only a slot that holds a picture offers to remove it.
                    dialog.removeEnabled = button.hasPicture();
                    dialog.onSourceSelected = new PictureSourceHandler(PicturePickerFragment.this, PicturePickerFragment.this);
                    dialog.show(getChildFragmentManager(), "media_chooser");
                }
            });
        }
    }

    /** Empties the selected slot. */
    public void clearSelection() {
        this.selectedButton.clear();
    }

    /**
     * Request code 1 is a gallery pick (the picture is the result's data), 2 a photo taken with the
     * camera (written to {@link #capturedPhotoUri}).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || this.selectedButton == null) {
            return;
        }
        Uri uri = requestCode == 1 ? (data != null ? data.getData() : null) : requestCode == 2 ? this.capturedPhotoUri : null;
        if (uri == null) {
            return;
        }
        try (InputStream stream = requireContext().getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            if (bitmap != null) {
                this.selectedButton.setImage(bitmap);
            }
        } catch (Exception e) {
            showError(e);
        }
    }

    /** The pictures of the filled slots as (slot number 1 to 3, JPEG bytes). */
    public final List<Pair<Integer, byte[]>> getCompressedPictures() {
        List<Pair<Integer, byte[]>> pictures = new ArrayList<>();
        if (this.pictureButtons != null) {
            for (int i = 0; i < this.pictureButtons.length; i++) {
                byte[] bytes = this.pictureButtons[i].imageBytes;
                if (bytes != null) {
                    pictures.add(new Pair<>(i + 1, bytes));
                }
            }
        }
        return pictures;
    }

    /**
     * Acts on the source picked in the media chooser: the camera (after the camera and storage
     * permissions), the gallery (after the storage permission) or removing the slot's picture.
     */
    public static final class PictureSourceHandler extends Lambda<Unit> implements Function1<MediaChooserDialog.MediaSource, Unit> {
        public final PicturePickerFragment picker;
        public final Fragment fragment;

        public PictureSourceHandler(PicturePickerFragment picker, Fragment fragment) {
            super(1);
            this.picker = picker;
            this.fragment = fragment;
        }

        public final Activity getActivity() {
            return this.fragment.getActivity();
        }

        @Override
        public Unit invoke(MediaChooserDialog.MediaSource source) {
            Activity activity = this.fragment.requireActivity();
            switch (source) {
                case CAMERA:
                    Dexter.withActivity(activity)
                            .withPermissions(Arrays.asList(Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
                            .withListener(new PhotoPermissionListener(new PhotoActionLambda(0, this), activity, EmptyCallback.FIRST))
                            .check();
                    break;
                case GALLERY:
                    Dexter.withActivity(activity)
                            .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .withListener(new GalleryPermissionListener(new PhotoActionLambda(2, this), activity))
                            .check();
                    break;
                case REMOVE:
                    this.picker.clearSelection();
                    break;
                default:
                    break;
            }
            return Unit.INSTANCE;
        }
    }
}
