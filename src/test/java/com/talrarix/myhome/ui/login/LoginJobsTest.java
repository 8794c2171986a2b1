package com.talrarix.myhome.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.iid.InstanceIdResult;
import com.talrarix.myhome.data.model.user.OAuthToken;
import com.talrarix.myhome.data.model.user.SessionUser;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.main.MainActivity;
import com.talrarix.myhome.ui.profile.ProfileActivity;
import com.talrarix.myhome.ui.splash.SplashActivity;
import com.talrarix.myhome.ui.tnc.TncActivity;

import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

import app.data.network.Resource;
import app.login.MainViewModel;
import app.login.PushTokenListener;
import app.session.SessionManager;
import app.session.storage.PreferencesStore;
import app.testing.AppRun;
import backend.BackendServer;

/** J02-J08: from the launcher through the distribution gate, the login screen, the terms and the end of a session. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        System.clearProperty("backend.android.enabled");
        System.clearProperty("backend.android.minimumVersion");
        System.clearProperty("backend.tokenTtlSeconds");
        server.stop();
    }

    private LoginActivityV2 openLogin() {
        Activity login = AppRun.next(AppRun.launch(SplashActivity.class, null));
        frames(login, 3000);
        return (LoginActivityV2) login;
    }

    /**
     * Lets time pass as on a phone: the main looper runs and each frame draws the window. MotionLayout moves between
     * its states while it draws, which Robolectric's legacy graphics never does by itself.
     */
    private static void frames(Activity screen, int millis) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int done = 0; done < millis; done += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            screen.getWindow().getDecorView().draw(canvas);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Waits until the screen's login request is answered: frames pass for the first 600 ms, then the clock is held.
     * Robolectric's ValueAnimator plays an endless repeat count as one repeat, so the loading bubbles, which end on
     * the first repeat after the answer, would stop before a late answer that a phone's endless bubbles wait for.
     */
    private static void answer(LoginActivityV2 login) throws InterruptedException {
        MainViewModel model = new ViewModelProvider(login).get(MainViewModel.class);
        for (int i = 0; i < 500 && (model.userBrandsState.getValue() == null
                || model.userBrandsState.getValue() instanceof Resource.LoadingState); i++) {
            if (i < 12) {
                frames(login, 50);
            } else {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        }
    }

    /** Fills the form, logs in, and gives back the snackbar's text shown just after the answer, or null. */
    private static String submit(LoginActivityV2 login, String ldap, String password) throws InterruptedException {
        frames(login, 500);
        ((TextView) login.findViewById(R.id.et_ldap)).setText(ldap);
        ((TextView) login.findViewById(R.id.et_loginactivity_password)).setText(password);
        login.findViewById(R.id.b_login).performClick();
        answer(login);
        frames(login, 200);
        TextView snackbar = login.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        String shown = snackbar == null ? null : snackbar.getText().toString();
        frames(login, 3500);
        return shown;
    }

    private static int state(LoginActivityV2 login) {
        return ((MotionLayout) login.findViewById(R.id.ml_login)).getCurrentState();
    }

    @Test
    public void maintenanceBlocksTheApp() {
        System.setProperty("backend.android.enabled", "false");
        server = AppRun.backend();
        LoginActivityV2 login = openLogin();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle(100);
        assertTrue(login.isFinishing());
    }

    /** J02: below the minimum version the welcome shows under the update dialog, whose button opens the store page. */
    @Test
    public void tooOldVersionSendsToTheStore() {
        System.setProperty("backend.android.minimumVersion", "3.10.0");
        server = AppRun.backend();
        LoginActivityV2 login = openLogin();
        assertEquals(R.id.login_welcome_post, state(login));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle(100);
        assertEquals(Intent.ACTION_VIEW, AppRun.started(login).getAction());
        assertTrue(login.isFinishing());
    }

    /** J03: with no store here the update check fails; the screen prompts for nothing and reaches its welcome. */
    @Test
    public void failedUpdateCheckLeavesTheWelcome() {
        server = AppRun.backend();
        LoginActivityV2 login = openLogin();
        assertNull(AppRun.get(PreferencesStore.class).getUpdateVersionPrompt());
        assertEquals(R.id.login_welcome_post, state(login));
    }

    /** J04 and J06: the form logs jdoe in, the push token rides in the Device body, the welcome names him, Main opens. */
    @Test
    public void loginSendsThePushTokenWelcomesAndOpensMain() throws Exception {
        server = AppRun.backend();
        LoginActivityV2 login = openLogin();
        new PushTokenListener(new ViewModelProvider(login).get(MainViewModel.class)).onSuccess(new InstanceIdResult() {
            public String getId() {
                return "instance-1";
            }

            public String getToken() {
                return "push-token-1";
            }
        });
        login.findViewById(R.id.b_connect).performClick();

        assertNull(submit(login, "jdoe", "secret"));

        assertEquals("push-token-1", ((Map<?, ?>) server.user("jdoe").get("device")).get("notificationToken"));
        assertEquals(login.getString(R.string.login_activity_hello) + "\nJohn",
                ((TextView) login.findViewById(R.id.tv_welcome)).getText().toString());
        assertEquals(MainActivity.class.getName(), AppRun.started(login).getComponent().getClassName());
    }

    /** J04: wrong password (401) and a locked account (423) are told in a snackbar; forbidden (422) shows its page. */
    @Test
    public void refusedLoginsShowTheirMessages() throws Exception {
        server = AppRun.backend();
        LoginActivityV2 login = openLogin();
        login.findViewById(R.id.b_connect).performClick();

        assertEquals(login.getString(R.string.error_wrong_credentials), submit(login, "jdoe", "wrong"));
        assertEquals(R.id.login_form, state(login));
        assertEquals(login.getString(R.string.error_account_locked), submit(login, "locked", "secret"));
        submit(login, "forbidden", "secret");

        assertEquals(R.id.login_forbidden, state(login));
        assertTrue(((TextView) login.findViewById(R.id.tv_forbidden)).getText().toString().startsWith("Your business unit"));
        assertNull(AppRun.started(login));
    }

    /** J05: with a stored session the screen logs in by itself, opens Main without the form and leaves. */
    @Test
    public void storedSessionSkipsTheForm() throws Exception {
        server = AppRun.backend();
        AppRun.signIn("jdoe");
        Intent toLogin = AppRun.started(AppRun.launch(SplashActivity.class, null));
        LoginActivityV2 login = Robolectric.buildActivity(LoginActivityV2.class, toLogin).setup().get();
        answer(login);
        frames(login, 3500);

        assertEquals("", ((TextView) login.findViewById(R.id.et_loginactivity_password)).getText().toString());
        assertEquals(MainActivity.class.getName(), AppRun.started(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    /** J07: a user without terms approval is shown the terms; accepting saves the date and opens Main. */
    @Test
    public void newUserAcceptsTheTerms() throws Exception {
        server = AppRun.backend();
        LoginActivityV2 login = openLogin();
        login.findViewById(R.id.b_connect).performClick();
        submit(login, "newbie", "secret");
        Activity terms = AppRun.next(login);
        assertTrue(terms instanceof TncActivity);

        terms.findViewById(R.id.b_accept).performClick();
        AppRun.waitFor(() -> server.user("newbie").get("dateTouApproval") != null);
        AppRun.settle(300);

        assertEquals(MainActivity.class.getName(), AppRun.started(terms).getComponent().getClassName());
    }

    /** J08: a refused token refresh, and the profile's logout button, end the session and bring the login screen back. */
    @Test
    public void refusedRefreshOrLogoutBringsLoginBack() throws Exception {
        System.setProperty("backend.tokenTtlSeconds", "1");
        server = AppRun.backend();
        AppRun.signIn("jdoe");
        SessionManager sessions = AppRun.get(SessionManager.class);
        Thread.sleep(1500);
        sessions.saveToken(new OAuthToken(sessions.getToken().getAccessToken(), "revoked"));

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.waitFor(main::isFinishing);

        assertNull(sessions.getToken());
        Intent back = AppRun.started(main);
        assertEquals(LoginActivityV2.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        SessionUser me = AppRun.signIn("jdoe");
        // Paused and resumed (covered by another window) before the logout.
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, new Intent().putExtra("USER", (Parcelable) me)).setup().pause().resume().get();
        profile.findViewById(R.id.rl_profile_button_logout).performClick();
        AppRun.waitFor(profile::isFinishing);
        assertNull(sessions.getToken());
        assertEquals(LoginActivityV2.class.getName(), AppRun.started(profile).getComponent().getClassName());
    }
}
