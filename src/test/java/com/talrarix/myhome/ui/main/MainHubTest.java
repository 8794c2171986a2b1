/*
 * Robolectric tests that start a local backend with AppRun.backend(), sign a user in with
 * AppRun.signIn and then build MainActivity to check its pages, wallet dialog, showcase, unread
 * badge, receipts list and the path of a tapped push. Each test pauses the Choreographer before
 * building an activity, then advances the main looper with AppRun.idle or polls with
 * AppRun.waitFor until the views reach the state it checks. The server field is shared with
 * tearDown, which stops whichever backend it holds last. The private helpers search view trees,
 * read list rows after binding them and pull the badge's text out by reflection.
 */
package com.talrarix.myhome.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.RemoteMessage;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import com.talrarix.myhome.MyHomeApplication;
import com.talrarix.myhome.data.service.FirebaseNotificationService;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.login.LoginActivityV2;
import com.talrarix.myhome.ui.splash.SplashActivity;
import com.talrarix.myhome.ui.about.AboutActivity;

import app.login.LoginSuccessAction;
import app.loyalty.cards.LoyaltyCardsDialog;
import app.ui.receipts.ReceiptFragmentArgs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.HashMap;
import java.util.Map;

import q.rorbin.badgeview.QBadgeView;

import app.testing.AppRun;
import backend.BackendServer;

/** J09: after sign-in, Main shows its four pages and the bottom navigation switches them; J10: the showcase, on first launch and from About;
 * J11: a tapped push; J24: the receipts tab; J51: the unread badge. */
