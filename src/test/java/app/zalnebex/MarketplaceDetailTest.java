package app.zalnebex;

import static org.junit.Assert.assertEquals;
import static app.testing.AppRun.get;
import static app.testing.AppRun.waitFor;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.main.MainActivitySub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.announce.filter.ZalnebexStatusDialog;
import app.announce.ui.AnnounceFragmentArgs;
import app.testing.AppRun;
import backend.BackendServer;

/** J36 and J37: an offer's detail with the owner's reserve action, and the publish form, as the sub-screen opens them. */
@RunWith(RobolectricTestRunner.class)
public class MarketplaceDetailTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.backend();
    }

    @Test
    public void ownerSeesTheOfferAndReservesIt() throws Exception {
        AppRun.signIn("mmartin");

        Intent intent = new Intent().putExtra("direction", MainActivitySub.Destination.ANNOUNCE_DETAIL)
                .putExtra("bundle", new AnnounceFragmentArgs("o1").toBundle());
        MainActivitySub detail = Robolectric.buildActivity(MainActivitySub.class, intent).setup().get();
        waitFor(() -> "Donation - Garden chairs".equals(text(detail, R.id.vTextTitle)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.vWrapperEdit).getVisibility());
        assertEquals(detail.getString(R.string.zalnebex_announce_btn_reserved), text(detail, R.id.vBtnReserved));

        detail.findViewById(R.id.vBtnReserved).performClick();
        waitFor(() -> detail.getString(R.string.zalnebex_announce_btn_available).equals(text(detail, R.id.vBtnReserved)));
        assertEquals("Replies: 1", text(detail, R.id.vTextCountReply));
    }

    /** J38: the owner edits an offer from its detail: the form is filled from it, the update is stored and shown. */
    @Test
    public void ownerEditsTheOffer() throws Exception {
        AppRun.signIn("jdoe");
        Intent intent = new Intent().putExtra("direction", MainActivitySub.Destination.ANNOUNCE_DETAIL)
                .putExtra("bundle", new AnnounceFragmentArgs("o3").toBundle());
        MainActivitySub detail = Robolectric.buildActivity(MainActivitySub.class, intent).setup().get();
        waitFor(() -> "Donation - Paint leftovers".equals(text(detail, R.id.vTextTitle)));
        detail.findViewById(R.id.vBtnEdit).performClick();
        waitFor(() -> detail.findViewById(R.id.vInputTitle) != null);
        assertEquals("Paint leftovers", text(detail, R.id.vInputTitle));
        assertEquals("Two cans of white paint, half full.", text(detail, R.id.vInputDescription));

        ((TextView) detail.findViewById(R.id.vInputTitle)).setText("White paint leftovers");
        detail.findViewById(R.id.vBtnSend).performClick();
        waitFor(() -> "Donation - White paint leftovers".equals(text(detail, R.id.vTextTitle)));
        // Back from the form, one tap shows one status dialog.
        detail.findViewById(R.id.vBtnReserved).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ZalnebexStatusDialog);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ZalnebexStatusDialog).count());
    }

    /** J37: a too short title is refused as the form checks it; a request with a fair title is published. */
    @Test
    public void publishChecksTheTitle() throws Exception {
        AppRun.signIn("jdoe");
        Intent intent = new Intent().putExtra("direction", MainActivitySub.Destination.CREATE_ANNOUNCE)
                .putExtra("bundle", new android.os.Bundle());
        MainActivitySub form = Robolectric.buildActivity(MainActivitySub.class, intent).setup().get();
        waitFor(() -> form.findViewById(R.id.vInputTitle) != null);
        form.findViewById(R.id.vTypeRequest).performClick();
        ((TextView) form.findViewById(R.id.vInputTitle)).setText("Dri");
        form.findViewById(R.id.vBtnSend).performClick();
        java.util.ArrayList<View> shown = new java.util.ArrayList<>();
        waitFor(() -> {
            form.getWindow().getDecorView().findViewsWithText(shown, form.getString(R.string.zalnebex_form_error_title), View.FIND_VIEWS_WITH_TEXT);
            return !shown.isEmpty();
        });

        ((TextView) form.findViewById(R.id.vInputTitle)).setText("Looking for a drill");
        ((TextView) form.findViewById(R.id.vInputDescription)).setText("For one weekend");
        form.findViewById(R.id.vBtnSend).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ZalnebexStatusDialog);
    }

    private static String text(MainActivitySub activity, int id) {
        View view = activity.findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

}
