/*
 * Lets the user create a new product review or edit an existing one, chosen by whether the
 * navigation arguments carry a feedback. onViewCreated builds or restores a FeedbackBuilder and
 * fills the overall rating, the five criteria ratings, the comment and the picture buttons from
 * it. It also wires the tutorial dismiss and send buttons to CreateFeedbackFragment$ClickHandler,
 * which reads the views back and sends the builder. The builder, selectedMedias and the five grade
 * fields are state shared between this class and that handler. Views are looked up through an
 * id-keyed cache that onDestroyView clears.
 */
package com.talrarix.myhome.ui.feedback;

import kotlin.jvm.internal.Reflection;
import app.data.repository.AppUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrarix.myhome.data.model.Media;
import com.talrarix.myhome.data.model.feedback.Feedback;
import com.talrarix.myhome.data.model.feedback.FeedbackBuilder;
import com.talrarix.myhome.data.model.feedback.FeedbackProduct;
import com.talrarix.myhome.data.model.feedback.Grade;
import com.talrarix.myhome.data.model.product.Product;
import com.talrarix.myhome.data.model.user.SessionUser;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.globals.ButtonAddPicture;
import com.talrarix.myhome.ui.globals.RatingCriteriaView;
import com.willy.ratingbar.BaseRatingBar;

import app.data.zalnebex.SearchFilters;
import app.data.repository.StoreRepository;
import app.session.storage.PreferencesStore;
import app.feedback.ui.CreateFeedbackFragmentArgs;
import app.feedback.ui.FeedbackDetailViewModel;
import app.rating.PicturePickerFragment;
import app.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import r.a.a.e.b;

import kotlin.Lazy;

public final class CreateFeedbackFragment extends PicturePickerFragment {

    /**
     * Koin-provided view model, resolved on first getValue; the click handler uses its feedback
     * repository to send.
     */
    public final Lazy reviewViewModel = org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.viewModelByClass(this, Reflection.getOrCreateKotlinClass(FeedbackDetailViewModel.class), null, null, null, b.a);

    /**
     * Navigation arguments are parsed lazily from getArguments via ArgumentsProvider, which throws
     * if the fragment has no arguments.
     */
    public final androidx.navigation.NavArgsLazy navArgs = new androidx.navigation.NavArgsLazy(Reflection.getOrCreateKotlinClass(CreateFeedbackFragmentArgs.class), new CreateFeedbackFragment$ArgumentsProvider(this));
    /**
     * productState supplies the tutorial flag and sessionProvider supplies the session user for
     * new reviews. Both are resolved through Koin on first getValue.
     */
    public final Lazy productState = kotlin.LazyKt.lazy(new CreateFeedbackFragment$ProductStateProvider(this, "", null, b.a));
    public final Lazy sessionProvider = kotlin.LazyKt.lazy(new CreateFeedbackFragment$SessionUserProvider(this, "", null, b.a));

    /**
     * Shared stateless listener that sets the overall bar's minimum to one star after the first
     * change.
     */
    public final BaseRatingBar.OnRatingChangeListener ratingChangeListener = CreateFeedbackFragment$MinimumStarsListener.INSTANCE;

    /**
     * Media held by picture slot. clearSelection puts null in an emptied slot instead of removing
     * it, so later entries keep their index.
     */
    public ArrayList<Media> selectedMedias = new ArrayList<Media>();

    public Product product;

    /**
     * Set in onViewCreated and needed by each later step; each use throws NullPointerException if
     * it is still null.
     */
    public FeedbackBuilder feedbackBuilder;

    /**
     * Null means no grade for that criterion: the matching criteria view is hidden and addGrade
     * leaves the criterion out of the sent list.
     */
    public Float packagingGrade;
    public Float useGrade;
    public Float installationGrade;
    public Float aestheticGrade;
    public Float manualGrade;

    public CreateFeedbackFragment() {
        super(R.layout.fragment_create_feedback);
    }

    /**
     * Static accessor that lets the click handler reach the lazily resolved store.
     */
    public static final PreferencesStore getProductState(CreateFeedbackFragment fragment) {
        return (PreferencesStore) fragment.productState.getValue();
    }

