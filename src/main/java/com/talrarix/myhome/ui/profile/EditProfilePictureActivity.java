/*
 * Lets the user crop a chosen picture inside a circular overlay and upload the crop as their new
 * profile picture. onCreate loads the image and wires the save button to crop into a fixed JPEG
 * file in the cache directory. When the crop view reports the save complete, upload sends that
 * file and watches the returned resource. On success it stores the returned session user, sets
 * RESULT_OK and closes; on error it shows a snackbar and leaves the screen open for another try.
 */
package com.talrarix.myhome.ui.profile;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.steelkiwi.cropiwa.CropIwaView;
import com.steelkiwi.cropiwa.config.CropIwaSaveConfig;
import com.talrarix.myhome.data.model.user.SessionUser;
import com.talrarix.myhome.prod.R;

import java.io.File;

import app.data.network.Resource;
import app.profile.UserViewModel;
import app.rating.CircleCropShape;
import app.ui.base.LogoutAwareActivity;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;

/**
 * Crops the picture chosen on the profile (the "PROFILE_PIC_URI" extra, a URI, or else the "PROFILE_PIC_PATH" one) in
 * a circle and uploads it as the user's new profile picture; RESULT_OK once the server has it.
 */
public final class EditProfilePictureActivity extends LogoutAwareActivity {

    /**
     * Koin resolves the view model lazily; the only read is in upload, so it is first created once
     * a crop has been saved.
     */
    public final Lazy viewModel = LifecycleOwnerExtKt.viewModelByClass(this, Reflection.getOrCreateKotlinClass(UserViewModel.class), null, null, null, r.a.a.e.b.a);

    public EditProfilePictureActivity() {
        super(R.layout.activity_edit_profile_picture);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(getString(R.string.edit_profile_picture));
        // The back arrow finishes without calling setResult, so the caller gets the default
        // cancelled result.
        findViewById(R.id.iv_toolbar_back).setOnClickListener(view -> finish());
        CropIwaView cropView = findViewById(R.id.civ_edit_profile_picture);
        cropView.configureOverlay().setCropShape(new CircleCropShape(cropView.configureOverlay())).apply();
        String uri = getIntent().getStringExtra("PROFILE_PIC_URI");
        // The URI extra wins. Without it, the path extra is wrapped as a file URI, so both cases
        // end up as one string parsed for setImageUri.
        cropView.setImageUri(Uri.parse(uri != null ? uri : Uri.fromFile(new File(getIntent().getStringExtra("PROFILE_PIC_PATH"))).toString()));
        // Every save overwrites this same cache file, and upload reads it back, so only the latest
        // crop is sent.
        File cropped = new File(getCacheDir(), "profile_picture.jpg");
        cropView.setErrorListener(error -> showSnackbar(getString(R.string.error_profile_picture), cropView));
        // The saved URI passed to the listener is ignored; the upload uses the file that the
        // button's save config writes to.
        cropView.setCropSaveCompleteListener(saved -> upload(cropped, cropView));
        Button save = findViewById(R.id.b_edit_profile_picture_save);
        save.setOnClickListener(view -> cropView.crop(new CropIwaSaveConfig.Builder(Uri.fromFile(cropped)).setCompressFormat(Bitmap.CompressFormat.JPEG).build()));
    }

    /**
     * Sends the cropped file; the session keeps the user the server answers with.
     */
    private void upload(File cropped, View anchor) {
        UserViewModel userViewModel = (UserViewModel) viewModel.getValue();
        // The observer follows this activity's lifecycle. Loading states match neither branch and
        // change nothing on screen.
        userViewModel.userRepository.uploadAvatar(cropped).observe(this, resource -> {
            if (resource instanceof Resource.ResourceSuccess) {
                userViewModel.userRepository.saveSessionUser((SessionUser) ((Resource.ResourceSuccess) resource).data);
                setResult(RESULT_OK);
                finish();
            } else if (resource instanceof Resource.ResourceError) {
                showSnackbar(getString(R.string.error_profile_picture), anchor);
            }
        });
    }
}
