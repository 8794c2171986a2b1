package app.zalnebex;

import static org.junit.Assert.assertEquals;
import static app.testing.AppRun.waitFor;

import android.app.Application;
import android.content.Context;

import androidx.paging.PagedList;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.squareup.moshi.Moshi;
import com.talrarix.myhome.data.model.user.UserLogin;
import com.talrarix.myhome.data.model.zalnebex.AnnounceItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.standalone.StandAloneContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.AppExecutors;
import app.auth.interceptor.LocaleHeaderInterceptor;
import app.auth.interceptor.RequestRejectedInterceptor;
import app.data.repository.impl.ZalnebexRepositoryImpl;
import app.data.zalnebex.announce.AnnounceDataSource;
import app.di.RetrofitBuilderFactory;
import app.error.ErrorDescriptionException.ErrorDescription;
import app.remote.api.AuthApi;
import app.remote.api.ZalnebexApi;
import app.session.AuthManagerImpl;
import app.session.LogoutCallback;
import app.session.SessionManager;
import app.session.storage.SharedPreferencesStore;
import app.zalnebex.announces.nav.AnnounceListViewModel;
import app.testing.AppRun;
import backend.BackendServer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;
import unnamed.HttpClientFactory;

/**
 * The marketplace offers against the backend stand-in, with the network objects built the way the DI definitions
 * build them (the application start is not in the build yet).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarketplaceOffersTest {
    private BackendServer server;
    private ZalnebexApi zalnebexApi;

    @Before
    public void setUp() throws Exception {
        server = AppRun.backend();
        Context context = RuntimeEnvironment.getApplication();
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, new FirebaseOptions.Builder().setApplicationId("1:100000000000:android:0000000000000000")
                    .setApiKey("AIzaSyA00000000000000000000000000000000").setProjectId("myhome").build());
        }
        Moshi moshi = new Moshi.Builder().add(ErrorDescription.class, new ErrorDescription.ErrorDescriptionJsonAdapter()).build();
        r.a.a.c koin = new r.a.a.c();
        r.a.c.a.a module = new r.a.c.a.a(koin);
        StandAloneContext.koinContext = koin;
        declare(koin, "", Moshi.class, p -> moshi);
        declare(koin, "", Context.class, p -> context);
        declare(koin, "", LocaleHeaderInterceptor.class, p -> new LocaleHeaderInterceptor(context));
        declare(koin, "", RequestRejectedInterceptor.class, p -> new RequestRejectedInterceptor());
        OkHttpClient noAuthClient = new HttpClientFactory(1, module).invoke(new r.a.a.e.a());
        OkHttpClient authClient = new HttpClientFactory(0, module).invoke(new r.a.a.e.a());
        AuthApi authApi = new RetrofitBuilderFactory(module).invoke(new r.a.a.e.a()).client(noAuthClient).build().create(AuthApi.class);
        SessionManager sessionManager = new AuthManagerImpl(authApi, new SharedPreferencesStore(context, moshi), new AppExecutors(), moshi);
        declare(koin, "", SessionManager.class, p -> sessionManager);
        declare(koin, "", LogoutCallback.class, p -> (LogoutCallback) () -> { });
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> sessionManager.login(new UserLogin("jdoe", "secret"), continuation));
        zalnebexApi = new RetrofitBuilderFactory(module).invoke(new r.a.a.e.a()).client(authClient).build().create(ZalnebexApi.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** J35: the list pages through the offers ten at a time and reaches the second page. */
    @Test
    public void offersListReachesTheSecondPage() throws Exception {
        AnnounceListViewModel viewModel = new AnnounceListViewModel(new ZalnebexRepositoryImpl(new AppExecutors(), zalnebexApi));
        List<PagedList<AnnounceItem>> lists = new ArrayList<>();
        viewModel.pagedAnnounces.observeForever(lists::add);

        waitFor(() -> !lists.isEmpty() && lists.get(lists.size() - 1).size() == 10);
        PagedList<AnnounceItem> offers = lists.get(lists.size() - 1);
        offers.loadAround(offers.size() - 1);
        waitFor(() -> offers.size() > 10);

        assertEquals(13, offers.size());
        HashSet<String> ids = new HashSet<>();
        for (AnnounceItem item : offers) ids.add(item.getId());
        assertEquals(13, ids.size());
        assertEquals(AnnounceDataSource.LoadState.LOADED,
                viewModel.dataSourceFactory.sourceLiveData.getValue().loadState.getValue());
    }

    private static void declare(r.a.a.c koin, String name, Class<?> type, Function1<r.a.a.e.a, Object> definition) {
        koin.a.declare(new r.a.c.b.b<>(name, Reflection.getOrCreateKotlinClass(type), null, null, r.a.c.b.c.Single,
                false, false, null, definition, 140));
    }
}
