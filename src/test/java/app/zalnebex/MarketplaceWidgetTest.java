package app.zalnebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.main.MainActivitySub;
import com.talrarix.myhome.ui.zalnebex.widget.MessengerAnnouncesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;

import app.data.repository.SessionRepository;
import app.discover.brands.DiscoverFragment;
import app.testing.AppRun;
import backend.BackendServer;

/** J33 the marketplace teaser of the discover page, J34 its onboarding and terms, J39 the see-all event. */
@RunWith(RobolectricTestRunner.class)
public class MarketplaceWidgetTest {
    private BackendServer server;

    @Before
    public void startServer() {
        server = AppRun.backend();
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** J33 and J39: the teaser lists the last offers; "see all" is logged and opens the list, "publish" the form. */
    @Test
    public void teaserShowsTheLastOffersAndOpensTheMarketplace() throws Exception {
        AppCompatActivity host = discover("jdoe");
        AppRun.waitFor(() -> offers(host) > 0);
        // The open offers within 20 km of jdoe's store.
        assertEquals(7, offers(host));

        host.findViewById(R.id.vBtnAnnounces).performClick();
        assertEquals(MessengerAnnouncesActivity.class.getName(), AppRun.started(host).getComponent().getClassName());
        AppRun.waitFor(() -> server.events().size() == 1);
        assertTrue(server.events().get(0).startsWith("jdoe seeall"));
        Activity list = Robolectric.buildActivity(MessengerAnnouncesActivity.class).setup().get();
        AppRun.waitFor(() -> offers(list) == 8);

        host.findViewById(R.id.vBtnAnnounce).performClick();
        assertEquals(MainActivitySub.Destination.CREATE_ANNOUNCE, AppRun.started(host).getSerializableExtra("direction"));
    }

    /** J33: without marketplace access the teaser stays hidden. */
    @Test
    public void teaserIsHiddenWithoutAccess() throws Exception {
        AppCompatActivity host = discover("nomarket");
        AppRun.settle(300);
        assertEquals(View.GONE, host.findViewById(R.id.vWrapperFeature).getVisibility());
    }

    /** J34: before the terms, "publish" leads through the three onboarding pages; accepting them opens the form. */
    @Test
    public void onboardingAcceptsTheTermsThenOpensTheForm() throws Exception {
        AppCompatActivity host = discover("newbie");
        assertEquals(View.INVISIBLE, host.findViewById(R.id.vBtnAnnounces).getVisibility());
        host.findViewById(R.id.vBtnAnnounce).performClick();
        Intent asked = shadowOf(host).peekNextStartedActivity();
        assertEquals(MainActivitySub.Destination.ZALNEBEX_ONBOARDING, asked.getSerializableExtra("direction"));
        Activity onboarding = AppRun.next(host);
        for (int page : new int[] {R.string.zalnebex_onboarding_text_page1, R.string.zalnebex_onboarding_text_page2,
                R.string.zalnebex_onboarding_text_page3}) {
            ArrayList<View> shown = new ArrayList<>();
            AppRun.waitFor(() -> {
                onboarding.getWindow().getDecorView().findViewsWithText(shown, onboarding.getString(page), View.FIND_VIEWS_WITH_TEXT);
                return !shown.isEmpty();
            });
            ((View) shown.get(0).getParent()).findViewById(R.id.vBtnNext).performClick();
        }
        assertTrue(onboarding.isFinishing());

        shadowOf(host).receiveResult(asked, shadowOf(onboarding).getResultCode(), null);
        AppRun.waitFor(() -> host.findViewById(R.id.vBtnAnnounces).getVisibility() == View.VISIBLE);
        assertTrue(AppRun.get(SessionRepository.class).getSessionUser().hasAcceptedTOUZalnebex());
        assertEquals(MainActivitySub.Destination.CREATE_ANNOUNCE, AppRun.started(host).getSerializableExtra("direction"));
    }

    /** Signs the user in and shows the discover page of Main, where the teaser sits. */
    private static AppCompatActivity discover(String ldap) throws Exception {
        AppRun.signIn(ldap);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DiscoverFragment()).commitNow();
        AppRun.idle();
        return host;
    }

    private static int offers(Activity host) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) host.findViewById(R.id.vWrapperOffers)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }
}
