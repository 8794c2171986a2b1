/*
 * Forwards straight to LoginActivityV2 and closes itself, passing on the "notification" extra when
 * the launching intent carries one.
 */
package com.talrarix.myhome.ui.splash;

import org.jetbrains.anko.internals.AnkoInternals;
import android.content.Intent;
import android.os.Bundle;

import app.ui.base.BaseActivity;

import com.talrarix.myhome.ui.login.LoginActivityV2;

import kotlin.Pair;

public final class SplashActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = AnkoInternals.createIntent(this, LoginActivityV2.class, new Pair[0]);
        // The key is copied only when it is present, so the login screen receives no
        // "notification" extra at all otherwise.
        if (getIntent().getSerializableExtra("notification") != null) {
            intent.putExtra("notification", getIntent().getSerializableExtra("notification"));
        }
        startActivity(intent);
        // Finishing here removes the splash screen, so going back from the login screen does not
        // return to it.
        finish();
    }
}
