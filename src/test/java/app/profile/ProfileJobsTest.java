package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static app.testing.AppRun.get;
import static app.testing.AppRun.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.myhome.data.model.loyalty.ContactTeamIntentOrigin;
import com.talrarix.myhome.data.model.user.SessionUser;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.about.AboutActivity;
import com.talrarix.myhome.ui.faq.FAQActivity;
import com.talrarix.myhome.ui.interests.InterestsActivity;
import com.talrarix.myhome.ui.main.MainActivity;
import com.talrarix.myhome.ui.main.MainActivitySub;
import com.talrarix.myhome.ui.profile.EditProfilePictureActivity;
import com.talrarix.myhome.ui.profile.ProfileActivity;
import com.talrarix.myhome.ui.tnc.TncActivity;
import com.talrarix.myhome.ui.webview.WebviewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.testing.AppRun;
import backend.BackendServer;

/** The profile, interests, about, FAQ, contact and web page jobs (J40-J46, J48), signed in as jdoe on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    private static BackendServer server;
    private SessionUser me;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRun.backend();
    }

    @Before
    public void signIn() throws Exception {
        me = AppRun.signIn("jdoe");
    }

    /** J40: my profile, opened from the picture in Main's toolbar, shows my name, role and store, the counters of the stats call and my interests; Paul's, his.
     * After a new picture (J41), Main's toolbar shows it. */
    @Test
    public void profileShowsUserStatsAndInterests() throws Exception {
        ShadowChoreographer.setPaused(true);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.toolbar_user_picture) != null);
        main.findViewById(R.id.toolbar_user_picture).performClick();
        ProfileActivity profile = (ProfileActivity) AppRun.next(main);
        waitFor(() -> ((RecyclerView) profile.findViewById(R.id.rv_profile_interests)).getAdapter() != null);
        assertEquals("John Doe", text(profile, R.id.tv_profile_name));
        assertEquals("Sales Advisor", text(profile, R.id.tv_profile_role));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.ll_ambassador).getVisibility());
        assertEquals(me.getInterests().size(), ((RecyclerView) profile.findViewById(R.id.rv_profile_interests)).getAdapter().getItemCount());

        // J41 from here: once a new picture is uploaded and the profile answers, Main's toolbar picture follows the reloaded user.
        android.graphics.drawable.Drawable before = ((android.widget.ImageView) main.findViewById(R.id.toolbar_user_picture)).getDrawable();
        File picture = new File(System.getProperty("java.io.tmpdir"), "profile-main.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        java.util.List<Object> upload = new java.util.ArrayList<>();
        get(app.data.repository.SessionRepository.class).uploadAvatar(picture).observeForever(upload::add);
        waitFor(() -> !upload.isEmpty() && upload.get(upload.size() - 1) instanceof app.data.network.Resource.ResourceSuccess);
        profile.onActivityResult(3, Activity.RESULT_OK, null);
        ((MainActivity) main).onActivityResult(9, Activity.RESULT_OK, shadowOf(profile).getResultIntent());
        waitFor(() -> ((android.widget.ImageView) main.findViewById(R.id.toolbar_user_picture)).getDrawable() != before);
        waitFor(() -> "1".equals(((TextView) profile.findViewById(R.id.cv_profile_stats_reviews).findViewById(R.id.tv_counter_total)).getText().toString()));

        java.util.List<Object> review = new java.util.ArrayList<>();
        get(app.data.repository.FeedbackRepository.class).getFeedbackDetail("fb2").observeForever(review::add);
        waitFor(() -> !review.isEmpty() && review.get(review.size() - 1) instanceof app.data.network.Resource.ResourceSuccess);
        ProfileActivity paul = Robolectric.buildActivity(ProfileActivity.class, new Intent().putExtra("USER", (android.os.Parcelable)
                ((com.talrarix.myhome.data.model.feedback.Feedback) ((app.data.network.Resource.ResourceSuccess<?>) review.get(review.size() - 1)).data).getUser())).setup().get();
        waitFor(() -> ((RecyclerView) paul.findViewById(R.id.rv_profile_interests)).getAdapter() != null);
        assertEquals(1, ((RecyclerView) paul.findViewById(R.id.rv_profile_interests)).getAdapter().getItemCount());
    }

    /** J41: a picture is cropped and uploaded; the screen answers RESULT_OK once the server has it. A camera picture
     * reaches the crop screen by its URI. */
    @Test
    public void newPictureIsCroppedAndUploaded() throws Exception {
        File picture = new File(System.getProperty("java.io.tmpdir"), "profile-test.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EditProfilePictureActivity edit = Robolectric.buildActivity(EditProfilePictureActivity.class,
                new Intent().putExtra("PROFILE_PIC_URI", Uri.fromFile(picture).toString())).setup().get();
        edit.findViewById(R.id.b_edit_profile_picture_save).performClick();
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertFalse(get(app.data.zalnebex.SearchFilters.class).user.isDefaultPicture());

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra("USER", (android.os.Parcelable) me)).setup().get();
        File taken = new File(profile.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "JPEG_taken.jpg");
        java.nio.file.Files.copy(picture.toPath(), taken.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        profile.mCapturedImagePath = androidx.core.content.FileProvider.getUriForFile(profile, "com.talrarix.myhome.prod", taken).toString();
        profile.onActivityResult(2, Activity.RESULT_OK, null);
        assertEquals(profile.mCapturedImagePath, shadowOf(profile).getNextStartedActivity().getStringExtra("PROFILE_PIC_URI"));
    }

    /** J42: choosing one more interest and confirming saves the selection on the server. */
    @Test
    public void interestsAreChosenAndSaved() throws Exception {
        InterestsActivity interests = Robolectric.buildActivity(InterestsActivity.class).setup().get();
        GridView grid = interests.findViewById(R.id.gv_interests);
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 4);
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        interests.findViewById(R.id.b_activity_interests_confirm).performClick();
        waitFor(interests::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(interests).getResultCode());
        java.util.List<Object> saved = new java.util.ArrayList<>();
        get(app.data.repository.InterestsRepository.class).getUserInterests("jdoe").observeForever(saved::add);
        waitFor(() -> saved.get(saved.size() - 1) instanceof app.data.network.Resource.ResourceSuccess);
        assertTrue(((com.talrarix.myhome.data.model.communities.UserInterests)
                ((app.data.network.Resource.ResourceSuccess<?>) saved.get(saved.size() - 1)).data).getIds().contains("decoration"));
    }

    /** J43 and J46: the ambassador page writes to the team with the ambassador subject, FAQ with the card's. */
    @Test
    public void ambassadorAndFaqContactTheTeam() throws Exception {
        Intent sub = new Intent().putExtra("direction", MainActivitySub.Destination.AMBASSADOR).putExtra("bundle", new android.os.Bundle());
        MainActivitySub host = Robolectric.buildActivity(MainActivitySub.class, sub).setup().get();
        waitFor(() -> host.findViewById(R.id.tv_ambassador_email) != null);
        host.findViewById(R.id.tv_ambassador_email).performClick();
        assertEquals("Contact us - Ambassador", mailSubject(shadowOf(host).getNextStartedActivity()));

        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class, new Intent()
                .putExtra("INTENT_EXTRA_ORIGIN", new ContactTeamIntentOrigin.CreateCard("Brico"))).setup().get();
        faq.findViewById(R.id.b_faq_contact).performClick();
        assertEquals("Contact us - Brico", mailSubject(shadowOf(faq).getNextStartedActivity()));
    }

    /** J44: about shows the version and opens the terms in the read-only terms screen. */
    @Test
    public void aboutShowsVersionAndOpensTerms() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Version 3.6.8 (221)", text(about, R.id.tv_about_appname));
        about.findViewById(R.id.rl_about_tou).performClick();
        Intent terms = shadowOf(about).getNextStartedActivity();
        assertEquals(TncActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("com.talrarix.myhome.TOS", terms.getStringExtra("com.talrarix.myhome.TncActivity.INTENT_KEY"));
    }

    /** J45: the FAQ page is the user's faqUrl; J48: a web page opens in-app with its title. */
    @Test
    public void faqAndWebPagesLoadInApp() {
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class).setup().get();
        assertEquals(server.url() + "pages/faq", shadowOf((WebView) faq.findViewById(R.id.wv_faq)).getLastLoadedUrl());
        assertEquals(View.GONE, faq.findViewById(R.id.b_faq_contact).getVisibility());

        WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class, new Intent()
                .putExtra("url", server.url() + "pages/credits").putExtra("title", "Credits")).setup().get();
        assertEquals(server.url() + "pages/credits", shadowOf((WebView) web.findViewById(R.id.wv_webview_content)).getLastLoadedUrl());
        assertEquals("Credits", text(web, R.id.tv_toolbar_title));

        // A page's file request answered by a gallery result without data gets an empty answer.
        List<Uri[]> answers = new ArrayList<>();
        WebView page = web.findViewById(R.id.wv_webview_content);
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, answers::add, null);
        web.onActivityResult(1, Activity.RESULT_OK, new Intent());
        assertEquals(0, answers.get(0).length);
    }

    private static String mailSubject(Intent chooser) {
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(mail);
        assertEquals("mailto:", mail.getDataString());
        return mail.getStringExtra(Intent.EXTRA_SUBJECT);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

}
