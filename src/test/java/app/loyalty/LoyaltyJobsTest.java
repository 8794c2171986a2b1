/*
 * Exercises the loyalty screens, view models and repositories under Robolectric against a local
 * BackendServer. A new server is started and a test user signed in before each test, and that
 * server is stopped after it. Static helpers turn asynchronous results into plain values: last and
 * outcome wait through AppRun.waitFor for a Resource that is no longer loading, loyalty runs a
 * suspend repository call with runBlocking, and bu finds a brand among those loaded at sign-in.
 * Screens are opened either in MainActivitySub through open or in a bare AppCompatActivity through
 * host, and assertions poll views with shown and anyText. A test that stops the server must start
 * a new one and sign in again before its next backend call.
 */
package app.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static app.testing.AppRun.waitFor;
import static app.testing.AppRun.get;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.talrarix.myhome.data.model.adeo.BU;
import com.talrarix.myhome.data.model.loyalty.FieldType;
import com.talrarix.myhome.data.model.loyalty.Loyalty;
import com.talrarix.myhome.data.model.loyalty.LoyaltyCardForm;
import com.talrarix.myhome.data.model.servicenow.ServiceNowIssueType;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.data.model.user.UserAddress;
import com.talrarix.myhome.ui.address.SearchAddressActivity;
import com.talrarix.myhome.ui.main.MainActivitySub;

