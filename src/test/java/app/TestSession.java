package app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talrarix.myhome.data.model.user.SessionUser;
import com.talrarix.myhome.data.model.user.UserLogin;

import org.koin.standalone.StandAloneContext;
import org.robolectric.Robolectric;

import coil.util.CoilContentProvider;

import java.util.function.BooleanSupplier;

import app.data.network.Result;
import app.data.repository.BrandRepository;
import app.data.repository.SessionRepository;
import app.session.SessionManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;

/** Test steps shared by the job tests: sign in through the app's own session code, look up beans, wait. */
public final class TestSession {
    private TestSession() {
    }

    /**
     * Signs in on the backend stand-in and loads the session user and brands as the app's start does. Robolectric
     * starts no content provider of the manifest, so the one that hands Coil its context is set up here.
     */
    public static SessionUser signIn(String ldap) throws InterruptedException {
        Robolectric.setupContentProvider(CoilContentProvider.class);
        SessionManager sessions = get(SessionManager.class);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> sessions.login(new UserLogin(ldap, "secret"), c));
        SessionRepository users = get(SessionRepository.class);
        Result<?> user = (Result<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> users.fetchSessionUser(true, false, c));
        if (user instanceof Result.Error) {
            throw new AssertionError("sign-in failed: " + ((Result.Error) user).message, ((Result.Error) user).error);
        }
        SessionUser me = (SessionUser) ((Result.Success<?>) user).data;
        users.saveSessionUser(me);
        BrandRepository brands = get(BrandRepository.class);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> brands.fetchBrands(true, c));
        return me;
    }

    public static <T> T get(Class<T> type) {
        return type.cast(StandAloneContext.koinContext.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(type), null, r.a.a.e.b.a)));
    }

    /** Runs the main looper until the condition holds (network calls run on other threads), at most 5 s. */
    public static void settle(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }
}