@RunWith(RobolectricTestRunner.class)
public class MainHubTest {
    /**
     * Assigned at the start of every test so tearDown can stop it; receiptsTabRetriesAfterAnError
     * replaces it with a second backend after stopping the first.
     */
    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bottomNavigationSwitchesTheFourPages() throws Exception {
        server = AppRun.backend();
        AppRun.signIn("jdoe");
        // Set before the activity is built, as in every test here, so frame callbacks run only
        // when the test advances the main looper.
        ShadowChoreographer.setPaused(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AppRun.idle();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Four pages; the clicks below expect notifications at pager index 2 and adeo at index 3.
        assertEquals(4, pager.getAdapter().getCount());
        main.findViewById(R.id.navigation_notifications).performClick();
        AppRun.idle();
        assertEquals(2, pager.getCurrentItem());
        main.findViewById(R.id.navigation_adeo).performClick();
        AppRun.idle();
        assertEquals(3, pager.getCurrentItem());

        // J16: the bar's card item opens the wallet; once it is closed, the card button opens it again.
        main.findViewById(R.id.navigation_card).performClick();
        AppRun.idle();
        // The wallet dialog is found by the tag "MainActivity"; the check below needs a new
        // LoyaltyCardsDialog instance, not the dismissed one brought back.
        Fragment wallet = main.getSupportFragmentManager().findFragmentByTag("MainActivity");
        ((DialogFragment) wallet).dismiss();
        AppRun.idle();
        main.findViewById(R.id.iv_card).performClick();
        AppRun.idle();
        Fragment again = main.getSupportFragmentManager().findFragmentByTag("MainActivity");
        assertTrue(again instanceof LoyaltyCardsDialog && again != wallet);
        // Other brands opens the first brand of the wallet's other list on the discounts page.
        again.requireView().findViewById(R.id.v_other_brands_selector).performClick();
        AppRun.idle();
        // Pops the intent that the other-brands click started, so it cannot be confused with an
        // earlier one.
        Intent brand = shadowOf(main).getNextStartedActivity();
        // Direction and brand name are joined into one string, so a single assertion checks both,
        // for example "BRAND_DETAIL Weldom".
        assertEquals(MainActivitySub.Destination.BRAND_DETAIL + " Weldom", brand.getSerializableExtra("direction") + " "
                + app.brand.detail.BrandDetailFragmentArgs.fromBundle(brand.getBundleExtra("bundle")).getBrand().getName());

        // Runs the activity through pause, stop and destroy to check it reaches the destroyed
        // state after the wallet was opened twice.
        assertTrue(controller.pause().stop().destroy().get().isDestroyed());
    }

    /** J09: a user without a loyalty card lands on the discounts page. */
    @Test
    public void aUserWithoutCardLandsOnDiscounts() throws Exception {
        server = AppRun.backend();
        AppRun.signIn("nomarket");
        ShadowChoreographer.setPaused(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Page 1 is the discounts page, where a user without a card is expected to land.
        AppRun.waitFor(() -> pager.getCurrentItem() == 1);
    }

    @Test
    public void firstLaunchShowsTheShowcaseUntilItIsDismissed() throws Exception {
        server = AppRun.backend();
        AppRun.signIn("jdoe");
        ShadowChoreographer.setPaused(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A hundred idle rounds give the showcase time to appear, since the paused Choreographer
        // only moves when the looper is advanced.
        for (int i = 0; i < 100; i++) {
            AppRun.idle();
        }
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.svp_tutorial).getVisibility());
        ViewPager pages = main.findViewById(R.id.svp_tutorial).findViewById(R.id.vp_pager);
        // Jumping straight to the last tutorial page, without smooth scrolling, is what hides the
        // showcase and records it as seen.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
        for (int i = 0; i < 20; i++) {
            AppRun.idle();
        }
        assertEquals(android.view.View.GONE, main.findViewById(R.id.svp_tutorial).getVisibility());
        assertEquals(true, main.getNetworkStatus().isSeenTuto());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.rl_about_presentation).performClick();
        // The About screen's result intent is fed to Main by hand with request code 13, because
        // the two activities are built separately and not linked by a real result call.
        main.onActivityResult(13, Activity.RESULT_OK, shadowOf(about).getResultIntent());
        AppRun.idle();
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.svp_tutorial).getVisibility());
    }

    /** J51: the notifications tab shows the server's unread count; opening the page clears the badge and loads the list. */
    @Test
    public void unreadBadgeShowsTheCountUntilTheNotificationsPageOpens() throws Exception {
        server = AppRun.backend();
        AppRun.signIn("jdoe");
        ShadowChoreographer.setPaused(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationViewEx navigation = main.findViewById(R.id.navigation);
        // Index 3 of the bottom bar is the notifications item, checked just below; it differs from
        // the pager index 2 because the bar also holds the card item.
        QBadgeView badge = badge(navigation.getBottomNavigationItemView(3));
        AppRun.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals(R.id.navigation_notifications, navigation.getBottomNavigationItemView(3).getId());
        // The server's unread count for jdoe is 3.
        assertEquals("3", text(badge));

        main.findViewById(R.id.navigation_notifications).performClick();
        RecyclerView list = main.findViewById(R.id.rv_notifications_list);
        // Opening the page must both load the five notifications and hide the badge.
        AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        assertEquals(View.GONE, badge.getVisibility());
    }

    /** J24: Main's first tab lists jdoe's receipts under a row of bought products with their rating state; a receipt opens. */
    @Test
    public void receiptsTabListsReceiptsAndBoughtProducts() throws Exception {
        MainActivity main = receiptsTab("jdoe");
        RecyclerView rows = main.findViewById(R.id.rv_fragment_my_account_list_tickets);
        assertEquals(5, rows.getAdapter().getItemCount());
        // Row 0 holds the bought products list, so the first receipt is at adapter position 1; it
        // is expected to show the online-store label.
        assertEquals(main.getString(R.string.account_online), text(rows, 1, R.id.layout_list_tickets_store));
        RecyclerView products = rows.getChildAt(0).findViewById(R.id.rv_fragment_my_account_list_products);
        assertEquals(5, products.getAdapter().getItemCount());
        assertEquals("Cordless drill 18v", text(products, 3, R.id.tv_product_label));
        // Product 3 has no rating yet and shows the add-review button, while product 2 shows that
        // feedback was given.
        assertEquals(View.VISIBLE, products.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ll_horizontal_product_list_add_review_button).getVisibility());
        assertEquals("Garden hose 25 m", text(products, 2, R.id.tv_product_label));
        assertEquals(View.VISIBLE, products.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_feedback_given).getVisibility());

        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The receipt opens for a result, so it is read from the started-for-result queue rather
        // than the plain one.
        Intent receipt = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MainActivitySub.Direction.RECEIPT, receipt.getSerializableExtra("direction"));
        assertEquals(812, ReceiptFragmentArgs.fromBundle(receipt.getBundleExtra("bundle")).receipt.getNumber());
    }

    /** J24: a receipt without lines (pleroy's delivery) is listed all the same. */
    @Test
    public void receiptWithoutLinesIsListed() throws Exception {
        MainActivity main = receiptsTab("pleroy");
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rv_fragment_my_account_list_tickets)).getAdapter().getItemCount());
    }

    /** Main opened for the user, once its receipts tab lists rows. */
    private MainActivity receiptsTab(String ldap) throws Exception {
        server = AppRun.backend();
        AppRun.signIn(ldap);
        ShadowChoreographer.setPaused(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // More than one child means rows beyond the first have been laid out, not just the list
        // view itself.
        AppRun.waitFor(() -> main.findViewById(R.id.rv_fragment_my_account_list_tickets) != null
                && ((RecyclerView) main.findViewById(R.id.rv_fragment_my_account_list_tickets)).getChildCount() > 1);
        return main;
    }

    /** J24: with the server down the receipts page shows its error; retry, once it is back (a fresh one: sign in again), lists the receipts. */
    @Test
    public void receiptsTabRetriesAfterAnError() throws Exception {
        server = AppRun.backend();
        AppRun.signIn("jdoe");
        // Stopped after sign-in, so the session exists but the receipts request fails and the
        // error view with its retry button appears.
        server.stop();
        ShadowChoreographer.setPaused(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.waitFor(() -> main.findViewById(R.id.lv_receipts) != null
                && main.findViewById(R.id.lv_receipts).findViewById(R.id.b_retry).isShown());
        // A fresh backend does not know the earlier session, so the user signs in again before
        // retry.
        server = AppRun.backend();
        AppRun.signIn("jdoe");
        main.findViewById(R.id.lv_receipts).findViewById(R.id.b_retry).performClick();
        AppRun.waitFor(() -> ((RecyclerView) main.findViewById(R.id.rv_fragment_my_account_list_tickets)).getChildCount() > 1);
    }

    /**
     * J11: a tapped push for a review is carried through the splash and the login screen to the review. The login
     * screen's own run to its success is LoginJobsTest's; here its success action runs with the form left empty, as
     * after an automatic login. The type comes in capitals.
     */
    @Test
    public void tappedReviewPushEndsOnTheReview() throws Exception {
        server = AppRun.backend();
        MyHomeApplication app = (MyHomeApplication) RuntimeEnvironment.getApplication();
        // Marks the app as being in the background before the push arrives; the test then reads
        // the first posted notification.
        app.setInBackground(true);
        Map<String, String> data = new HashMap<>();
        data.put("title", "New comment");
        data.put("body", "Paul commented on your review.");
        data.put("notificationId", "n1");
        data.put("notificationType", "COMMENT");
        data.put("feedbackId", "fb3");
        data.put("imageType", "user");
        data.put("imageResource", "pleroy");
        Robolectric.buildService(FirebaseNotificationService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("myhome@gcm").setData(data).build());
        // The saved intent of the notification's content PendingIntent is what a tap would launch,
        // and it is handed to the splash screen.
        Intent tap = shadowOf(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0).contentIntent).getSavedIntent();
        ShadowChoreographer.setPaused(true);
        LoginActivityV2 login = (LoginActivityV2) AppRun.next(Robolectric.buildActivity(SplashActivity.class, tap).setup().get());
        // Waits until the login screen reports itself idle before checking that the password field
        // stayed empty.
        AppRun.waitFor(() -> login.isIdle);
        assertEquals("", ((TextView) login.findViewById(R.id.et_loginactivity_password)).getText().toString());
        // Runs the login success action directly with a freshly signed-in user, as after an
        // automatic login, instead of submitting the form.
        new LoginSuccessAction(AppRun.signIn("jdoe"), login).invoke();

        MainActivity main = (MainActivity) AppRun.next(login);
        // The chain goes splash to login to Main to the review screen, each found as the next
        // activity started by the one before.
        Activity review = AppRun.next(main);
        assertEquals(MainActivitySub.Destination.FEEDBACK_DETAIL, review.getIntent().getSerializableExtra("direction"));
        AppRun.waitFor(() -> shows(review.getWindow().getDecorView(), "The hose does not kink and the fittings are solid."));
        QBadgeView badge = badge(((BottomNavigationViewEx) main.findViewById(R.id.navigation)).getBottomNavigationItemView(3));
        // The badge is expected to read 2 here, one fewer than the 3 jdoe shows in the badge test.
        AppRun.waitFor(() -> "2".equals(text(badge)));
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given string
     * exactly; it stops at the first match.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static String text(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for positions that have no bound view, so
        // the list scrolls and idles before the lookup.
        list.scrollToPosition(position);
        AppRun.idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** The badge stand-in keeps its text only to draw it. */
    private static String text(QBadgeView badge) {
        try {
            // Reads the private field named text by reflection; a missing or unreadable field ends
            // the test with an IllegalStateException.
            java.lang.reflect.Field text = QBadgeView.class.getDeclaredField("text");
            text.setAccessible(true);
            return (String) text.get(badge);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Only direct children of the bar item are searched; the first QBadgeView found is returned,
     * or null when the item has none.
     */
    private static QBadgeView badge(ViewGroup item) {
        for (int i = 0; i < item.getChildCount(); i++) {
            if (item.getChildAt(i) instanceof QBadgeView) return (QBadgeView) item.getChildAt(i);
        }
        return null;
    }
}
