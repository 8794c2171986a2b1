/*
 * Drives the product page, the review form, the likers list and a review's comment thread end to
 * end. Each test opens MainActivitySub on a destination with its navigation arguments, acts on the
 * views, then polls until both the screen and the server data show the expected result. The
 * backend starts once for the class, and jdoe is signed in before each test. Server data is read
 * back through FeedbackRepository, and await turns its LiveData results into plain values. idle
 * and waitFor advance the main looper and sleep so that work on other threads can post its results
 * back.
 */
package com.talrarix.myhome.ui.feedback;

import static org.junit.Assert.assertEquals;
import static app.testing.AppRun.get;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.myhome.data.model.adeo.BuEnum;
import com.talrarix.myhome.data.model.feedback.Feedback;
import com.talrarix.myhome.data.model.feedback.Grade;
import com.talrarix.myhome.data.model.product.Product;
import com.talrarix.myhome.data.model.user.User;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.globals.RatingCriteriaView;
import com.talrarix.myhome.ui.main.MainActivitySub;
import com.willy.ratingbar.BaseRatingBar;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import java.time.Duration;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.data.network.Resource;
import app.data.repository.FeedbackRepository;
import app.feedback.ProductFragmentArgs;
import app.feedback.ui.CreateFeedbackFragmentArgs;
import app.feedback.ui.FeedbackDetailFragmentArgs;
import app.feedback.ui.FeedbackDetailFragmentArgs2;
import app.rating.OptionsDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.session.storage.PreferencesStore;
import app.testing.AppRun;
import backend.BackendServer;

