/*
 * Handles two kinds of click on the feedback screen, chosen by the action code given at
 * construction; in both, target is cast to CreateFeedbackFragment. Action 0 hides the tutorial
 * header and records the dismissal in the product state store. Action 1 gathers the overall
 * rating, comment, five criteria ratings and selected media from the fragment's views and fields.
 * It writes them into the fragment's FeedbackBuilder and sends it through the view model's
 * repository, observing the result with the fragment as lifecycle owner. Any other code throws
 * NullPointerException.
 */
package com.talrarix.myhome.ui.feedback;

import app.data.repository.AppUtils;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.talrarix.myhome.data.model.Media;
import com.talrarix.myhome.data.model.feedback.FeedbackBuilder;
import com.talrarix.myhome.data.model.feedback.Grade;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.globals.RatingCriteriaView;
import com.willy.ratingbar.BaseRatingBar;

import app.feedback.ui.CreateFeedbackObserver;
import app.feedback.ui.FeedbackDetailViewModel;
import app.data.repository.StoreRepository;
import app.utils.KeyboardUtils;
import app.utils.UiMessages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CreateFeedbackFragment$ClickHandler implements View.OnClickListener {

    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                LinearLayout linearLayout = (LinearLayout) ((CreateFeedbackFragment)target).findButton(R.id.ll_add_review_header);
                linearLayout.setVisibility(View.GONE);
                // onViewCreated hides the header whenever the store's isTutoReview returns true,
                // so this call is what keeps the header hidden on later visits.
                CreateFeedbackFragment.getProductState(((CreateFeedbackFragment)target)).setTutoReview(true);
                break;
            case 1:
                final CreateFeedbackFragment createFeedbackFragment = ((CreateFeedbackFragment)target);
                int i = 0;
                // The send button is disabled first, to block repeated taps while this click runs;
                // only the missing-rating branch below turns it back on.
                KeyboardUtils.setViewEnabled((Button) ((CreateFeedbackFragment)target).findButton(R.id.b_fragment_add_review_send) , false);

                // A non-null feedback argument means an existing review is being edited, so the
                // modify event is tracked; otherwise the create event is tracked.
                if (createFeedbackFragment.getNavArgs().feedback!=null){
                    createFeedbackFragment.getAnalyticsTracker().trackScreen(R.string.analytics_review_modify, null);
                } else {
                    createFeedbackFragment.getAnalyticsTracker().trackScreen(R.string.analytics_review_create, null);
                }
                EditText editText = (EditText) createFeedbackFragment.findButton(R.id.et_fragment_add_review_comment);
                Editable editable = editText.getText();
                BaseRatingBar m = (BaseRatingBar) createFeedbackFragment.findButton(R.id.rb_fragment_add_review_rating_bar);
                float rating = m.getRating();
                // Criteria ratings are copied into the fragment fields before validation, so they
                // are kept even when the overall rating is rejected.
                createFeedbackFragment.packagingGrade = ((RatingCriteriaView) createFeedbackFragment.findButton(R.id.criteria_packaging)).getRating();
                createFeedbackFragment.useGrade = ((RatingCriteriaView) createFeedbackFragment.findButton(R.id.criteria_use)).getRating();
                createFeedbackFragment.installationGrade = ((RatingCriteriaView) createFeedbackFragment.findButton(R.id.criteria_installation)).getRating();
                createFeedbackFragment.aestheticGrade = ((RatingCriteriaView) createFeedbackFragment.findButton(R.id.criteria_aesthetic)).getRating();
                createFeedbackFragment.manualGrade = ((RatingCriteriaView) createFeedbackFragment.findButton(R.id.criteria_manual)).getRating();
                // An overall rating of exactly zero means no star was chosen. The minimum-stars
                // listener only raises the floor to one after a change, so a bar that was never
                // touched and was set to 0 still reaches this branch.
                if (rating  == 0.0f){
                    UiMessages uiMessages = UiMessages.INSTANCE;
                    View view2 = createFeedbackFragment.getView();
                    if (view2 == null) {
                        throw null;
                    }
                    String string = createFeedbackFragment.getString( R.string.error_overall_grade_mandatory);
                    uiMessages.showSnackbar(view2, string, UiMessages.SnackbarType.ERROR_SNACKBAR, 0, null, null);
                    // Re-enabling the button lets the user set a rating and try again.
                    KeyboardUtils.setViewEnabled((Button) createFeedbackFragment.findButton(R.id.b_fragment_add_review_send), true);
                } else {

                    FeedbackBuilder feedbackBuilder = createFeedbackFragment.feedbackBuilder;
                    if (feedbackBuilder == null) {
                        throw null;
                    }
                    feedbackBuilder.setGlobalGrade(rating);
                    FeedbackBuilder feedbackBuilder2 = createFeedbackFragment.feedbackBuilder;
                    if (feedbackBuilder2 == null) {
                        throw null;
                    }
                    feedbackBuilder2.setContent(editable.toString());

                    // addGrade keeps only criteria with a positive value. For example, packaging
                    // 3.0, use 0.0 and the other three null yields a one-element list holding
                    // packaging.
                    final ArrayList<Grade> arrayList = new ArrayList<>();
                    createFeedbackFragment.addGrade(arrayList, Grade.Type.packaging, createFeedbackFragment.packagingGrade);
                    createFeedbackFragment.addGrade(arrayList, Grade.Type.use, createFeedbackFragment.useGrade);
                    createFeedbackFragment.addGrade(arrayList, Grade.Type.installation, createFeedbackFragment.installationGrade);
                    createFeedbackFragment.addGrade(arrayList, Grade.Type.aesthetic, createFeedbackFragment.aestheticGrade);
                    createFeedbackFragment.addGrade(arrayList, Grade.Type.manual, createFeedbackFragment.manualGrade);
                    FeedbackBuilder feedbackBuilder3 = createFeedbackFragment.feedbackBuilder;
                    if (feedbackBuilder3 == null) {
                        throw null;
                    }
                    // The builder receives selectedMedias, which may hold null entries that
                    // clearSelection left for emptied picture slots.
                    feedbackBuilder3.setMedias(createFeedbackFragment.selectedMedias);

                    FeedbackBuilder feedbackBuilder4 = createFeedbackFragment.feedbackBuilder;
                    if (feedbackBuilder4 == null) {
                        throw null;
                    }
                    feedbackBuilder4.setCategoryGrades(arrayList);

                    FeedbackBuilder feedbackBuilder5 = createFeedbackFragment.feedbackBuilder;
                    if (feedbackBuilder5 == null) {
                        throw null;
                    }
                    // The map is sized from the list size, with a floor of 16. With at most five
                    // grades the computed capacity is always below that, so 16 is used.
                    // LinkedHashMap keeps the list's insertion order.
                    int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                    Map<Grade.Type, Float> gradesByType = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);

                    for (Grade grade : arrayList) {
                        gradesByType.put(grade.getType(), grade.getValue());
                    }

                    feedbackBuilder5.setMapCategoryGrades(gradesByType);
                    FeedbackBuilder feedbackBuilder6 = createFeedbackFragment.feedbackBuilder;
                    if (feedbackBuilder6 == null) {
                        throw null;
                    }
                    Collection c = feedbackBuilder6.getMedias();

                    // i is 0 when the builder holds at least one media entry. It is 1 when the
                    // list is null or empty, in which case no filtering is needed.
                    if (c != null && !c.isEmpty()) {
                        i = 0;
                    } else {
                        i = 1;
                    }
                    // Drop the empty picture slots before sending
                    if (i == 0){
                        ArrayList<Media> mediaList = new ArrayList<>();
                        FeedbackBuilder feedbackBuilder7 = createFeedbackFragment.feedbackBuilder;
                        if (feedbackBuilder7 == null) {
                            throw null;
                        }

                        Iterable<Media> ls = feedbackBuilder7.getMedias();
                        if (ls != null) {
                            // Only non-null entries are kept, so a list like [m1, null, m2]
                            // becomes [m1, m2].
                            for (Media o : ls) {
                                if (o != null) {
                                    mediaList.add(o);
                                }
                            }
                        }
                        FeedbackBuilder it2 = createFeedbackFragment.feedbackBuilder;
                        if (it2 == null) {
                            throw null;
                        }
                        it2.setMedias(mediaList);
                    }

                    // getValue resolves the Koin-provided view model on first use, and its
                    // repository is then called directly.
                    FeedbackDetailViewModel feedbackDetailViewModel = (FeedbackDetailViewModel) createFeedbackFragment.reviewViewModel.getValue();
                    FeedbackBuilder feedbackBuilder8 = createFeedbackFragment.feedbackBuilder;
                    if (feedbackBuilder8 == null) {
                        throw null;
                    }
                    // The compressed pictures from the fragment are sent with the builder. The
                    // product code comes from the builder, not from the fragment's product field.
                    List pictures = createFeedbackFragment.getCompressedPictures();
                    feedbackDetailViewModel.feedbackRepository.sendFeedback(feedbackBuilder8.getProduct().getCode(), feedbackBuilder8, pictures).observe(createFeedbackFragment, new CreateFeedbackObserver<>(createFeedbackFragment));

                }
                break;
            default:
                // Only actions 0 and 1 are defined; any other value reaches throw null and raises
                // NullPointerException.
                throw null;
        }
    }

    /**
     * The target is stored untyped and cast on each click, so passing anything other than a
     * CreateFeedbackFragment fails with ClassCastException only when the view is clicked.
     */
    public CreateFeedbackFragment$ClickHandler(int i, Object o) {
        this.action = i;
        this.target = o;
    }
}
