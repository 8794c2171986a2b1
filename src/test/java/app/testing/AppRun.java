package app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.Robolectric;

import backend.BackendServer;

/**
 * Runs the app as the phone would for the job tests: the backend stand-in on a free loopback port (the setting
 * myhome.backend points the app at it), the launcher intent, and the activities the screens start in turn.
 */
public final class AppRun {
    private AppRun() {
    }

    /** Starts a fresh backend stand-in and points the app at it; the app's network objects are built on first use. */
    public static BackendServer backend() {
        BackendServer server = BackendServer.start(0);
        System.setProperty("myhome.backend", server.url());
        return server;
    }

    /** Lets the calls on the stand-in finish and the main thread run what they post, animations included. */
    public static void settle(int millis) {
        for (int done = 0; done < millis; done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The launcher activity of the manifest, started from the launcher intent. */
    public static Activity launch(Class<? extends Activity> launcher, Intent extras) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        if (extras != null) {
            intent.putExtras(extras);
        }
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        settle(300);
        return activity;
    }

    /** The intent the activity started last, or null. */
    public static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Opens, as the system would, the activity that {@code from} started; null when it started none. */
    public static Activity next(Activity from) {
        Intent intent = started(from);
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> target = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(target, intent).setup().get();
            settle(300);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
