package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.talrarix.myhome.data.model.store.Store;
import com.talrarix.myhome.data.model.user.OAuthToken;
import com.talrarix.myhome.data.model.user.UserLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.standalone.StandAloneContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.AppExecutors;
import app.data.repository.impl.StoreRepositoryImpl;
import app.remote.api.StoreApi;
import app.auth.interceptor.LocaleHeaderInterceptor;
import app.auth.interceptor.RequestRejectedInterceptor;
import app.data.network.Result;
import app.di.RetrofitBuilderFactory;
import app.error.EmptyResponseException;
import app.error.ErrorDescriptionException;
import app.error.ErrorDescriptionException.ErrorDescription;
import app.error.NotFoundException;
import app.remote.api.AuthApi;
import app.session.storage.SharedPreferencesStore;
import app.testing.AppRun;
import backend.BackendServer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.HttpClientFactory;

/**
 * The network layer against the backend stand-in: sign-in errors, the token refresh of AuthInterceptor, the logout
 * when the refresh is refused, and the repositories. The objects are built the way the DI definitions build them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthSessionTest {
    private BackendServer server;
    private SessionManager sessionManager;
    private OkHttpClient authClient;
    private Moshi moshi;
    private r.a.c.a.a module;
    private final List<String> logouts = new ArrayList<>();

    @Before
    public void setUp() {
        System.setProperty("backend.tokenTtlSeconds", "1");
        server = AppRun.backend();
        Context context = RuntimeEnvironment.getApplication();
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, new FirebaseOptions.Builder().setApplicationId("1:100000000000:android:0000000000000000")
                    .setApiKey("AIzaSyA00000000000000000000000000000000").setProjectId("myhome").build());
        }
        moshi = new Moshi.Builder().add(ErrorDescription.class, new ErrorDescription.ErrorDescriptionJsonAdapter()).build();

        r.a.a.c koin = new r.a.a.c();
        module = new r.a.c.a.a(koin);
        StandAloneContext.koinContext = koin;
        declare(koin, "", Moshi.class, p -> moshi);
        declare(koin, "", Context.class, p -> context);
        declare(koin, "", LocaleHeaderInterceptor.class, p -> new LocaleHeaderInterceptor(context));
        declare(koin, "", RequestRejectedInterceptor.class, p -> new RequestRejectedInterceptor());
        OkHttpClient noAuthClient = new HttpClientFactory(1, module).invoke(new r.a.a.e.a());
        authClient = new HttpClientFactory(0, module).invoke(new r.a.a.e.a());
        declare(koin, "AuthOkHttpClient", OkHttpClient.class, p -> authClient);
        AuthApi authApi = new RetrofitBuilderFactory(module).invoke(new r.a.a.e.a()).client(noAuthClient).build().create(AuthApi.class);
        sessionManager = new AuthManagerImpl(authApi, new SharedPreferencesStore(context, moshi), new AppExecutors(), moshi);
        declare(koin, "", SessionManager.class, p -> sessionManager);
        declare(koin, "", LogoutCallback.class, p -> (LogoutCallback) () -> logouts.add("logout"));
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("backend.tokenTtlSeconds");
    }

    @Test
    public void expiredTokenIsRefreshedOnceAndTheCallSucceeds() throws Exception {
        assertTrue(login("jdoe", "secret") instanceof Result.Success);
        OAuthToken first = sessionManager.getToken();
        Thread.sleep(1500);

        Response response = get("stores");

        assertEquals(200, response.code());
        assertNotEquals(first.getAccessToken(), sessionManager.getToken().getAccessToken());
        assertNotEquals(first.getRefreshToken(), sessionManager.getToken().getRefreshToken());
        assertTrue(logouts.isEmpty());
    }

    @Test
    public void refusedRefreshLogsOut() throws Exception {
        login("jdoe", "secret");
        Thread.sleep(1500);
        sessionManager.saveToken(new OAuthToken(sessionManager.getToken().getAccessToken(), "revoked"));

        Response response = get("stores");

        assertEquals(401, response.code());
        assertEquals(1, logouts.size());
    }

    @Test
    public void loginErrorsBecomeTheExceptionsTheLoginScreenReads() throws Exception {
        assertTrue(((Result.Error) login("jdoe", "wrong")).error instanceof EmptyResponseException);
        Throwable forbidden = ((Result.Error) login("forbidden", "secret")).error;
        assertTrue(forbidden instanceof ErrorDescriptionException);
        assertNotNull(((ErrorDescriptionException) forbidden).errorDescription.message);
        assertTrue(((Result.Error) login("locked", "secret")).error instanceof NotFoundException);
    }

    @Test
    public void storeRepositoryReturnsTheServersStores() throws Exception {
        login("jdoe", "secret");
        StoreApi storeApi = new RetrofitBuilderFactory(module).invoke(new r.a.a.e.a()).client(authClient).build().create(StoreApi.class);
        StoreRepositoryImpl repository = new StoreRepositoryImpl(storeApi, new AppExecutors());

        Result<?> result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.getStores(null, null, false, continuation));

        List<Map<String, Object>> served = moshi.<List<Map<String, Object>>>adapter(
                Types.newParameterizedType(List.class, Map.class)).fromJson(get("stores").body().string());
        List<?> stores = (List<?>) ((Result.Success<?>) result).data;
        assertEquals(served.size(), stores.size());
        for (int i = 0; i < stores.size(); i++) {
            assertEquals(served.get(i).get("name"), ((Store) stores.get(i)).getName());
        }
    }

    private Result<?> login(String ldap, String password) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> sessionManager.login(new UserLogin(ldap, password), continuation));
    }

    private Response get(String path) throws Exception {
        return authClient.newCall(new Request.Builder().url(server.url() + path).build()).execute();
    }

    private static void declare(r.a.a.c koin, String name, Class<?> type, Function1<r.a.a.e.a, Object> definition) {
        koin.a.declare(new r.a.c.b.b<>(name, Reflection.getOrCreateKotlinClass(type), null, null, r.a.c.b.c.Single,
                false, false, null, definition, 140));
    }
}
