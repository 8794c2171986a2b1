package app.ui.receipts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talrarix.myhome.data.model.user.UserLogin;

import org.koin.standalone.StandAloneContext;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.data.network.Result;
import app.data.repository.BrandRepository;
import app.data.repository.SessionRepository;
import app.session.SessionManager;
import coil.util.CoilContentProvider;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;

/** Test helper: signs a seed user in through the app's own session objects, as the login screen does. */
public final class SignedIn {
    private SignedIn() {
    }

    /** Logs jdoe in, then loads the user and the brands into the session holder. */
    public static void jdoe() throws InterruptedException {
        // A device creates the manifest's providers when the app starts; Robolectric only on first use.
        Robolectric.setupContentProvider(CoilContentProvider.class, "com.talrarix.myhome.prod.coil");
        SessionManager sessions = get(SessionManager.class);
        SessionRepository users = get(SessionRepository.class);
        BrandRepository brands = get(BrandRepository.class);
        succeeds(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> sessions.login(new UserLogin("jdoe", "secret"), c)));
        succeeds(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> users.fetchSessionUser(true, false, c)));
        succeeds(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> brands.fetchBrands(true, c)));
    }

    private static void succeeds(Object result) {
        if (result instanceof Result.Error) throw new AssertionError(((Result.Error) result).message, ((Result.Error) result).error);
    }

    /** One frame of the main looper (the choreographer is paused, so endless animations don't stall it). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        return (T) StandAloneContext.koinContext.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(type), null, r.a.a.e.b.a));
    }

    /** Runs the main looper until the condition holds (the backend answers on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(5);
        }
        assertTrue(condition.getAsBoolean());
    }
}
