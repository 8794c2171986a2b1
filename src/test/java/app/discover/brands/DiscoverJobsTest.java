package app.discover.brands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.myhome.data.model.store.Store;
import com.talrarix.myhome.data.model.user.SessionUser;
import com.talrarix.myhome.data.model.user.UserLogin;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.SupportMapFragment;
import com.squareup.moshi.Moshi;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.adeo.MapFragmentV2;
import com.talrarix.myhome.ui.main.MainActivitySub;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.standalone.StandAloneContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.brand.detail.BrandDetailFragmentArgs;
import app.data.network.Result;
import app.data.repository.BrandRepository;
import app.data.repository.SessionRepository;
import app.data.zalnebex.SearchFilters;
import app.session.SessionManager;
import app.testing.AppRun;
import backend.BackendServer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * J12 (discover tab), J13 (brand page) and J14 (store locator) through the started app, signed in as jdoe against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverJobsTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        // Each test builds its requests on the url() of the server returned here.
        server = AppRun.backend();
    }

    /**
     * Runs before every test, so each journey starts signed in with brands already fetched.
     */
    @Before
    public void signIn() throws Exception {
        // Frames follow the clock: the brand wall scrolls without end.
        ShadowChoreographer.setPaused(true);
        // A device creates the manifest's providers as the app starts; Robolectric does on first use only.
        Robolectric.setupContentProvider(coil.util.CoilContentProvider.class, "com.talrarix.myhome.prod.coil");
        // The lambda passes the suspend login its continuation; run blocks until it resumes and
        // returns that value, which must be Result.Success.
        Object login = run(get("", SessionManager.class), (s, c) -> s.login(new UserLogin("jdoe", "secret"), c));
        assertTrue(login instanceof Result.Success);
        // The session user as the login screen gets it; the device body the app sends with it cannot be written yet
        // (Device.kt under moshi-kotlin), so an empty device is sent here.
        Response answer = get("AuthOkHttpClient", OkHttpClient.class).newCall(new Request.Builder().url(server.url() + "users/login?ldap=jdoe")
                .post(RequestBody.create("{}", MediaType.get("application/json"))).build()).execute();
        get("", SessionRepository.class).saveSessionUser(get("", Moshi.class).adapter(SessionUser.class).fromJson(answer.body().string()));
        // The brand fetch must succeed before any screen opens; j13 looks brand LM up in
        // SearchFilters afterwards.
        assertTrue(run(get("", BrandRepository.class), (s, c) -> s.fetchBrands(true, c)) instanceof Result.Success);
    }

    @Test
    public void j12DiscoverShowsTheGroupFiguresBrandsAndLinksAndOpensBrandAndMap() {
        // A bare AppCompatActivity hosts the fragment, so clicks that leave the fragment show up
        // as intents started on this host.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DiscoverFragment()).commitNow();
        // The root view lets any id in the fragment's layout be looked up, whichever view the
        // fragment placed it in.
        View view = host.findViewById(R.id.rv_brands).getRootView();
        // The label only starts with the count once brands are bound; settle polls it and gives up
        // after 100 rounds.
        settle(() -> text(view, R.id.tv_brands_label).startsWith("5 "));

        assertEquals("5 brands", text(view, R.id.tv_brands_label));
        assertEquals("262 stores", text(view, R.id.tv_map_label));
        assertEquals("31 000 employees", text(view, R.id.tv_chart_label));
        assertEquals("Useful links", text(view, R.id.tv_external_links));
        assertEquals(2, ((RecyclerView) view.findViewById(R.id.rv_external_links)).getAdapter().getItemCount());
        BrandBadgeAdapter brands = (BrandBadgeAdapter) ((RecyclerView) view.findViewById(R.id.rv_brands)).getAdapter();
        assertEquals(5, brands.items.size());

        // Both clicks open MainActivitySub, and the destination enum travels in the 'direction'
        // extra.
        view.findViewById(R.id.b_stores).performClick();
        Intent map = shadowOf(host).getNextStartedActivity();
        assertEquals(MainActivitySub.Destination.MAP, map.getSerializableExtra("direction"));

        RecyclerView wall = view.findViewById(R.id.rv_brands);
        // The wall's first child is a brand badge, and its click puts the brand under 'brand'
        // inside the 'bundle' extra.
        wall.getChildAt(0).performClick();
        Intent brand = shadowOf(host).getNextStartedActivity();
        assertEquals(MainActivitySub.Destination.BRAND_DETAIL, brand.getSerializableExtra("direction"));
        assertTrue(brand.getBundleExtra("bundle").containsKey("brand"));
    }

    @Test
    public void j14StoreLocatorPlacesTheStoresListsThemAndShowsTheChosenOne() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted permissions and a last known GPS fix stand in for the device's location; the fix
        // at 50.63 differs from every store's coordinates checked below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(50.63);
        here.setLongitude(3.06);
        here.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        // The map destination is picked by 'direction', and its two null args go in 'bundle'.
        Intent intent = new Intent(app, MainActivitySub.class)
                .putExtra("direction", MainActivitySub.Destination.MAP)
                .putExtra("bundle", new MapFragmentArgs(null, null).toBundle());
        MainActivitySub activity = Robolectric.buildActivity(MainActivitySub.class, intent).setup().get();
        // A one-element array lets the lambda passed to settle store the fragment it finds.
        MapFragmentV2[] map = new MapFragmentV2[1];
        // Waits until the nav host's primary fragment is the map and its storeItemMap has been
        // filled.
        settle(() -> (map[0] = mapFragment(activity)) != null && map[0].storeItemMap != null);

        List<String> placed = new ArrayList<>();
        for (Store store : map[0].storeItemMap.keySet()) placed.add(store.getName());
        // Every placed store is a key of storeItemMap, so the seven names come from that map's key
        // set.
        assertEquals(7, placed.size());
        assertTrue(placed.contains("Lille") && placed.contains("Paris Opéra"));

        map[0].requireView().findViewById(R.id.b_store_list).performClick();
        settle(() -> map[0].storeListView.getView() != null);
        RecyclerView list = map[0].storeListView.requireView().findViewById(R.id.rv_store_list);
        // The list is measured and laid out by hand at 1080 by 4000 pixels so its rows get view
        // holders. findViewHolderForAdapterPosition returns null for rows that have not been laid
        // out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertEquals(7, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Lille", ((TextView) first.findViewById(R.id.layout_list_stores_name)).getText().toString());
        first.performClick();
        // Waits until the detail panel shows the clicked store's name.
        settle(() -> "Lille".equals(text(map[0].requireView(), R.id.tv_store_name)));
        // The panel's transition ends open, which moves the camera onto the chosen store at zoom 15.
        GoogleMap[] camera = new GoogleMap[1];
        for (Fragment child : map[0].getChildFragmentManager().getFragments()) {
            // getMapAsync hands the map over through a callback, which stores it in a one-element
            // array.
            if (child instanceof SupportMapFragment) ((SupportMapFragment) child).getMapAsync(m -> camera[0] = m);
        }
        // The transition moves on as frames are drawn, and the host lays out but draws none.
        View root = activity.getWindow().getDecorView();
        // A canvas the size of the window, so each draw covers the whole screen.
        Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Each round draws one frame, which moves the transition on, until the camera reports zoom
        // 15.
        settle(() -> {
            root.draw(frame);
            return camera[0] != null && camera[0].getCameraPosition().zoom == 15f;
        });
        // Accepts within 1e-4 degrees of 50.6329, the store's latitude. That tolerance is too
        // tight to accept the device fix at 50.63.
        assertEquals(50.6329, camera[0].getCameraPosition().target.latitude, 1e-4);

        map[0].requireView().findViewById(R.id.b_navigate).performClick();
        // The geo URI with q= and the store's latitude and longitude asks a maps app to search at
        // that point.
        Intent directions = shadowOf(app).getNextStartedActivity();
        assertTrue(directions.getData().toString().startsWith("geo:0,0?q=50.6329,3.0586"));
        map[0].requireView().findViewById(R.id.b_call).performClick();
        // The number is passed to tel: as is, spaces included.
        assertEquals("tel:+33 3 20 00 01 01", shadowOf(app).getNextStartedActivity().getData().toString());
    }

    @Test
    public void j13BrandPageShowsTheBrandItsLoyaltyAndNearestStoresAndCopiesTheCode() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The brand is looked up by code LM in SearchFilters, and its args are turned into the
        // 'bundle' extra.
        Intent intent = new Intent(app, MainActivitySub.class)
                .putExtra("direction", MainActivitySub.Destination.BRAND_DETAIL)
                .putExtra("bundle", new BrandDetailFragmentArgs(get("", SearchFilters.class).brands.getBrand("LM"), null).toBundle());
        View view = Robolectric.buildActivity(MainActivitySub.class, intent).setup().get().getWindow().getDecorView();
        // Both the benefit code and the map group must be showing before the page is read.
        settle(() -> view.findViewById(R.id.tv_benefit_code).isShown() && view.findViewById(R.id.g_map).getVisibility() == View.VISIBLE);

        assertEquals("Home improvement", text(view, R.id.tv_brand_name));
        assertEquals("Everything to build, fix and decorate the home.", text(view, R.id.tv_information_content));
        assertEquals(2, ((RecyclerView) view.findViewById(R.id.rv_countries)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) view.findViewById(R.id.rv_subbrands_list)).getAdapter().getItemCount());
        assertEquals("127.0.0.1", text(view, R.id.tv_websites_links_own));
        assertEquals("Points on every purchase", text(view, R.id.tv_benefit_subtitle));
        view.findViewById(R.id.tv_benefit_code).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // A click on the code copies it, so the first item of the primary clip holds the code's
        // text.
        assertEquals("LMCARD10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Returns null until the nav host exists and shows the map, so settle can poll it safely from
     * the first round.
     */
    private static MapFragmentV2 mapFragment(MainActivitySub activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_sub);
        Fragment shown = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
        return shown instanceof MapFragmentV2 ? (MapFragmentV2) shown : null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Moves the clock while the stand-in answers, until the condition holds (at most ten seconds). */
    private static void settle(BooleanSupplier done) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Checked right after each idle, so even a condition that already holds costs one 100
            // ms step.
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // Interruption becomes an AssertionError, so settle needs no throws clause and can
                // be called from tests and lambdas alike.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(String name, Class<T> type) {
        // Looks a definition up by name and class in the global Koin context. The cast is
        // unchecked, so a wrong type only fails where the caller uses the result.
        return (T) StandAloneContext.koinContext.a.b(new r.a.a.a.g(name, Reflection.getOrCreateKotlinClass(type), null, r.a.a.e.b.a));
    }

    /**
     * The shape of a Kotlin suspend function as Java sees it: the service, then the continuation
     * the call resumes.
     */
    private interface Call<S> {
        Object invoke(S service, kotlin.coroutines.Continuation<Object> continuation);
    }

    private static <S> Object run(S service, Call<S> call) throws InterruptedException {
        // runBlocking runs the call on this thread until it completes and returns the value it
        // resumed with, such as a Result.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke(service, (kotlin.coroutines.Continuation<Object>) continuation));
    }
}