    /**
     * The title depends on mode: the edit label when a feedback argument exists, the add label
     * otherwise.
     */
    @Override
    public String getDestinationId() {
        String string;
        if (getNavArgs().feedback != null) {
            string = getString(R.string.product_edit_my_review);
        } else {
            string = getString(R.string.add_review);
        }
        return string;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same layout id passed to the superclass constructor, without attaching it
        // to the container.
        return inflater.inflate(R.layout.fragment_create_feedback, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header is hidden while isTutoReview is true; the dismiss click calls
        // setTutoReview(true).
        if (((PreferencesStore) productState.getValue()).isTutoReview()){
            LinearLayout linearLayout = (LinearLayout) findButton(R.id.ll_add_review_header);
            linearLayout.setVisibility(View.GONE);
        } else {
            LinearLayout linearLayout = (LinearLayout) findButton(R.id.ll_add_review_header);
            linearLayout.setVisibility(View.VISIBLE);
        }

        Button button = (Button) findButton(R.id.tv_tuto_dismiss_button);
        button.setOnClickListener(new CreateFeedbackFragment$ClickHandler(0, this));
        BaseRatingBar m = (BaseRatingBar) findButton(R.id.rb_fragment_add_review_rating_bar);
        m.setOnRatingChangeListener(ratingChangeListener);
        // product must be non-null here, because it is dereferenced below for the new-review
        // builder and for the name and reference labels.
        product = getNavArgs().product;
        if (getNavArgs().feedback != null){
            getAnalyticsTracker().trackScreen(R.string.analytics_review_modify_display, null);
        } else {
            getAnalyticsTracker().trackScreen(R.string.analytics_review_display, null);
        }

        // Edit mode copies the existing feedback into a builder and copies its medias into a new
        // ArrayList, so later slot changes leave the feedback's own list untouched.
        if (getNavArgs().feedback != null) {
            FeedbackBuilder.Companion companion = FeedbackBuilder.Companion;
            Feedback feedback = getNavArgs().feedback;
            if (feedback == null) {
                throw null;
            }
            feedbackBuilder = companion.from(feedback);
            Feedback feedback2 = getNavArgs().feedback;
            if (feedback2 == null) {
                throw null;
            }
            List list = feedback2.getMedias();
            selectedMedias = new ArrayList<>(list);
            Button button2 = (Button) findButton(R.id.b_fragment_add_review_send);
            button2.setText(R.string.save_edition);
        } else {
            // New-review mode builds a builder from the product and the session user, starting
            // with no selected media.
            Product product2 = product;
            if (product2 == null) {
                throw null;
            }
            FeedbackProduct feedbackProduct = FeedbackProduct.Companion.from(product2);
            SessionUser user = (((SearchFilters) sessionProvider.getValue()).user);
            feedbackBuilder = new FeedbackBuilder(null, user, null, null, feedbackProduct, null, null, null, 237, null);
            selectedMedias = new ArrayList<>();
            Button button2 = (Button) findButton(R.id.b_fragment_add_review_send);
            button2.setText(R.string.action_send);
        }
        Button button3 = (Button) findButton(R.id.b_fragment_add_review_send);
        button3.setOnClickListener(new CreateFeedbackFragment$ClickHandler(1, this));

        TextView textView = (TextView) findButton(R.id.tv_fragment_add_review_product_name);
        Product product3 = product;
        if (product3 == null) {
            throw null;
        }
        textView.setText(product3.getAdministrativeLabel());

        TextView textView2 = (TextView) findButton(R.id.tv_fragment_add_review_product_ref);

        Product product4 = product;
        if (product4 == null){
            throw null;
        }
        // The reference text is formatted from a resource, with the product code as its argument.
        textView2.setText(getResources().getString(R.string.product_reference, product4.getCode()));

        FeedbackBuilder feedbackBuilder2 = feedbackBuilder;
        if (feedbackBuilder2 == null) throw null;
        // Each criterion present in the builder's map is copied into its grade field, with the map
        // value cast to Float.
        Map map = feedbackBuilder2.getMapCategoryGrades();
        if (map.containsKey(Grade.Type.packaging)) {
            FeedbackBuilder feedbackBuilder3 = feedbackBuilder;
            if (feedbackBuilder3 == null) {
                throw null;
            }

            Map li = feedbackBuilder3.getMapCategoryGrades();
            Float obj = (Float) (li.get(Grade.Type.packaging));
            packagingGrade = obj;
        }
        if (map.containsKey(Grade.Type.use)) {
            FeedbackBuilder feedbackBuilder4 = feedbackBuilder;
            if (feedbackBuilder4 == null) {
                throw null;
            }
            Map db = feedbackBuilder4.getMapCategoryGrades();
            Float f = (Float ) db.get(Grade.Type.use);
            useGrade = f;
        }
        if (map.containsKey(Grade.Type.installation)) {
            FeedbackBuilder feedbackBuilder5 = feedbackBuilder;

            Float jo = (Float)feedbackBuilder5.getMapCategoryGrades().get(Grade.Type.installation);
            installationGrade = jo;
        }
        if (map.containsKey(Grade.Type.aesthetic)) {
            FeedbackBuilder feedbackBuilder6 = feedbackBuilder;
            if (feedbackBuilder6 == null) {
                throw null;
            }
            aestheticGrade = (Float) feedbackBuilder6.getMapCategoryGrades().get(Grade.Type.aesthetic);
        }
        map.containsKey(Grade.Type.manual);
        FeedbackBuilder feedbackBuilder7 = feedbackBuilder;
        if (feedbackBuilder7 == null) {
            throw null;
        }
        // The manual grade is read even when absent, which resets it to null
        manualGrade = (Float) feedbackBuilder7.getMapCategoryGrades().get(Grade.Type.manual);
        ((RatingCriteriaView)findButton(R.id.criteria_packaging)).setRatingValue(packagingGrade);
        ((RatingCriteriaView)findButton(R.id.criteria_use)).setRatingValue(useGrade);
        ((RatingCriteriaView)findButton(R.id.criteria_installation)).setRatingValue(installationGrade);
        ((RatingCriteriaView)findButton(R.id.criteria_aesthetic)).setRatingValue(aestheticGrade);
        ((RatingCriteriaView)findButton(R.id.criteria_manual)).setRatingValue(manualGrade);

        // A criterion with no grade is disabled and its button text made invisible. One with a
        // grade is enabled and highlighted.
        if (packagingGrade == null){
            RatingCriteriaView ratingCriteriaView = (RatingCriteriaView) findButton(R.id.criteria_packaging);
            hideCriteriaView(ratingCriteriaView);
        } else {
            RatingCriteriaView ratingCriteriaView = (RatingCriteriaView) findButton(R.id.criteria_packaging);
            showCriteriaView(ratingCriteriaView);
        }

        if (useGrade == null){
            RatingCriteriaView ratingCriteriaView = (RatingCriteriaView) findButton(R.id.criteria_use);
            hideCriteriaView(ratingCriteriaView);
        } else {
            RatingCriteriaView ratingCriteriaView = (RatingCriteriaView) findButton(R.id.criteria_use);
            showCriteriaView(ratingCriteriaView);
        }

        if (installationGrade == null){
            RatingCriteriaView ratingCriteriaView = (RatingCriteriaView) findButton(R.id.criteria_installation);
            hideCriteriaView(ratingCriteriaView);
        } else{
            RatingCriteriaView ratingCriteriaView = (RatingCriteriaView) findButton(R.id.criteria_installation);
            showCriteriaView(ratingCriteriaView);
        }

        if (aestheticGrade == null){
            RatingCriteriaView ratingCriteriaView = (RatingCriteriaView) findButton(R.id.criteria_aesthetic);
            hideCriteriaView(ratingCriteriaView);
        } else{
            RatingCriteriaView ratingCriteriaView = (RatingCriteriaView) findButton(R.id.criteria_aesthetic);
            showCriteriaView(ratingCriteriaView);
        }

        if (manualGrade == null){
            RatingCriteriaView ratingCriteriaView = (RatingCriteriaView) findButton(R.id.criteria_manual);
            hideCriteriaView(ratingCriteriaView);
        } else {
            RatingCriteriaView ratingCriteriaView = (RatingCriteriaView) findButton(R.id.criteria_manual);
            showCriteriaView(ratingCriteriaView);
        }

        BaseRatingBar m2 = (BaseRatingBar) findButton(R.id.rb_fragment_add_review_rating_bar);
        float overallGrade;
        FeedbackBuilder feedbackBuilder9 = feedbackBuilder;
        if (feedbackBuilder9 == null) {
            throw null;
        }
        Float globalGrade2 = feedbackBuilder9.getGlobalGrade();
        if (globalGrade2 != null) {
            overallGrade = globalGrade2;
        } else {
            // When the builder has no overall grade, the nav argument rating is used unless it is
            // -1, which is treated as absent and maps to 0. For example, rating 4 shows four
            // stars, while -1 shows an empty bar that the send click rejects.
            boolean isBundle = getNavArgs().rating != -1;
            overallGrade = isBundle ? getNavArgs().rating : 0 ;
        }
        m2.setRating(overallGrade);

        EditText editText = (EditText) findButton(R.id.et_fragment_add_review_comment);
        FeedbackBuilder feedbackBuilder10 = feedbackBuilder;
        if (feedbackBuilder10 == null) {
            throw null;
        }
        editText.setText(feedbackBuilder10.getContent());

        FeedbackBuilder feedbackBuilder11 = feedbackBuilder;
        if (feedbackBuilder11 == null) {
            throw null;
        }

        // Each media goes on the picture button with the same index, so pictureButtons needs at
        // least as many entries as the list. A null pictureButtons throws NullPointerException.
        List<Media> mediaList = feedbackBuilder11.getMedias();
        if (!(mediaList == null || mediaList.isEmpty())) {
            int end = mediaList.size();
            for (int index = 0; index < end; index++) {
                    Media media = mediaList.get(index);
                    ButtonAddPicture[] arr = this.pictureButtons;
                    if (arr == null) {
                        throw null;
                    }
                    arr[index].setMedia(media);
                }
        }

        View l = getView();
        // Hides the soft keyboard once the form is populated.
        KeyboardUtils.hideKeyboard(getActivity());
    }

    /**
     * Before the superclass clears the selected picture button, its media's position is looked up
     * in the builder's media list, and that position in selectedMedias is set to null. This relies
     * on both lists holding the same media at the same positions; for example, clearing the second
     * of [a, b, c] leaves [a, null, c].
     */
    @Override
    public void clearSelection() {
        ButtonAddPicture buttonAddPicture = selectedButton;
        if (buttonAddPicture == null) {
            throw null;
        }
        if (buttonAddPicture.getCurrentMedia() != null) {
            FeedbackBuilder feedbackBuilder2 = feedbackBuilder;
            if (feedbackBuilder2 == null) {
                throw null;
            }
            if (feedbackBuilder2.getMedias() != null) {
                FeedbackBuilder feedbackBuilder3 = feedbackBuilder;
                if (feedbackBuilder3 == null) {
                    throw null;
                }
                List list = feedbackBuilder3.getMedias();
                Integer num = (list != null ? Integer.valueOf(list.indexOf(selectedButton.getCurrentMedia())) : null);
                if (num != null && num.intValue() > -1) {
                    selectedMedias.remove(num.intValue());
                    selectedMedias.add(num.intValue(), null);
                }
            }
        }
        super.clearSelection();
    }

    /**
     * Adds a grade only for a non-null value above zero, so an unrated criterion (0.0) and a
     * hidden one (null) are both left out.
     */
    public final void addGrade(List<Grade> list, Grade.Type type, Float f) {
        if (f != null && f > 0.0f) {
            list.add(new Grade(type, f));
        }
    }

    /**
     * Returns the lazily parsed navigation arguments; the first call reads getArguments.
     */
    public final CreateFeedbackFragmentArgs getNavArgs() {
        return (CreateFeedbackFragmentArgs) this.navArgs.getValue();
    }

    /**
     * INVISIBLE, unlike GONE, keeps the button's space, so the row layout does not shift.
     */
    public final void hideCriteriaView(RatingCriteriaView ratingCriteriaView) {
        TextView textView = (TextView) ratingCriteriaView.findCachedView(R.id.tv_rating_charac_button);
        textView.setVisibility(View.INVISIBLE);
        KeyboardUtils.setViewEnabled((TextView) ratingCriteriaView.findCachedView(R.id.tv_rating_charac_button), false);
        KeyboardUtils.setViewEnabled((BaseRatingBar) ratingCriteriaView.findCachedView(R.id.rbv_rating_charac_bar), false);
        KeyboardUtils.setTextHighlighted((TextView) ratingCriteriaView.findCachedView(R.id.tv_rating_charac_title), false);
    }

    /**
     * Reverses hideCriteriaView: shows and enables the button and the rating bar, and highlights
     * the title.
     */
    public final void showCriteriaView(RatingCriteriaView ratingCriteriaView) {
        TextView textView = (TextView) ratingCriteriaView.findCachedView(R.id.tv_rating_charac_button);
        textView.setVisibility(View.VISIBLE);
        KeyboardUtils.setViewEnabled((TextView) ratingCriteriaView.findCachedView(R.id.tv_rating_charac_button), true);
        KeyboardUtils.setViewEnabled((BaseRatingBar) ratingCriteriaView.findCachedView(R.id.rbv_rating_charac_bar), true);
        KeyboardUtils.setTextHighlighted((TextView) ratingCriteriaView.findCachedView(R.id.tv_rating_charac_title), true);
    }

    /**
     * Maps a view id to the view found in the current view hierarchy; it is created on first
     * lookup and emptied when the view is destroyed.
     */
    public HashMap viewCache;

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view for an id, or looks it up and caches it. With no view yet it returns
     * null without caching, so a later call tries again.
     */
    @Override
    public View findButton(int i) {
        View view;
        if (viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view2 = (View) this.viewCache.get(Integer.valueOf(i));
        if (view2 == null) {
            View view3 = getView();
            if (view3 == null) {
                view = null;
                return view;
            }
            view = view3.findViewById(i);
            // An id not found is cached as null, which the null check above treats as a miss, so
            // it is looked up again on the next call.
            this.viewCache.put(Integer.valueOf(i), view);
            return view;
        }
        view = view2;
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clearing the cache after the view is destroyed keeps the next view hierarchy from
        // receiving views from the old one.
        super.onDestroyView();
        clearViewCache();
    }
}
