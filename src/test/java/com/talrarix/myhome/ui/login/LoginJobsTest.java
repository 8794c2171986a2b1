package com.talrarix.myhome.ui.login;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.talrarix.myhome.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.testing.AppRun;
import backend.BackendServer;

/** J02: from the launcher to the distribution gate of the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private BackendServer server;

    @After
    public void tearDown() {
        System.clearProperty("backend.android.enabled");
        server.stop();
    }

    private LoginActivityV2 openLogin() {
        Activity login = AppRun.next(AppRun.launch(SplashActivity.class, null));
        AppRun.settle(2000);
        return (LoginActivityV2) login;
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
}