import androidx.fragment.app.DialogFragment;
import org.robolectric.android.controller.ActivityController;
import com.talrarix.myhome.data.model.store.Store;
import com.talrarix.myhome.data.model.store.StoreAddress;
import app.brand.detail.DiscountBottomSheet;
import app.core.servicenow.ServiceNowBottomSheet;
import app.discover.brands.StoreListBottomSheet;
import app.announce.filter.AnnounceFilterSheet;
import app.announce.filter.AnnounceReasonsBottomSheet;
import app.data.repository.AnnounceRepository;
import com.talrarix.myhome.data.model.zalnebex.Announce;
import app.loyalty.cardform.DatePickerBottomSheet;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.core.servicenow.PostServiceNowCoroutineKt;
import app.core.servicenow.ServiceNowViewModel;
import app.data.network.Resource;
import app.data.network.Result;
import app.data.repository.LoyaltyRepository;
import app.data.repository.ServiceNowRepository;
import app.error.DuplicateCardCreationException;
import app.error.SessionExpiredException;
import app.error.UnexpectedUserCardCreationException;
import app.data.zalnebex.SearchFilters;
import app.loyalty.cardform.ActionAddCardQuestionFragmentToTransformCardFragment;
import app.loyalty.cardform.AddCardFragmentArgs;
import app.brand.detail.DiscountBarcodeSheet;
import app.brand.detail.HowItWorksFragmentArgs;
import app.loyalty.cardform.BrandAdapter;
import app.loyalty.cardform.CreateOrTransformCardViewModel;
import app.loyalty.cardform.DiscountsFragment;
import com.talrarix.myhome.ui.loyalty.TransformCardFragment;
import app.loyalty.cards.LoyaltyCardsDialog;
import app.rating.MessageDialog;
import com.talrarix.myhome.ui.faq.FAQActivity;
import app.testing.AppRun;
import backend.BackendServer;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The loyalty jobs through the app's own view models and repositories, as Koin joins them, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyJobsTest {
    /**
     * Replaced whenever a test restarts the backend, so stopServer stops whichever instance was
     * assigned last.
     */
    private BackendServer server;

    @After
    public void stopServer() {
        // JUnit runs this after every test, whether it passed or failed.
        server.stop();
    }

    /** Starts a fresh stand-in, signs jdoe in and loads the session user and the brands, as the start does. */
    @Before
    public void signIn() throws Exception {
        // A fresh server for each test keeps cards created or discounts added in one test from
        // showing up in the next.
        server = AppRun.backend();
        AppRun.signIn("jdoe");
    }

    /**
     * Observes the LiveData and keeps only the latest emission in a one-slot array, because the
     * lambda cannot assign a local variable. It waits until that emission is present and not
     * LoadingState, then returns the data of a ResourceSuccess, or null for any other final state
     * such as ResourceError.
     */
    static <T> T last(LiveData<Resource<T>> live) throws InterruptedException {
        Resource<?>[] seen = new Resource<?>[1];
        live.observeForever(r -> seen[0] = r);
        // Without the LoadingState check, a first emission that is still loading would be read as
        // the result.
        waitFor(() -> seen[0] != null && !(seen[0] instanceof Resource.LoadingState));
        @SuppressWarnings("unchecked") Resource<T> r = (Resource<T>) seen[0];
        // A final error yields null, so callers use assertNotNull to turn an error into a failure.
        return r instanceof Resource.ResourceSuccess ? ((Resource.ResourceSuccess<T>) r).data : null;
    }

    /**
     * Calls the suspend getDefferedLoyalty from Java by giving runBlocking a lambda that passes
     * the continuation c as the last argument. The thread blocks until the repository returns.
     */
    static Loyalty loyalty(int bu) throws Exception {
        Result<Loyalty> result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> get(LoyaltyRepository.class).getDefferedLoyalty(bu, c));
        // The cast assumes success; a failed Result throws ClassCastException here, which fails
        // the test at the fetch.
        return ((Result.Success<Loyalty>) result).data;
    }

    /**
     * Reads the state's current value instead of observing it. It waits until that value is set
     * and not loading, then returns the throwable of a ResourceError, or null on success. For
     * example, a duplicate-mail reply ends as ResourceError carrying
     * DuplicateCardCreationException, and that exception is returned.
     */
    static Throwable outcome(LiveData<Resource<Loyalty>> state) throws InterruptedException {
        waitFor(() -> state.getValue() != null && !(state.getValue() instanceof Resource.LoadingState));
        return state.getValue() instanceof Resource.ResourceError ? ((Resource.ResourceError<?>) state.getValue()).throwable : null;
    }

    /**
     * Builds a card form for brand bu and the signed-in test login, holding exactly one field of
     * the given type and value.
     */
    static LoyaltyCardForm form(int bu, FieldType type, Object value) {
        return new LoyaltyCardForm(bu, "jdoe", Collections.singletonList(new Pair<>(type, value)));
    }

    /**
     * Searches linearly over the brands loaded at sign-in. It throws instead of returning null, so
     * an unknown code fails at the lookup rather than later inside a screen.
     */
    static BU bu(int code) {
        for (BU bu : get(SearchFilters.class).brands.getBus()) if (bu.getCode() == code) return bu;
        throw new AssertionError("no BU " + code);
    }

    /** Opens a sub-screen the way the app does: MainActivitySub with its destination and arguments. */
    static MainActivitySub open(MainActivitySub.Destination destination, android.os.Bundle arguments) {
        // Puts the destination and the argument bundle in the "direction" and "bundle" extras.
        // setup() takes the activity through create, start and resume before it is returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivitySub.class)
                .putExtra("direction", destination).putExtra("bundle", arguments);
        return Robolectric.buildActivity(MainActivitySub.class, intent).setup().get();
    }

    static boolean shown(MainActivitySub activity, int id) {
        // isShown is true only if the view and all its ancestors are visible, so a view that is
        // missing, hidden or in a hidden parent counts as not shown.
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    /** J19: a brand whose card is on its way shows the pending membership; one without asks whether the user has an account: "yes" opens the linking form, "no" the creation form. */
    @Test
    public void addCardShowsPendingMembershipOrAsks() throws Exception {
        // Each call to open builds its own activity, so the three cases share no screen state.
        MainActivitySub pending = open(MainActivitySub.Destination.LOYALTY_ADD_CARD, new AddCardFragmentArgs(bu(17), null).toBundle());
        waitFor(() -> shown(pending, R.id.tv_waiting_title));
        assertEquals("Card on its way", ((TextView) pending.findViewById(R.id.tv_waiting_title)).getText().toString());

        // For this brand the question appears, and "yes" must reveal the mail field of the linking
        // form.
        MainActivitySub linking = open(MainActivitySub.Destination.LOYALTY_ADD_CARD, new AddCardFragmentArgs(bu(14), null).toBundle());
        waitFor(() -> shown(linking, R.id.b_add_card_yes));
        linking.findViewById(R.id.b_add_card_yes).performClick();
        waitFor(() -> shown(linking, R.id.et_mail_account));

        // A new activity for the same brand is needed, because the previous one has already moved
        // past the question.
        MainActivitySub question = open(MainActivitySub.Destination.LOYALTY_ADD_CARD, new AddCardFragmentArgs(bu(14), null).toBundle());
        waitFor(() -> shown(question, R.id.b_add_card_no));
        question.findViewById(R.id.b_add_card_no).performClick();
        waitFor(() -> shown(question, R.id.b_create_card));
    }

    /** J19: with the server down the question shows retry; once it is back (a fresh one: sign in again), retry asks. */
    @Test
    public void addCardRetriesAfterAnError() throws Exception {
        // The server is stopped before the screen opens, so the first load fails and the retry
        // button appears.
        server.stop();
        MainActivitySub question = open(MainActivitySub.Destination.LOYALTY_ADD_CARD, new AddCardFragmentArgs(bu(14), null).toBundle());
        waitFor(() -> shown(question, R.id.b_retry));
        // The new server holds no session, so the test signs in again before retrying. Reassigning
        // the field makes the @After method stop this server.
        server = AppRun.backend();
        AppRun.signIn("jdoe");
        question.findViewById(R.id.b_retry).performClick();
        waitFor(() -> shown(question, R.id.b_add_card_yes));
    }

    /** J18: how it works lists the brand's steps; "activate" leads to the add-card question and is hidden once the card is available. */
    @Test
    public void howItWorksShowsStepsAndLeadsToAddCard() throws Exception {
        // HowItWorksFragmentArgs takes both the brand and its loyalty, which is fetched from the
        // server first.
        MainActivitySub available = open(MainActivitySub.Destination.HIW, new HowItWorksFragmentArgs(bu(1), loyalty(1)).toBundle());
        // Searches the whole decor view, because the description can sit in any of several rows
        // that share one id.
        waitFor(() -> anyText(available.getWindow().getDecorView(), R.id.tv_brand_discount_description, "300 points become a 10 euro voucher."));
        assertEquals(View.GONE, available.findViewById(R.id.b_hiw).getVisibility());

        MainActivitySub toActivate = open(MainActivitySub.Destination.HIW, new HowItWorksFragmentArgs(bu(21), loyalty(21)).toBundle());
        waitFor(() -> shown(toActivate, R.id.b_hiw));
        toActivate.findViewById(R.id.b_hiw).performClick();
        // Reading the NavController's current destination confirms that the click really
        // navigated.
        NavController navigation = NavHostFragment.findNavController(toActivate.getSupportFragmentManager().findFragmentById(R.id.nav_host_sub));
        assertEquals(R.id.addCardQuestionFragment, navigation.getCurrentDestination().getId());
    }

    /** The device's geocoder, as far as the address screen uses it: an address for the names the test gives. */
    @Implements(Geocoder.class)
    public static class NamedPlaces {
        /**
         * Static, so the test can fill it before the activity creates its Geocoder. Lookups match
         * the exact name passed in.
         */
        static final Map<String, Address> places = new HashMap<>();

        @Implementation
        protected void getFromLocationName(String name, int max, double south, double west, double north, double east, Geocoder.GeocodeListener listener) {
            // Answers the asynchronous lookup at once on the calling thread with at most one
            // address; max and the bounding box are ignored. Any unknown name gets an empty list.
            listener.onGeocode(places.containsKey(name) ? Collections.singletonList(places.get(name)) : Collections.emptyList());
        }
    }

    /** J22: typed words give predictions from the place list; the chosen one fills the fields from the geocoder, and "add" hands the address back. */
    @Test
    @Config(shadows = NamedPlaces.class)
    public void addressEntryPredictsFillsAndReturnsTheAddress() throws Exception {
        // Fills only the parts the screen reads. For example, number "10" and street "Rue de
        // Rivoli" are expected back joined as "10, Rue de Rivoli" in address line one.
        Address rivoli = new Address(Locale.FRANCE);
        rivoli.setSubThoroughfare("10");
        rivoli.setThoroughfare("Rue de Rivoli");
        rivoli.setPostalCode("75004");
        rivoli.setLocality("Paris");
        rivoli.setCountryCode("FR");
        // The key must equal the exact text the screen passes to getFromLocationName for the
        // chosen prediction; otherwise the shadow returns no address.
        NamedPlaces.places.put("10 Rue de Rivoli, 75004 Paris, France", rivoli);
        // Grants the location permissions before the activity is built, so its setup runs with
        // them already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SearchAddressActivity activity = Robolectric.buildActivity(SearchAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchAddressActivity.class)).setup().get();

        ((EditText) activity.findViewById(R.id.et_search_address)).setText("rivoli");
        RecyclerView predictions = activity.findViewById(R.id.rv_autocomplete);
        // Waits for at least one bound row before reading the adapter and the first child.
        waitFor(() -> predictions.getChildCount() > 0);
        assertEquals(1, predictions.getAdapter().getItemCount());
        assertEquals("75004 Paris, France", ((TextView) predictions.getChildAt(0).findViewById(R.id.tv_text_secondary)).getText().toString());
        predictions.getChildAt(0).performClick();
        // The fields are filled only after the geocoder answers, so the test polls on the city
        // before reading the other fields.
        waitFor(() -> "Paris".equals(((TextView) activity.findViewById(R.id.et_city)).getText().toString()));
        assertEquals("10, Rue de Rivoli", ((TextView) activity.findViewById(R.id.et_address_line_1)).getText().toString());

        activity.findViewById(R.id.b_add).performClick();
        // The shadow exposes the result code and intent that the activity set when "add" was
        // tapped.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(new UserAddress("Paris", "FR", "75004", "10, Rue de Rivoli"),
                shadowOf(activity).getResultIntent().getParcelableExtra(SearchAddressActivity.ADDRESS));
    }

    /** J20: creating a card for a brand whose account waits to be activated: the server down (the error dialog's FAQ), a known mail of the user's (409), another person's card (403), then a new one. */
    @Test
    public void createCardAnswersDuplicateOtherUserAndSuccess() throws Exception {
        // The question is answered "no" to reach the creation form before the server is stopped.
        MainActivitySub form = open(MainActivitySub.Destination.LOYALTY_ADD_CARD, new AddCardFragmentArgs(bu(21), null).toBundle());
        waitFor(() -> shown(form, R.id.b_add_card_no));
        form.findViewById(R.id.b_add_card_no).performClick();
        waitFor(() -> shown(form, R.id.b_create_card));
        // The server is stopped only after the form is shown, so only the create call fails.
        server.stop();
        ((TextView) form.findViewById(R.id.et_mail_account)).setText("john.new@example.com");
        form.findViewById(R.id.b_create_card).performClick();
        // Waits until the latest dialog is the error MessageDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        // The secondary button of that dialog opens the FAQ, which is checked through the next
        // activity started from the form.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_layout_message_button_secondary).performClick();
        assertEquals(FAQActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // The following calls need a running server with a session, so a new one is started and
        // the user signs in again.
        server = AppRun.backend();
        AppRun.signIn("jdoe");

        Loyalty zodio = loyalty(21);
        assertTrue(zodio.getAvailability() instanceof Loyalty.Availability.ToActivate);
        // Builds the view model directly from the injected repository, so the steps below bypass
        // the screen.
        CreateOrTransformCardViewModel viewModel = new CreateOrTransformCardViewModel(get(LoyaltyRepository.class));

        // The three mails run in this order: duplicate, another user's, then new. The success goes
        // last because it changes the brand's availability, as the final assertion shows.
        viewModel.addOrTransformCard(zodio, form(21, FieldType.MAIL, "j.doe@example.com"));
        assertTrue(outcome(viewModel.getLoyaltyState()) instanceof DuplicateCardCreationException);
        viewModel.addOrTransformCard(zodio, form(21, FieldType.MAIL, "marie.martin@example.com"));
        assertTrue(outcome(viewModel.getLoyaltyState()) instanceof UnexpectedUserCardCreationException);
        viewModel.addOrTransformCard(zodio, form(21, FieldType.MAIL, "john.new@example.com"));
        assertEquals(null, outcome(viewModel.getLoyaltyState()));
        // The loyalty is fetched again, because the earlier object still holds the availability
        // from before creation.
        assertTrue(loyalty(21).getAvailability() instanceof Loyalty.Availability.Available);
    }

    /** J21: linking a card by number: an unknown number is refused (400 read as expired), the user's own card is linked. */
    @Test
    public void transformCardRefusesUnknownNumberAndLinksOwnCard() throws Exception {
        CreateOrTransformCardViewModel viewModel = new CreateOrTransformCardViewModel(get(LoyaltyRepository.class));

        // This unknown number is expected to end as SessionExpiredException in the transform
        // state, not as a field error.
        viewModel.transformCard(form(14, FieldType.CARD, "2140000000999"));
        assertTrue(outcome(viewModel.getTransformState()) instanceof SessionExpiredException);
        viewModel.transformCard(form(14, FieldType.CARD, "2140000000032"));
        assertEquals(null, outcome(viewModel.getTransformState()));
        // The loyalty is fetched again to see the availability after linking.
        assertTrue(loyalty(14).getAvailability() instanceof Loyalty.Availability.Available);
    }

    /** J21: the linking form of Zodio opens when the server asks for no field it knows. */
    @Test
    public void transformFormOpensWithoutKnownFields() throws Exception {
        Loyalty z = loyalty(21);
        // Copies the fetched loyalty but replaces its availability with a ToActivate that holds
        // two empty lists, so the form has no fields to show.
        Loyalty none = new Loyalty(z.getBu(), new Loyalty.Availability.ToActivate(Collections.emptyList(), Collections.emptyList()),
                z.getProgress(), z.getBmfrLoyaltyDisplay(), z.getHowItWorksInfo(), z.getSummary(), z.getBenefit());
        TransformCardFragment fragment = new TransformCardFragment();
        // The arguments come from the navigation action that leads from the question screen to
        // this form.
        fragment.setArguments(new ActionAddCardQuestionFragmentToTransformCardFragment(bu(21), none).getArguments());
        host(fragment);
        // With no known fields, the information group must be gone.
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.g_information).getVisibility());
    }

    /** J47: a support ticket about a card goes to the stand-in and the status turns to success. */
    @Test
    public void supportTicketIsPosted() throws Exception {
        // postServiceNow is a Kotlin top-level function, called from Java as a static method of
        // PostServiceNowCoroutineKt.
        ServiceNowViewModel viewModel = new ServiceNowViewModel(get(ServiceNowRepository.class));
        PostServiceNowCoroutineKt.postServiceNow(viewModel, ServiceNowIssueType.CARD_CREATION, "jdoe", "1", "john.doe@example.com", "No card");
        // status is a String LiveData; the test waits until it leaves "loading", then requires
        // "success" rather than an error value.
        waitFor(() -> !"loading".equals(viewModel.status.getValue()));
        assertEquals("success", viewModel.status.getValue());
    }

    /** J23: points become a voucher through the repository call (no screen calls it). */
    @Test
    public void pointsBecomeAVoucher() throws Exception {
        // Fetched first so that its discount count is the baseline before the repository call adds
        // a voucher.
        Loyalty before = loyalty(1);
        Loyalty after = last(get(LoyaltyRepository.class).observeLoyaltyList(1));
        assertNotNull(after);
        // Exactly one new active discount is expected; for example, 2 before means 3 after.
        assertEquals(before.getProgress().getActiveDiscounts().size() + 1, after.getProgress().getActiveDiscounts().size());
    }

    /** J14, J17, J20, J35, J36, J47: a shown sheet comes back with what it shows when its activity is recreated (a rotation). */
    @Test
    public void sheetsComeBackWhenTheirActivityIsRecreated() throws Exception {
        Loyalty loyalty = loyalty(1);
        Result<Announce> mine = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> get(AnnounceRepository.class).getAnnounceById("o3", c));
        // A store with an address and the remaining fields null, enough for the list sheet to draw
        // one row.
        Store lille = new Store(1, "Lille", "Example", "FR", null, new StoreAddress("1 rue Neuve", 50.63f, 3.06f), null, null, 1);
        DialogFragment[] sheets = {
                new DiscountBarcodeSheet(400, 0, loyalty.getProgress().getActiveDiscounts().get(0), bu(1)),
                new DiscountBottomSheet(0, 0, loyalty),
                new ServiceNowBottomSheet(ServiceNowIssueType.CARD_CREATION, bu(1), get(SearchFilters.class).user, null),
                new StoreListBottomSheet(Collections.singletonList(lille)),
                new DatePickerBottomSheet(new java.util.Date()),
                new AnnounceFilterSheet(Collections.singletonMap("mine", true)),
                new AnnounceReasonsBottomSheet(((Result.Success<Announce>) mine).data)};
        // Holds one entry per sheet, in the same order as sheets. View.NO_ID means the check is
        // made on the sheet's root view itself.
        int[] shown = {R.id.tv_barcode_number, R.id.b_add_card_yes, R.id.vInputDescription, R.id.rv_store_list, R.id.dp_datepicker, View.NO_ID, View.NO_ID};
        for (int i = 0; i < sheets.length; i++) {
            // A new plain activity for each sheet keeps one sheet's restore from affecting
            // another.
            ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
            // The same tag is used for every sheet, so findFragmentByTag can find the restored
            // instance after recreation.
            sheets[i].show(controller.get().getSupportFragmentManager(), "sheet");
            AppRun.idle();
            // recreate destroys and rebuilds the activity the way a rotation does; the fragment
            // manager must bring the sheet back under its tag.
            controller.recreate();
            AppRun.idle();
            Fragment back = controller.get().getSupportFragmentManager().findFragmentByTag("sheet");
            // If the sheet was not restored, back is null and the call throws, which fails the
            // test for that sheet.
            assertTrue((shown[i] == View.NO_ID ? back.requireView() : back.requireView().findViewById(shown[i])).isShown());
        }
    }

    /** Shows a fragment in a plain host activity (MainActivity, its host in the app, is not in the build yet). */
    static AppCompatActivity host(Fragment fragment) {
        // DialogFragments are shown as dialogs under the tag "sheet". Other fragments are added to
        // the content view with commitNow, so their view exists when this method returns.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        if (fragment instanceof androidx.fragment.app.DialogFragment) {
            ((androidx.fragment.app.DialogFragment) fragment).show(activity.getSupportFragmentManager(), "sheet");
        } else {
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        }
        return activity;
    }

    static boolean anyText(View root, int id, String text) {
        // Matches only a TextView with both the id and exactly the given text.
        if (root.getId() == id && root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof android.view.ViewGroup) {
            // Depth-first search over the children that returns at the first match. For example,
            // if several rows each hold tv_points, any row showing "320" makes the search true.
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (anyText(((android.view.ViewGroup) root).getChildAt(i), id, text)) return true;
            }
        }
        return false;
    }

    /** J15: the discounts tab lists the available brands and fills in the points of the user's card; Bricoman, which needs a membership, is inactive. */
    @Test
    public void discountsTabShowsPointsOfAvailableBrand() throws Exception {
        DiscountsFragment fragment = new DiscountsFragment();
        host(fragment);
        waitFor(() -> anyText(fragment.requireView(), R.id.tv_points, "320"));
        // The first item of the inactive-brands adapter must be brand 14.
        assertEquals(14, ((BrandAdapter) ((RecyclerView) fragment.requireView().findViewById(R.id.rv_inactive_brands)).getAdapter()).items.get(0).getCode());
    }

    /** J16: the card wallet shows the user's card of the chosen brand as its number and barcode. */
    @Test
    public void cardWalletShowsBarcodeOfChosenBrand() throws Exception {
        LoyaltyCardsDialog dialog = new LoyaltyCardsDialog();
        host(dialog);
        // The dialog's view is null until it is created, so the test waits for both the view and
        // at least one row before clicking.
        waitFor(() -> dialog.getView() != null && ((RecyclerView) dialog.requireView().findViewById(R.id.rv_account_brands)).getChildCount() > 0);
        ((RecyclerView) dialog.requireView().findViewById(R.id.rv_account_brands)).getChildAt(0).performClick();
        waitFor(() -> anyText(dialog.requireView(), R.id.tv_barcode_number, "2090000000016"));
    }

    /** J17: a discount is shown as its code and a barcode. */
    @Test
    public void discountShowsCodeAndBarcode() throws Exception {
        Loyalty.Progress.Discount discount = loyalty(1).getProgress().getActiveDiscounts().get(0);
        DiscountBarcodeSheet sheet = new DiscountBarcodeSheet(400, 0, discount, bu(1));
        host(sheet);
        // Waits for the view to exist before reading the barcode number shown in the sheet.
        waitFor(() -> sheet.getView() != null && anyText(sheet.requireView(), R.id.tv_barcode_number, "2990000000019"));
        android.widget.ImageView barcode = sheet.requireView().findViewById(R.id.iv_barcode);
        // The barcode image is set after the number, so the test waits for its drawable.
        waitFor(() -> barcode.getDrawable() != null);
        // The barcode goes to the sheet's own image, not to the one inside the discount item above it.
        for (android.view.ViewParent p = barcode.getParent(); p != null; p = p.getParent()) {
            assertFalse(p instanceof com.talrarix.myhome.ui.loyalty.DiscountItemView);
        }
        // Signs a second test login in on the same server to read another user's voucher tips.
        AppRun.signIn("pleroy");
        assertEquals("5 \u20ac", loyalty(14).getBmfrLoyaltyDisplay().getVoucherCreationTips().getAvailableVoucherAmount());
    }
}