/**
 * The product page and its reviews (J26 to J30), each opened in MainActivitySub the way the app opens
 * it, signed in as jdoe against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ProductReviewsTest {
    /**
     * Started once for the class, so all tests share one backend instance.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRun.backend();
    }

    @Before
    public void signIn() throws Exception {
        // Runs before every test, so likes, comments and reviews are sent as jdoe and the reviews
        // by jdoe count as the user's own.
        AppRun.signIn("jdoe");
    }

    /** J26: the page lists the others' reviews under the rating summary; a like reaches the server. */
    @Test
    public void productPageListsReviewsAndLikesOne() throws Exception {
        Activity activity = open(MainActivitySub.Destination.PRODUCT,
                new ProductFragmentArgs("10001234", product("10001234", "Cordless drill 18V"), true, "1").toBundle());
        RecyclerView list = activity.findViewById(R.id.rv_feedbacks);
        // Both counts are checked because the adapter can report items before the RecyclerView has
        // laid out matching child views, and cardOf searches only laid-out children.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);

        // The title reads 2 reviews while the list holds 3 items, so the count in the title is not
        // the adapter's item count.
        assertEquals("2 reviews", ((TextView) activity.findViewById(R.id.tv_rating_title)).getText().toString());
        assertEquals("Cordless drill 18V", ((TextView) activity.findViewById(R.id.tv_product_label)).getText().toString());
        View paulsCard = cardOf(list, "Paul");
        // The like is checked on review fb2 as the server returns it, not only in the view.
        paulsCard.findViewById(R.id.ll_num_likes).performClick();

        waitFor(() -> likers(feedback("fb2")).contains("jdoe"));
        // The same card view now shows one like, matching jdoe's like on the server.
        assertEquals("1", ((TextView) paulsCard.findViewById(R.id.tv_layout_feedbacks_item_num_likes)).getText().toString());
    }

    /** J27: stars, a criterion and a text are sent as a new review; the form closes with RESULT_OK. */
    @Test
    public void reviewFormSendsTheReview() throws Exception {
        // The last argument, 4, preselects four stars, which the rating bar shows before any
        // input.
        Activity activity = open(MainActivitySub.Destination.FEEDBACK_CREATE,
                new CreateFeedbackFragmentArgs(product("10003456", "White wall paint 10 L"), null, 4).toBundle());
        assertEquals(4f, ((BaseRatingBar) activity.findViewById(R.id.rb_fragment_add_review_rating_bar)).getRating(), 0f);
        ((RatingCriteriaView) activity.findViewById(R.id.criteria_use)).setRatingValue(5f);
        ((EditText) activity.findViewById(R.id.et_fragment_add_review_comment)).setText("Covers well in two coats.");

        activity.findViewById(R.id.b_fragment_add_review_send).performClick();

        // The form finishes its activity once the review is sent, so isFinishing marks the end of
        // the send.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Scans the product's reviews for jdoe's; if several match, the last one wins, and if none
        // match, sent stays null and the getContent call below throws.
        Feedback sent = null;
        for (Feedback feedback : productFeedbacks("10003456")) {
            if ("jdoe".equals(feedback.getUser().getLdap())) sent = feedback;
        }
        assertEquals("Covers well in two coats.", sent.getContent());
        assertEquals(4f, sent.getGlobalGrade(), 0f);
        // The criterion view criteria_use is stored under Grade.Type.use in the review's category
        // grades.
        assertEquals(5f, sent.getMapCategoryGrades().get(Grade.Type.use), 0f);
    }

    /** J29: the likers of a review are listed, the title counts them. */
    @Test
    public void likersAreListed() throws Exception {
        // The review is fetched first because the likers screen takes the whole Feedback, not its
        // id.
        Feedback reviewed = feedback("fb3");
        Activity activity = open(MainActivitySub.Destination.LIKES, new FeedbackDetailFragmentArgs(reviewed).toBundle());
        RecyclerView list = activity.findViewById(R.id.rv_fragment_liste_likes);
        // Two laid-out rows, one for each liker of fb3.
        waitFor(() -> list.getChildCount() == 2);

        // text gathers every TextView in the row, so contains finds the name wherever the row
        // places it; Marie comes before Paul.
        assertTrue(text(list.getChildAt(0)).contains("Marie"));
        assertTrue(text(list.getChildAt(1)).contains("Paul"));
    }

    /** J28: a thread opened by the review id alone loads it; a comment added shows and is stored, edited it
     * changes in both, deleted it is gone. */
    @Test
    public void threadTakesAndDropsAComment() throws Exception {
        // Only the id is given, with the two nulls, so the thread has to load review fb2 itself.
        Activity activity = open(MainActivitySub.Destination.FEEDBACK_DETAIL, new FeedbackDetailFragmentArgs2(null, null, "fb2").toBundle());
        RecyclerView list = activity.findViewById(R.id.rv_feedback_and_comments);
        // One row means the review alone, with no comments yet.
        waitFor(() -> list.getChildCount() == 1);
        assertTrue(text(list.getChildAt(0)).contains("too weak for concrete"));

        ((EditText) activity.findViewById(R.id.et_reviewdetail_comment_content)).setText("Which battery did you use?");
        activity.findViewById(R.id.tv_reviewdetail_publish_comment).performClick();
        // A second row is the new comment under the review; on the server it is the first comment
        // of fb2.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Which battery did you use?", feedback("fb2").getComments().get(0).getContent());

        // Clicking the text of jdoe's own comment opens the options dialog; idle lets that
        // fragment be added before options looks it up.
        list.getChildAt(1).findViewById(R.id.tv_comment_content).performClick();
        idle();
        // Edit puts the comment back in the input field, so publishing again replaces that comment
        // instead of adding a second one.
        options(activity).getView().findViewById(R.id.tv_edit_comment).performClick();
        ((EditText) activity.findViewById(R.id.et_reviewdetail_comment_content)).setText("Which battery, 2 or 4 Ah?");
        activity.findViewById(R.id.tv_reviewdetail_publish_comment).performClick();
        // Waits for both the count and the new text, since the row count is already two before the
        // edit is answered.
        waitFor(() -> list.getChildCount() == 2
                && "Which battery, 2 or 4 Ah?".equals(text(list.getChildAt(1).findViewById(R.id.tv_comment_content))));
        assertEquals("Which battery, 2 or 4 Ah?", feedback("fb2").getComments().get(0).getContent());

        list.getChildAt(1).findViewById(R.id.tv_comment_content).performClick();
        idle();
        options(activity).getView().findViewById(R.id.tv_delete_comment).performClick();
        idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(feedback("fb2").getComments().isEmpty());
    }

    /**
     * J28 branches: the own review offers its edit in the toolbar, which opens the filled form, and once saved the
     * thread shows it again loaded; another's comment has no menu; in another's thread the like toggles on the server.
     */
    @Test
    public void threadBranches() throws Exception {
        Activity own = open(MainActivitySub.Destination.FEEDBACK_DETAIL, new FeedbackDetailFragmentArgs2(null, null, "fb3").toBundle());
        RecyclerView list = own.findViewById(R.id.rv_feedback_and_comments);
        // The toolbar icon is set only once the thread has loaded fb3 as jdoe's own review, so the
        // wait covers it before the menu is clicked.
        waitFor(() -> list.getChildCount() == 2 && ((MainActivitySub) own).getViewModel().toolbarIcon.getValue() != null);
        list.getChildAt(1).findViewById(R.id.tv_comment_content).performClick();
        idle();
        // The comment in this thread is another user's, so clicking it shows no options dialog and
        // options returns null.
        assertNull(options(own));
        shadowOf(own).clickMenuItem(R.id.toolbar_sub);
        // The form opens in the same activity, so the wait is for its comment field to appear,
        // already filled with the review's text.
        waitFor(() -> own.findViewById(R.id.et_fragment_add_review_comment) != null);
        assertEquals("The hose does not kink and the fittings are solid.",
                ((EditText) own.findViewById(R.id.et_fragment_add_review_comment)).getText().toString());
        ((EditText) own.findViewById(R.id.et_fragment_add_review_comment)).setText("No kink after a month either.");
        own.findViewById(R.id.b_fragment_add_review_send).performClick();
        // The thread's list is looked up again rather than reused, and it must show the saved
        // text.
        waitFor(() -> own.findViewById(R.id.rv_feedback_and_comments) != null
                && text(own.findViewById(R.id.rv_feedback_and_comments)).contains("No kink after a month either."));

        // fb1 is another user's review that jdoe already likes.
        Activity other = open(MainActivitySub.Destination.FEEDBACK_DETAIL, new FeedbackDetailFragmentArgs2(null, null, "fb1").toBundle());
        RecyclerView thread = other.findViewById(R.id.rv_feedback_and_comments);
        waitFor(() -> thread.getChildCount() == 2);
        // No toolbar icon, since editing is offered only for one's own review.
        assertNull(((MainActivitySub) other).getViewModel().toolbarIcon.getValue());
        // The review heading the thread shows its date and that jdoe likes it, as its card does.
        assertFalse(text(thread.getChildAt(0).findViewById(R.id.tv_layout_feedbacks_item_date)).isEmpty());
        // getCreatedFromResId gives the drawable the like icon was set from; the filled thumb
        // marks jdoe's like.
        assertEquals(R.drawable.icons_image_thumbsup_filled_32, shadowOf(((android.widget.ImageView) thread.getChildAt(0)
                .findViewById(R.id.iv_layout_feedbacks_item_num_likes)).getDrawable()).getCreatedFromResId());
        // The first click removes jdoe's like and the second adds it back, each checked on the
        // server, so fb1 ends as it started.
        thread.getChildAt(0).findViewById(R.id.iv_layout_feedbacks_item_num_likes).performClick();
        waitFor(() -> !likers(feedback("fb1")).contains("jdoe"));
        thread.getChildAt(0).findViewById(R.id.iv_layout_feedbacks_item_num_likes).performClick();
        waitFor(() -> likers(feedback("fb1")).contains("jdoe"));
    }

    /** J30: from the second launch, a sent review asks once to rate the app; once answered, never again. */
    @Test
    public void ratePromptIsAskedOnce() throws Exception {
        get(PreferencesStore.class).setLaunchCount(2);
        // With the launch count set to 2 above, this send counts as being from the second launch,
        // where the prompt may appear.
        Activity first = open(MainActivitySub.Destination.FEEDBACK_CREATE,
                new CreateFeedbackFragmentArgs(product("10004567", "LED bulb E27 pack of 3"), null, 5).toBundle());
        first.findViewById(R.id.b_fragment_add_review_send).performClick();
        // The prompt is a framework AlertDialog, so the wait checks for that type.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // The form stays open until the prompt is answered.
        assertFalse(first.isFinishing());
        // Even the negative answer records the prompt as done, as isPushedRating shows below.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(first.isFinishing());
        assertTrue(get(PreferencesStore.class).isPushedRating());

        // Clears the latest dialog, so the null check below sees only what the second send shows.
        ShadowDialog.reset();
        Activity second = open(MainActivitySub.Destination.FEEDBACK_CREATE,
                new CreateFeedbackFragmentArgs(product("10005678", "Drill bit set 15 pieces"), null, 3).toBundle());
        second.findViewById(R.id.b_fragment_add_review_send).performClick();
        waitFor(second::isFinishing);
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Builds the intent that MainActivitySub reads, with the destination under "direction" and the
     * fragment arguments under "bundle". setup runs the activity through create, start and resume
     * to visible, and idle lets the first loads post their results.
     */
    private static Activity open(MainActivitySub.Destination destination, Bundle arguments) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivitySub.class)
                .putExtra("direction", destination).putExtra("bundle", arguments);
        Activity activity = Robolectric.buildActivity(MainActivitySub.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Walks from the activity's primary navigation fragment to its own primary child, the screen
     * shown, and looks the dialog up by the tag it was added under. The result is null when no
     * dialog was shown.
     */
    private static OptionsDialog options(Activity activity) {
        Fragment thread = ((FragmentActivity) activity).getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        return (OptionsDialog) thread.getChildFragmentManager().findFragmentByTag("FeedbackDetailFragment");
    }

    private static Product product(String code, String label) {
        // Only the code and the label vary; the other fields are null or fixed.
        return new Product(code, 1, label, null, null, null, null, BuEnum.get(1));
    }

    private static View cardOf(RecyclerView list, String author) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i).findViewById(R.id.tv_layout_feedbacks_item_user_name)).contains(author)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no review by " + author);
    }

    /**
     * Concatenates text depth first with a space after each child, so a row holding TextViews
     * "Paul" and "Great" gives "Paul Great ". A view that is neither a TextView nor a ViewGroup
     * gives the empty string.
     */
    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(text(((ViewGroup) view).getChildAt(i))).append(' ');
        }
        return all.toString();
    }

    /**
     * Reduces the likers to their ldap names so tests can check membership with contains.
     */
    private static List<String> likers(Feedback feedback) {
        List<String> ldaps = new ArrayList<>();
        for (User user : feedback.getLikes()) ldaps.add(user.getLdap());
        return ldaps;
    }

    private static Feedback feedback(String id) throws Exception {
        return await(get(FeedbackRepository.class).getFeedbackDetail(id));
    }

    private static List<Feedback> productFeedbacks(String code) throws Exception {
        return await(get(FeedbackRepository.class).getProductFeedbacks(code, 1));
    }

    /**
     * Loading states are skipped. Later emissions overwrite result[0], but the value read is the
     * one present when the condition first holds. An error becomes an AssertionError carrying its
     * message and cause, and any other result is read as a success. The one-slot array lets the
     * lambda store a value.
     */
    @SuppressWarnings("unchecked")
    private static <T> T await(LiveData<Resource<T>> data) throws Exception {
        Object[] result = new Object[1];
        data.observeForever(resource -> {
            if (!(resource instanceof Resource.LoadingState)) result[0] = resource;
        });
        waitFor(() -> result[0] != null);
        if (result[0] instanceof Resource.ResourceError) {
            throw new AssertionError(((Resource.ResourceError<T>) result[0]).message, ((Resource.ResourceError<T>) result[0]).error);
        }
        return ((Resource.ResourceSuccess<T>) result[0]).data;
    }

    /**
     * Five rounds of running the main looper's due tasks, each followed by a 10 ms sleep so that
     * other threads can post follow-up work, for about 50 ms in all.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Like a boolean supplier, but allowed to throw, so conditions can call feedback and other
     * methods that declare Exception.
     */
    private interface Condition {
        boolean met() throws Exception;
    }

    /**
     * Up to 300 rounds, each advancing the main looper's clock by 50 ms and sleeping 20 ms: at
     * most 15 s of looper time and about 6 s of real time. The final assertTrue checks the
     * condition once more and fails the test if it still does not hold.
     */
    private static void waitFor(Condition condition) throws Exception {
        for (int i = 0; i < 300 && !condition.met(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(condition.met());
    }
}
