package com.talrarix.myhome.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.about.AboutActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import app.testing.AppRun;
import backend.BackendServer;

/** J09: after sign-in, Main shows its four pages and the bottom navigation switches them; J10: the showcase, on first launch and from About. */
@RunWith(RobolectricTestRunner.class)
public class MainHubTest {
    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bottomNavigationSwitchesTheFourPages() throws Exception {
        server = AppRun.backend();
        AppRun.signIn("jdoe");
        ShadowChoreographer.setPaused(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.idle();
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        main.findViewById(R.id.navigation_notifications).performClick();
        AppRun.idle();
        assertEquals(2, pager.getCurrentItem());
        main.findViewById(R.id.navigation_adeo).performClick();
        AppRun.idle();
        assertEquals(3, pager.getCurrentItem());
    }

    /** J09: a user without a loyalty card lands on the discounts page. */
    @Test
    public void aUserWithoutCardLandsOnDiscounts() throws Exception {
        server = AppRun.backend();
        AppRun.signIn("nomarket");
        ShadowChoreographer.setPaused(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        AppRun.waitFor(() -> pager.getCurrentItem() == 1);
    }

    @Test
    public void firstLaunchShowsTheShowcaseUntilItIsDismissed() throws Exception {
        server = AppRun.backend();
        AppRun.signIn("jdoe");
        ShadowChoreographer.setPaused(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 100; i++) {
            AppRun.idle();
        }
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.svp_tutorial).getVisibility());
        ViewPager pages = main.findViewById(R.id.svp_tutorial).findViewById(R.id.vp_pager);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
        for (int i = 0; i < 20; i++) {
            AppRun.idle();
        }
        assertEquals(android.view.View.GONE, main.findViewById(R.id.svp_tutorial).getVisibility());
        assertEquals(true, main.getNetworkStatus().isSeenTuto());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.rl_about_presentation).performClick();
        main.onActivityResult(13, Activity.RESULT_OK, shadowOf(about).getResultIntent());
        AppRun.idle();
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.svp_tutorial).getVisibility());
    }
}
