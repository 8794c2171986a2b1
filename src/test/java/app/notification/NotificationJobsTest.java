/*
 * Tests push handling, the notification list and the unread count under Robolectric against one
 * BackendServer. That server is started once for the class and shared by its tests, with the test
 * user signed in again before each test. The push test passes RemoteMessages straight to
 * FirebaseNotificationService. It checks the results through the shadow NotificationManager and a
 * LocalBroadcastManager receiver. The list test hosts NotificationsFragment in a bare
 * FragmentActivity and reads the unread count from NotificationRepository before and after a tap.
 * Because the server is shared, a notification marked read in one test stays read for later tests
 * in the class.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static app.testing.AppRun.get;
import static app.testing.AppRun.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.talrarix.myhome.MyHomeApplication;
import com.talrarix.myhome.data.service.FirebaseNotificationService;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.main.MainActivitySub;
import com.talrarix.myhome.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.data.network.Resource;
import app.data.repository.NotificationRepository;
import app.notification.list.NotificationsFragment;
import app.testing.AppRun;
import backend.BackendServer;

/** Pushes, the notification centre and the unread count (J49-J51), signed in as jdoe on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRun.backend();
    }

    @Before
    public void signIn() throws Exception {
        AppRun.signIn("jdoe");
    }

    /**
     * J49: a push to a process that has shown no screen yet shows, with no image too, and its tap opens the app; in
     * the foreground a push refreshes the open screens.
     */
    @Test
    public void pushRefreshesOrNotifies() throws Exception {
        // Cast to MyHomeApplication so the test can call setInBackground later.
        MyHomeApplication app = (MyHomeApplication) RuntimeEnvironment.getApplication();
        List<Intent> broadcasts = new ArrayList<>();
        // Records every local broadcast with the notification action, so the test can count how
        // many times the service refreshed open screens.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter("com.talrarix.myhome.broadcast.notification"));
        Map<String, String> data = new HashMap<>();
        data.put("title", "New like");
        data.put("body", "Marie liked your review.");
        data.put("notificationType", "like");
        data.put("feedbackId", "fb3");
        // buildService(...).create() runs the service's onCreate before messages are passed to it.
        FirebaseNotificationService service = Robolectric.buildService(FirebaseNotificationService.class).create().get();

        // No screen has been shown yet in this test, so this message must end up in the system
        // tray as exactly one notification.
        service.onMessageReceived(new RemoteMessage.Builder("myhome@gcm").setData(data).build());
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Marie liked your review.", shadowOf(shown.get(0)).getContentText().toString());
        // The shadow PendingIntent exposes the intent it wraps, which must target SplashActivity.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        // The message data travels as a serializable map in the "notification" extra; for example,
        // feedbackId "fb3" must come back unchanged.
        assertEquals("fb3", ((Map<?, ?>) tap.getSerializableExtra("notification")).get("feedbackId"));

        // Once the app is in the foreground, the same message must produce a local broadcast.
        // Waiting for exactly one broadcast also shows that the first message sent none.
        app.setInBackground(false);
        service.onMessageReceived(new RemoteMessage.Builder("myhome@gcm").setData(data).build());
        waitFor(() -> broadcasts.size() == 1);
    }

    /**
     * J50 and J51: the centre lists the server's notifications under a header; a tap opens the review and marks it
     * read, which lowers the unread count; with notifications off the banner leads to the system settings.
     */
    @Test
    public void centreListsOpensAndMarksRead() throws Exception {
        // The count of 3 before the list opens is the baseline that the tap later lowers to 2.
        assertEquals(3, unreadCount());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NotificationsFragment fragment = new NotificationsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Sets the change flag in the shared view model, which the test relies on to make the
        // fragment load the list.
        fragment.getSharedViewModel().notificationsChanged.setValue(true);
        RecyclerView list = host.findViewById(R.id.rv_notifications_list);
        // Five items are expected, the header row plus the notifications. More than one bound
        // child is needed so that rows 0 and 1 can be read.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5 && list.getChildCount() > 1);
        assertEquals(host.getString(R.string.notifications_all), text(list.getChildAt(0), R.id.tv_header_title));
        assertEquals("New comment", text(list.getChildAt(1), R.id.tv_notification_title));

        list.getChildAt(1).performClick();
        Intent review = shadowOf(host).getNextStartedActivity();
        assertEquals(MainActivitySub.class.getName(), review.getComponent().getClassName());
        assertEquals(MainActivitySub.Destination.FEEDBACK_DETAIL, review.getSerializableExtra("direction"));
        // Polls up to 40 times with 50 ms sleeps (about 2 s) until the count reaches 2, since
        // marking the notification read completes asynchronously.
        for (int i = 0; i < 40 && unreadCount() != 2; i++) Thread.sleep(50);
        assertEquals(2, unreadCount());

        fragment.getSharedViewModel().notificationsEnabled.setValue(false);
        // The banner must be visible right after the flag turns false, without waiting.
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_notifications_deactivated).getVisibility());
        host.findViewById(R.id.tv_notifications_deactivated_button).performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(host).getNextStartedActivity().getAction());
    }

    /**
     * Adds a new observer on each call and keeps every emission. It waits until the latest one is
     * not loading, then returns its data.
     */
    private static int unreadCount() throws InterruptedException {
        List<Resource<Integer>> counts = new ArrayList<>();
        get(NotificationRepository.class).getUnreadCount().observeForever(counts::add);
        waitFor(() -> !counts.isEmpty() && !(counts.get(counts.size() - 1) instanceof Resource.LoadingState));
        // The cast assumes the final state is a success; an error state throws ClassCastException
        // and fails the test.
        return ((Resource.ResourceSuccess<Integer>) counts.get(counts.size() - 1)).data;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

}
