package app.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.talrarix.myhome.data.model.user.SessionUser;
import com.talrarix.myhome.data.model.user.UserLogin;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.koin.standalone.StandAloneContext;
import org.robolectric.Robolectric;

import app.data.network.Result;
import app.data.repository.BrandRepository;
import app.data.repository.SessionRepository;
import app.session.SessionManager;
import backend.BackendServer;
import coil.util.CoilContentProvider;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;

/**
 * Runs the app as the phone would for the job tests: the backend stand-in on a free loopback port (the setting
 * myhome.backend points the app at it), the launcher intent, the activities the screens start in turn, and a
 * sign-in through the app's own session objects.
 */
public final class AppRun {
    private AppRun() {
    }

    /**
     * The app's JSON adapters are Kotlin objects that keep the session holder of the first app of the run, with the
     * brands it loaded; brands carry the stand-in's URL, so every stand-in of the run takes the first one's port.
     */
    private static int port;
    private static BackendServer last;

    /**
     * Stops the stand-in started before, starts a fresh one and points the app at it; the app's network objects are
     * built on first use.
     */
    public static BackendServer backend() {
        if (last != null) {
            last.stop();
        }
        BackendServer server = BackendServer.start(port);
        last = server;
        port = java.net.URI.create(server.url()).getPort();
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

    /**
     * Signs in on the backend stand-in and loads the session user and brands as the app's start does. Robolectric
     * starts no content provider of the manifest, so the one that hands Coil its context is set up here.
     */
    public static SessionUser signIn(String ldap) throws InterruptedException {
        Robolectric.setupContentProvider(CoilContentProvider.class);
        SessionManager sessions = get(SessionManager.class);
        succeeds(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> sessions.login(new UserLogin(ldap, "secret"), c)));
        SessionRepository users = get(SessionRepository.class);
        SessionUser me = (SessionUser) ((Result.Success<?>) succeeds(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> users.fetchSessionUser(true, false, c)))).data;
        users.saveSessionUser(me);
        BrandRepository brands = get(BrandRepository.class);
        succeeds(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> brands.fetchBrands(true, c)));
        return me;
    }

    private static Object succeeds(Object result) {
        if (result instanceof Result.Error) {
            throw new AssertionError("sign-in failed: " + ((Result.Error) result).message, ((Result.Error) result).error);
        }
        return result;
    }

    /** The app's Koin definition of the type. */
    public static <T> T get(Class<T> type) {
        return type.cast(StandAloneContext.koinContext.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(type), null, r.a.a.e.b.a)));
    }

    /** One frame of the main looper (with the choreographer paused, endless animations don't stall it). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** Runs the main looper until the condition holds (the backend answers on other threads), at most about 5 s. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
