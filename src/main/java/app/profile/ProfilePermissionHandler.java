/*
 * Acts on the media source picked for the profile photo. It requests runtime permissions through
 * Dexter for the profile activity and passes the outcome to a listener built with a
 * ProfileImageAction. The camera source asks for camera access plus storage read and write
 * together, the gallery source asks for storage read alone, and any other source does nothing.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;
import com.talrarix.myhome.ui.profile.ProfileActivity;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterBuilder;

import app.utils.GalleryPermissionListener;
import app.utils.PhotoPermissionListener;
import app.rating.MediaChooserDialog.MediaSource;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


import unnamed.EmptyAction;
import unnamed.ProfileImageAction;

public final class ProfilePermissionHandler extends Lambda<Unit> implements Function1<MediaSource, Unit> {
    public final ProfileActivity activity;

    @Override
    public Unit invoke(MediaSource obj) {
        MediaSource mediaSource = obj;
        ProfileImageAction profileImageAction;
        if (mediaSource != null) {
            // Branches on the enum ordinal, so reordering MediaSource's constants changes which
            // request a source makes: 0 is the camera path, 1 the gallery path.
            int ordinal = mediaSource.ordinal();
            if (ordinal == 0) {
                // Codes 0 and 2 pick the ProfileImageAction variant for the camera and the gallery
                // path respectively; that action is handed to the permission listener.
                ProfileImageAction captureAction = new ProfileImageAction(0, this);
                new ProfileImageAction(1, this);
                // The camera listener also receives EmptyAction.FIRST, which the gallery listener
                // doesn't take.
                EmptyAction emptyAction = EmptyAction.FIRST;
                ProfileActivity profileActivity = this.activity;
                if (profileActivity != null) {
                    // Requested together, so Dexter reports on all three at once to the
                    // multi-permission listener.
                    String[] strArr = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                    DexterBuilder.Permission withActivity = Dexter.withActivity(profileActivity);
                    withActivity.withPermissions(strArr.length > 0 ? ArraysKt.asList(strArr) : EmptyList.INSTANCE).withListener(new PhotoPermissionListener(captureAction, profileActivity, emptyAction)).check();
                } else {
                    Intrinsics.checkNotNullParameter(null, "activity");
                    throw null;
                }
            } else if (ordinal == 1) {
                profileImageAction = new ProfileImageAction(2, this);
                ProfileActivity profileActivity2 = this.activity;
                if (profileActivity2 != null) {
                    Dexter.withActivity(profileActivity2).withPermission("android.permission.READ_EXTERNAL_STORAGE").withListener(new GalleryPermissionListener(profileImageAction, profileActivity2)).check();
                } else {
                    Intrinsics.checkNotNullParameter(null, "activity");
                    throw null;
                }
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        return Unit.INSTANCE;
    }

    public ProfilePermissionHandler(ProfileActivity profileActivity) {
        super(1);
        this.activity = profileActivity;
    }
}
