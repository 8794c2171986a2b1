/*
 * Shows one user's profile (name, role, store, brand badge, picture, activity counters and
 * interests) and, when that user is the session user, shows the controls panel and makes the
 * picture open a media chooser. onCreate fills the fixed fields from getProfileUser, starts the
 * Coil picture load and subscribes userStatsObserver and interestsObserver to view-model LiveData.
 * Those two observers redraw the counters and the interests section whenever a result arrives.
 * Child screens are started for result, and onActivityResult dispatches on the request code to
 * continue the picture steps (pick or capture, then edit, then reload) or to fetch stats or
 * interests again. View lookups go through the findCachedView memo.
 */
package com.talrarix.myhome.ui.profile;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.internals.AnkoInternals;
import app.data.repository.AppUtils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.transition.TransitionInflater;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import coil.target.ImageViewTarget;

import com.talrarix.myhome.data.model.adeo.Brands;
import com.talrarix.myhome.data.model.adeo.BuEnum;
import com.talrarix.myhome.data.model.communities.Interest;
import com.talrarix.myhome.data.model.communities.UserInterests;
import com.talrarix.myhome.data.model.loyalty.ContactTeamIntentOrigin;
import com.talrarix.myhome.data.model.user.SessionUser;
import com.talrarix.myhome.data.model.user.User;
import com.talrarix.myhome.data.model.user.UserStats;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.about.AboutActivity;
import com.talrarix.myhome.ui.brand.LoadingView;
import com.talrarix.myhome.ui.faq.FAQActivity;
import com.talrarix.myhome.ui.globals.EventsCounterRecapView;
import com.talrarix.myhome.ui.globals.FadeInTextView;
import com.talrarix.myhome.ui.globals.VerticalScrollView;
import com.talrarix.myhome.ui.interests.InterestsActivity;
import com.talrarix.myhome.ui.main.MainActivitySub;

import app.brand.detail.BrandFeatureAdapter;
import app.data.network.Resource;
import app.data.repository.StoreRepository;
import app.profile.CommunityViewModel;
import app.profile.ProfilePermissionHandler;
import app.rating.ItemListAdapter;
import app.rating.MediaChooserDialog;
import app.session.LogoutCallback;
import app.ui.base.LogoutAwareActivity;
import app.utils.StringFormatter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import coil.Coil;
import coil.DefaultRequestOptions;
import coil.ImageLoader;
import coil.request.CachePolicy;
import coil.request.LoadRequest;
import coil.request.Parameters;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import okhttp3.Headers;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;


public final class ProfileActivity extends LogoutAwareActivity implements View.OnClickListener {

    /**
     * Must hold the capture's file path before a request-code 2 result arrives, since new
     * File(null) there would throw NullPointerException.
     */
    public String mCapturedImagePath;

    /**
     * Shared by onCreate and the request-code 4 branch of onActivityResult, so every stats
     * LiveData feeds the same three counter views.
     */
    public final Observer<Resource<UserStats>> userStatsObserver;
    /**
     * Shared by onCreate, the request-code 5 branch and RetryInterestsAction, so all interests
     * results go through one rendering path.
     */
    public final Observer<Resource<UserInterests>> interestsObserver;
    /**
     * Emptied and refilled on each successful interests result, so it mirrors the latest result
     * instead of accumulating.
     */
    public final List<Interest> interests;
    /**
     * Replaced by each successful stats result; the value set in the constructor only holds until
     * then.
     */
    public UserStats userStats;
    /**
     * Koin-backed Lazy: the CommunityViewModel is resolved on the first getViewModel call, not
     * while the constructor runs.
     */
    public final Lazy viewModel;

    /**
     * Id-to-view memo used by findCachedView, created on its first call.
     */
    public HashMap viewCache;

    public ProfileActivity() {

        // The layout resource goes to the base class; the findCachedView lookups in onCreate run
        // after super.onCreate and expect this layout's ids.
        super(R.layout.activity_profile);
        this.interests = new ArrayList();
        this.userStats = new UserStats(0, 0, 0, 7, null);
        this.userStatsObserver = new Observer() {
            @Override
            public void onChanged(Object o) {
                Resource<UserStats> userStatsResource = (Resource<UserStats>) o;
                // Null and non-success values are ignored, so a loading state or a failed request
                // keeps the last numbers on screen.
                if (userStatsResource != null && userStatsResource instanceof Resource.ResourceSuccess) {

                    // Stored first so the views below read the new values; for example, a result
                    // with 12 reviews makes the reviews counter fade in the text "12".
                    ProfileActivity.this.userStats = (UserStats) ((Resource.ResourceSuccess) userStatsResource).data;

                    // Each counter card has its own tv_counter_total, found through the card's
                    // findCachedView rather than the activity's.
                    EventsCounterRecapView reviewsView = (EventsCounterRecapView) ProfileActivity.this.findCachedView(R.id.cv_profile_stats_reviews);
                    Intrinsics.checkNotNullExpressionValue(reviewsView, "cv_profile_stats_reviews");
                    ((FadeInTextView) reviewsView.findCachedView(R.id.tv_counter_total)).
                        showFaded(String.valueOf(ProfileActivity.this.userStats.getNumReviews()));

                    EventsCounterRecapView likesView = (EventsCounterRecapView) ProfileActivity.this.findCachedView(R.id.cv_profile_stats_likes);
                    Intrinsics.checkNotNullExpressionValue(likesView, "cv_profile_stats_likes");
                    ((FadeInTextView) likesView.findCachedView(R.id.tv_counter_total)).
                        showFaded(String.valueOf(ProfileActivity.this.userStats.getNumLikes()));

                    EventsCounterRecapView commentsView = (EventsCounterRecapView) ProfileActivity.this.findCachedView(R.id.cv_profile_stats_comments);
                    Intrinsics.checkNotNullExpressionValue(commentsView, "cv_profile_stats_comments");
                    ((FadeInTextView) commentsView.findCachedView(R.id.tv_counter_total)).
                        showFaded(String.valueOf((ProfileActivity.this.userStats.getNumComments())));
                }
            }
        };
        this.interestsObserver = new Observer() {
            @Override
            public void onChanged(Object o) {
                Resource<UserInterests> interestsResource = (Resource<UserInterests>) o;
                // A null value changes nothing on screen.
                if (interestsResource != null) {
                    boolean isSuccess = interestsResource instanceof Resource.ResourceSuccess;
                    // On success the loading view is hidden before the section is rebuilt.
                    if (isSuccess) {
                        ((LoadingView) ProfileActivity.this.findCachedView(R.id.lv_interests)).setVisibility(View.GONE);
                        // Clearing before addAll makes a repeated success, such as the reload
                        // after editing interests, replace the list rather than append to it.
                        ProfileActivity.this.interests.clear();
                        ProfileActivity.this.interests.addAll(((UserInterests) ((Resource.ResourceSuccess) interestsResource).data).getForUser());


                        // XOR with true negates isEmpty, so this branch handles one or more
                        // interests.
                        if (true ^ ProfileActivity.this.interests.isEmpty()) {

                            // With interests present, the add button gives way to the edit link,
                            // and only the owner sees that link.
                            Button interestsButton = (Button) ProfileActivity.this.findCachedView(R.id.b_activity_profile_interests);
                            Intrinsics.checkNotNullExpressionValue(interestsButton, "b_activity_profile_interests");
                            interestsButton.setVisibility(View.GONE);
                            if (ProfileActivity.this.isOwnProfile()) {
                                TextView editInterestsView = (TextView) ProfileActivity.this.findCachedView(R.id.tv_activity_profile_edit_interests);
                                Intrinsics.checkNotNullExpressionValue(editInterestsView, "tv_activity_profile_edit_interests");
                                editInterestsView.setVisibility(View.VISIBLE);
                            }

                            // The subtitle is hidden and the list is shown before its adapter is
                            // filled below.
                            TextView subtitleView = (TextView) ProfileActivity.this.findCachedView(R.id.tv_interests_subtitle);
                            Intrinsics.checkNotNullExpressionValue(subtitleView, "tv_interests_subtitle");
                            subtitleView.setVisibility(View.GONE);
                            RecyclerView interestsList = (RecyclerView) ProfileActivity.this.findCachedView(R.id.rv_profile_interests);
                            Intrinsics.checkNotNullExpressionValue(interestsList, "rv_profile_interests");
                            interestsList.setVisibility(View.VISIBLE);



                            RecyclerView interestsRecycler = (RecyclerView) ProfileActivity.this.findCachedView(R.id.rv_profile_interests);
                            Intrinsics.checkNotNullExpressionValue(interestsRecycler, "rv_profile_interests");
                            // A new adapter is built on every success and replaces any earlier one
                            // when it is set.
                            BrandFeatureAdapter adapter = new BrandFeatureAdapter();

                            // Only interests with a picture are shown
                            List<Interest> withPicture = new ArrayList<>();
                            // An interest with no picture URL is dropped here, while the emptiness
                            // test above counted it; a user whose interests all lack pictures
                            // therefore gets a visible list with no items.
                            for (Interest interest : ProfileActivity.this.interests) {
                                if (interest.getPictureURL() != null) {
                                    withPicture.add(interest);
                                }
                            }

                            // collectionSizeOrDefault returns the list's own size for a
                            // collection, so the 10 is only a fallback and the capacity equals the
                            // filtered count.
                            List items = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(withPicture, 10));
                            for (Interest interest : withPicture) {
                                String title = interest.getTitle();
                                String pictureURL = interest.getPictureURL();
                                if (pictureURL == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }

                                // Each item is a (title, picture URL) Pair, in the order the
                                // interests arrived.
                                items.add(new Pair(title, pictureURL));
                            }


                            adapter.setItems(items);
                            interestsRecycler.setAdapter(adapter);
                        } else {
                            // No interests: the owner gets the add button and the default subtitle
                            // as an invitation, while another user's profile shows the
                            // interests_not_shared text in the subtitle instead.
                            if (ProfileActivity.this.isOwnProfile()) {
                                Button b = (Button) ProfileActivity.this.findCachedView(R.id.b_activity_profile_interests);
                                Intrinsics.checkNotNullExpressionValue(b, "b_activity_profile_interests");
                                b.setVisibility(View.VISIBLE);
                                TextView t = (TextView) ProfileActivity.this.findCachedView(R.id.tv_interests_subtitle);
                                Intrinsics.checkNotNullExpressionValue(t, "tv_interests_subtitle");
                                t.setVisibility(View.VISIBLE);
                            } else {
                                TextView t2 = (TextView) ProfileActivity.this.findCachedView(R.id.tv_interests_subtitle);
                                Intrinsics.checkNotNullExpressionValue(t2, "tv_interests_subtitle");
                                t2.setText(ProfileActivity.this.getString(R.string.interests_not_shared));
                                TextView t3 = (TextView) ProfileActivity.this.findCachedView(R.id.tv_interests_subtitle);
                                Intrinsics.checkNotNullExpressionValue(t3, "tv_interests_subtitle");
                                t3.setVisibility(View.VISIBLE);
                            }

                            // In both empty cases the edit link and the list are hidden, so stale
                            // items from an earlier success disappear.
                            TextView t4 = (TextView) ProfileActivity.this.findCachedView(R.id.tv_activity_profile_edit_interests);
                            Intrinsics.checkNotNullExpressionValue(t4,"tv_activity_profile_edit_interests");
                            t4.setVisibility(View.GONE);
                            RecyclerView rv2 = (RecyclerView) ProfileActivity.this.findCachedView(R.id.rv_profile_interests);
                            Intrinsics.checkNotNullExpressionValue(rv2, "rv_profile_interests");
                            rv2.setVisibility(View.GONE);
                        }
                    } else if (interestsResource instanceof Resource.LoadingState) {
                        ((LoadingView) ProfileActivity.this.findCachedView(R.id.lv_interests)).showLoading();
                    } else if (interestsResource instanceof Resource.ResourceError) {
                        // On error the subtitle is hidden so that only the LoadingView's error,
                        // with error_no_interests as its text, fills the section; its retry action
                        // is RetryInterestsAction.
                        TextView t5 = (TextView) ProfileActivity.this.findCachedView(R.id.tv_interests_subtitle);
                        Intrinsics.checkNotNullExpressionValue(t5, "tv_interests_subtitle");
                        t5.setVisibility(View.GONE);

                        ((LoadingView) ProfileActivity.this.findCachedView(R.id.lv_interests)).
                                showThrowableError(((Resource.ResourceError) interestsResource).throwable,
                                ProfileActivity.this.getString(R.string.error_no_interests));
                    }
                }
            }
        };

        r.a.a.e.b parameters = r.a.a.e.b.a;
        // viewModelByClass returns a Lazy, so building it here resolves nothing yet.
        this.viewModel = LifecycleOwnerExtKt.viewModelByClass(this, Reflection.getOrCreateKotlinClass(CommunityViewModel.class), null, null, null, parameters);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One TransitionSet holding the arc transition serves as the shared-element enter, exit
        // and return transition alike.
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(TransitionInflater.from(this).inflateTransition(R.transition.arc));
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        window.setSharedElementEnterTransition(transitionSet);
        window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        window.setSharedElementExitTransition(transitionSet);
        window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        window.setSharedElementReturnTransition(transitionSet);
        ((RelativeLayout) this.findCachedView(R.id.rl_profile_button_about)).setOnClickListener(this);
        ((RelativeLayout) this.findCachedView(R.id.rl_profile_button_faq)).setOnClickListener(this);
        ((RelativeLayout) this.findCachedView(R.id.rl_profile_button_contact)).setOnClickListener(this);
        ((ImageView) this.findCachedView(R.id.iv_toolbar_back)).setOnClickListener(this);
        ((ImageView) this.findCachedView(R.id.iv_toolbar_back)).setImageResource(R.drawable.ic_clear_white_24dp);
        ((RelativeLayout) this.findCachedView(R.id.rl_profile_button_logout)).setOnClickListener(this);
        // The picture request is handed to Coil and completes asynchronously, so the text fields
        // below are filled without waiting for it.
        this.loadProfilePicture();
        TextView nameTextView = (TextView) this.findCachedView(R.id.tv_profile_name);
        Intrinsics.checkNotNullExpressionValue(nameTextView, "tv_profile_name");
        // Name, role and store are title-cased through StringFormatter; each getProfileUser call
        // reads the USER extra again.
        nameTextView.setText(StringFormatter.toTitleCase(this.getProfileUser().fullName()));
        TextView jobTextView = (TextView) this.findCachedView(R.id.tv_profile_role);
        Intrinsics.checkNotNullExpressionValue(jobTextView, "tv_profile_role");
        jobTextView.setText(StringFormatter.toTitleCase(this.getProfileUser().getTitle()));
        TextView cityTextView = (TextView) this.findCachedView(R.id.tv_profile_city);
        Intrinsics.checkNotNullExpressionValue(cityTextView, "tv_profile_city");
        cityTextView.setText(StringFormatter.toTitleCase(this.getProfileUser().getStore()));

        // Only ambassadors get a visible ambassador row, and its listener is its own, so its
        // clicks never reach onClick.
        if (this.getProfileUser().isAmbassador()) {
            LinearLayout ambassadorLayout = (LinearLayout)this.findCachedView(R.id.ll_ambassador);
            Intrinsics.checkNotNullExpressionValue(ambassadorLayout, "ll_ambassador");
            ambassadorLayout.setVisibility(View.VISIBLE);
            ((LinearLayout) this.findCachedView(R.id.ll_ambassador)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ProfileActivity.this.getUserSession().trackScreen(R.string.analytics_profile_ambassador, null);
                    FragmentActivity activity = ProfileActivity.this;
                    Class<MainActivitySub> activityClass = MainActivitySub.class;
                    // Two extras: the AMBASSADOR destination under "direction" and an empty Bundle
                    // under "bundle".
                    Pair[] extras = new Pair[2];
                    MainActivitySub.Destination destination = MainActivitySub.Destination.AMBASSADOR;
                    extras[0] = new Pair<>("direction", destination);
                    Bundle bundle = new Bundle();
                    extras[1] = new Pair<>("bundle", bundle);
                    // Request code 13 matches no case in onActivityResult, so returning from this
                    // screen changes nothing here.
                    activity.startActivityForResult(AnkoInternals.createIntent(activity, activityClass, extras), 13);
                    // The new screen slides in from the right while this one stays in place.
                    ProfileActivity.this.overridePendingTransition(R.anim.activity_in_x_right, R.anim.stay);
                }
            });
        } else {
            LinearLayout ambassadorLayout = (LinearLayout)this.findCachedView(R.id.ll_ambassador);
            Intrinsics.checkNotNullExpressionValue(ambassadorLayout, "ll_ambassador");
            ambassadorLayout.setVisibility(View.GONE);
        }

        ((ImageView) this.findCachedView(R.id.iv_profile_brand))
                .setImageResource(BuEnum.Companion.get(this.getProfileUser().getBu()).getOutlinedBadge());

        // Owner-only setup: the picture becomes clickable, the controls panel and interests
        // subtitle are shown, and analytics records an own-profile view.
        if (this.isOwnProfile()) {
            ((CircleImageView) this.findCachedView(R.id.iv_profile_picture)).setOnClickListener(this);
            LinearLayout controls = (LinearLayout) this.findCachedView(R.id.ll_profile_controls);
            Intrinsics.checkNotNullExpressionValue(controls, "ll_profile_controls");
            controls.setVisibility(View.VISIBLE);
            TextView interestsTitle = (TextView) this.findCachedView(R.id.tv_interests_title);
            Intrinsics.checkNotNullExpressionValue(interestsTitle, "tv_interests_title");
            interestsTitle.setText(this.getString(R.string.my_interests));
            TextView interestsSubtitle = (TextView) this.findCachedView(R.id.tv_interests_subtitle);
            Intrinsics.checkNotNullExpressionValue(interestsSubtitle, "tv_interests_subtitle");
            interestsSubtitle.setVisibility(View.VISIBLE);
            this.getUserSession().trackScreen(R.string.analytics_profile_display, null);
        } else {
            // Another user's profile hides the controls and subtitle, leaves the picture without a
            // click listener and records a different analytics screen.
            LinearLayout controls = (LinearLayout) this.findCachedView(R.id.ll_profile_controls);
            Intrinsics.checkNotNullExpressionValue(controls, "ll_profile_controls");
            controls.setVisibility(View.GONE);
            TextView t2 = (TextView) this.findCachedView(R.id.tv_interests_title);
            Intrinsics.checkNotNullExpressionValue(t2, "tv_interests_title");
            t2.setText(this.getString(R.string.interests));
            TextView t3 = (TextView) this.findCachedView(R.id.tv_interests_subtitle);
            Intrinsics.checkNotNullExpressionValue(t3, "tv_interests_subtitle");
            t3.setVisibility(View.GONE);
            this.getUserSession().trackScreen(R.string.analytics_profile_other_display, null);
        }

        CommunityViewModel vm = this.getViewModel();
        String userLdap = this.getProfileUser().getLdap();
        // A null ldap throws here, before any stats request is made.
        if (userLdap == null) {
            Intrinsics.checkNotNullParameter(null, "ldap");
            throw null;
        }

        // Stats come straight from the view model's feedbackRepository.
        LiveData<Resource<UserStats>> userStats = vm.feedbackRepository.getUserStats(userLdap);
        userStats.observe(this, this.userStatsObserver);

        // The edit link and list start hidden; interestsObserver reveals them only on a non-empty
        // success.
        TextView editInterestsView = (TextView) this.findCachedView(R.id.tv_activity_profile_edit_interests);
        Intrinsics.checkNotNullExpressionValue(editInterestsView, "tv_activity_profile_edit_interests");
        editInterestsView.setVisibility(View.GONE);
        RecyclerView interestsList = (RecyclerView) this.findCachedView(R.id.rv_profile_interests);
        Intrinsics.checkNotNullExpressionValue(interestsList, "rv_profile_interests");
        interestsList.setVisibility(View.GONE);

        // LiveData delivers only while its owner is at least started, so no result can arrive
        // during onCreate and undo the hiding above.
        this.getViewModel().loadInterests(this.getProfileUser().getLdap()).observe(this, this.interestsObserver);
        ((LoadingView) this.findCachedView(R.id.lv_interests)).setOnRetryClickListener(new RetryInterestsAction());
        ((Button) this.findCachedView(R.id.b_activity_profile_interests)).setOnClickListener(this);
        ((TextView) this.findCachedView(R.id.tv_activity_profile_edit_interests)).setOnClickListener(this);
        VerticalScrollView scrollView = (VerticalScrollView) this.findCachedView(R.id.sv_profile_detail);
        Intrinsics.checkNotNullExpressionValue(scrollView, "sv_profile_detail");
        scrollView.setFocusableInTouchMode(true);
        scrollView = (VerticalScrollView) this.findCachedView(R.id.sv_profile_detail);
        Intrinsics.checkNotNullExpressionValue(scrollView, "sv_profile_detail");
        // 131072 is ViewGroup.FOCUS_BEFORE_DESCENDANTS, so the scroll view, already focusable in
        // touch mode, takes focus before any of its children.
        scrollView.setDescendantFocusability(131072);
    }

    /**
     * Builds the Coil LoadRequest by hand, taking transition, precision, dispatcher, hardware and
     * RGB565 flags and the placeholder, error and fallback drawables from the loader's defaults,
     * then enqueues it.
     */
    public final void loadProfilePicture() {
        ImageView profilePictureView = (CircleImageView) this.findCachedView(R.id.iv_profile_picture);
        Intrinsics.checkNotNullExpressionValue(profilePictureView, "iv_profile_picture");
        // A failed load is reported to ImageRequestListener, which only logs it.
        String url = this.getProfileUser().getPictureUrl();
        ImageLoader loader = Coil.loader();
        Context context = profilePictureView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        DefaultRequestOptions defaults = loader.getDefaults();
        // A loader without defaults throws instead of loading.
        if (defaults != null) {
            // The user's signature travels with the request; the request-code 3 branch changes it
            // before reloading, so that request differs from the previous one. Hardware bitmaps
            // are asked for from API 26, where Bitmap.Config.HARDWARE exists, and ARGB_8888 below
            // that. All three cache policies are enabled.
            LoadRequest imageRequest = new LoadRequest(context, url,
                new ImageViewTarget(profilePictureView),
                null,
                defaults.getTransition(),
                this.getProfileUser().getSignature(),
                EmptyList.INSTANCE,
                new ImageRequestListener(),
                null,
                null,
                defaults.getPrecision(),
                null,
                defaults.getDispatcher(),
                EmptyList.INSTANCE,
                Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888,
                null,
                new Headers.Builder().build(),
                Parameters.EMPTY,
                CachePolicy.ENABLED,
                CachePolicy.ENABLED,
                CachePolicy.ENABLED,
                defaults.getAllowHardware(),
                defaults.getAllowRgb565(),
                0, 0, 0,
                defaults.getPlaceholder(), defaults.getError(), defaults.getFallback());

            // Asynchronous; the ImageViewTarget fills the view when the image is ready.
            loader.load(imageRequest);
        } else {
            Intrinsics.checkNotNullParameter(null, "defaults");
            throw null;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, so a cancelled child screen leaves everything unchanged;
        // codes with no case, such as 13, do nothing either.
        if (resultCode == Activity.RESULT_OK) {

            Intent intent;
            switch (requestCode) {

                case 1:
                    // Picked picture, passed on by its URI
                    intent = new Intent(this, EditProfilePictureActivity.class);
                    // String.valueOf turns a missing intent or URI into the text "null", so the
                    // editor always receives some string under this key.
                    intent.putExtra(EXTRA_PROFILE_PICTURE_URI, String.valueOf((data != null) ? data.getData() : null));
                    // The editor's result comes back here as request code 3.
                    this.startActivityForResult(intent, REQUEST_CODE_EDIT_PROFILE_IMAGE);
                    break;

                case 2:
                    // Picture captured to mCapturedImagePath
                    File capturedFile = new File(mCapturedImagePath);
                    // The Exif file is the capture's name resolved inside the app's external
                    // pictures directory.
                    File requestFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), capturedFile.getName());
                    ExifInterface exif;
                    try {
                        exif = new ExifInterface(requestFile);
                    } catch (IOException e) {
                        // rethrow lets the checked IOException leave unchanged without a throws
                        // clause; the throw keyword only satisfies the compiler's flow analysis.
                        throw rethrow(e);
                    }
                    exif.setAttribute("Orientation", Integer.toString(1));

                    intent = new Intent(this, EditProfilePictureActivity.class);
                    // Here the same extra key carries a file path instead of a URI string.
                    intent.putExtra(EXTRA_PROFILE_PICTURE_URI, mCapturedImagePath);

                    Pair uriExtra = new Pair<>(EXTRA_PROFILE_PICTURE_URI, mCapturedImagePath);
                    AnkoInternals.createIntent(this, EditProfilePictureActivity.class, new Pair[]{uriExtra});
                    this.startActivityForResult(intent, REQUEST_CODE_EDIT_PROFILE_IMAGE);
                    break;

                case 3:
                    // Result from the profile picture edit screen
                    SessionUser sessionUser = this.getSession().user;
                    if (sessionUser != null) {
                        // The new signature is the current time in milliseconds as text, which
                        // differs from any earlier reading; with no session user the signature
                        // stays as it was.
                        sessionUser.setSignature(String.valueOf(System.currentTimeMillis()));
                    }

                    this.loadProfilePicture();
                    // Tells whoever started this activity to reload its own copy of the picture.
                    this.setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_RELOAD_PROFILE_PICTURE, true));
                    break;

                case 4:
                    // Reloads data
                    CommunityViewModel vm = this.getViewModel();
                    String ldap = this.getProfileUser().getLdap();
                    // Same null-ldap rule as in onCreate.
                    if (ldap == null) {
                        Intrinsics.checkNotNullParameter(null, "ldap");
                        throw null;
                    }

                    // The returned LiveData feeds the shared userStatsObserver.
                    vm.feedbackRepository.getUserStats(ldap).observe(this, this.userStatsObserver);
                    break;

                case 5:
                    // Code 5 comes from both interests entry points in onClick.
                    this.getViewModel().loadInterests(this.getProfileUser().getLdap()).observe(this, this.interestsObserver);
                    break;

                case 9:
                    // Code 9 comes from AboutActivity; the result is set before onBackPressed
                    // finishes this screen, so the caller receives the redirect flag.
                    this.setResult(Activity.RESULT_OK, (new Intent()).putExtra(EXTRA_REDIRECT_TO_MAIN_SHOWCASE, true));
                    this.onBackPressed();
                    break;


            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The custom animation is applied after the base class handles back; every exit through
        // here, including the code 9 path and the default click case, gets the same animation.
        this.overridePendingTransition(R.anim.activity_in_y_top_partial, R.anim.activity_out_y_bottom);
    }

    @Override
    public void onClick(View view) {
        // A null view throws through the Kotlin intrinsic before any dispatch.
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }

        switch (view.getId()) {

            case R.id.rl_profile_button_contact:
                this.getUserSession().trackScreen(R.string.analytics_profile_contact, null);
                // The session's user and brands go to safeLet; ContactTeamAction throws if either
                // reaches it as null.
                AppUtils.safeLet(getSession().user, getSession().brands, new ContactTeamAction());
                break;

            case R.id.rl_profile_button_about:
                this.getUserSession().trackScreen(R.string.analytics_profile_about, null);
                Intent intent = AnkoInternals.createIntent(this, AboutActivity.class, new Pair[0]);
                // Request code 9 makes an OK result from About close this screen with the redirect
                // flag.
                this.startActivityForResult(intent, 9);
                break;

            case R.id.rl_profile_button_faq:
                // Code 13 has no case in onActivityResult; unlike the other cases, analytics is
                // tracked after the start call here.
                startActivityForResult(AnkoInternals.createIntent(this, FAQActivity.class, new Pair[0]), 13);
                this.getUserSession().trackScreen(R.string.analytics_profile_faq, null);
                break;

            case R.id.rl_profile_button_logout:
                this.getUserSession().trackScreen(R.string.analytics_profile_logout, null);
                ((LogoutCallback) this.repository.getValue()).onLogout();
                break;

            case R.id.tv_activity_profile_edit_interests:
                this.getUserSession().trackScreen(R.string.analytics_profile_interests_edit, null);
                // The edit link and the add button below open the same InterestsActivity with code
                // 5; only their analytics labels differ.
                startActivityForResult(AnkoInternals.createIntent(this, InterestsActivity.class, new Pair[0]), 5);
                break;

            case R.id.b_activity_profile_interests:
                this.getUserSession().trackScreen(R.string.analytics_profile_interests, null);
                startActivityForResult(AnkoInternals.createIntent(this, InterestsActivity.class, new Pair[0]), 5);
                break;
            case R.id.iv_profile_picture:
                this.getUserSession().trackScreen(R.string.analytics_profile_photo, null);
                MediaChooserDialog chooserDialog = new MediaChooserDialog();
                // The chosen source is handed to a ProfilePermissionHandler bound to this
                // activity.
                chooserDialog.onSourceSelected = new ProfilePermissionHandler(this);
                chooserDialog.show(this.getSupportFragmentManager(), MediaChooserDialog.class.getSimpleName());
                break;

            default:
                // Of the views given this listener in onCreate, only iv_toolbar_back ends up here,
                // so it behaves as back.
                this.onBackPressed();
                break;

        }
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
        // The update-photo hint fades in only for the owner still on the default picture: 500 ms
        // delay, then 250 ms to full opacity; otherwise its alpha is set to 0.
        if (this.getProfileUser().isDefaultPicture() && this.isOwnProfile()) {
            ViewPropertyAnimator animator = ((TextView) this.findCachedView(R.id.tv_update_photo)).animate().setStartDelay(500L).alpha(1.0f);
            Intrinsics.checkNotNullExpressionValue(animator, "tv_update_photo.animate(…StartDelay(500).alpha(1f)");
            // ViewPropertyAnimator starts on its own, so no start call is needed.
            animator.setDuration(250L);
        } else {
            TextView updatePhotoView = (TextView) this.findCachedView(R.id.tv_update_photo);
            Intrinsics.checkNotNullExpressionValue(updatePhotoView, "tv_update_photo");
            updatePhotoView.setAlpha(0.0f);
        }

    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Keys are boxed view ids. A lookup that finds nothing stores null, which the next call
        // treats as a miss and searches again; found views come from the map from then on.
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final CommunityViewModel getViewModel() {
        return (CommunityViewModel) this.viewModel.getValue();
    }

    public final User getProfileUser() {
        // A new lazyExtra is made on every call, and the USER extra must hold a User, or getLdap
        // below throws.
        Lazy userExtra = AppUtils.lazyExtra(this, "USER", null);
        String ldap = ((User) userExtra.getValue()).getLdap();
        SessionUser sessionUser = this.getSession().user;

        User user;
        // When the extra's ldap equals the session user's, the session user is returned instead,
        // so changes such as the code 3 signature update are seen. With no session user the
        // comparison is against null: an extra whose ldap is also null matches, and throwNpe
        // fires.
        if (Intrinsics.areEqual(ldap, sessionUser != null ? sessionUser.getLdap() : null)) {
            user = this.getSession().user;
            if (user == null) {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            user = (User) userExtra.getValue();
        }

        return user;
    }

    /**
     * Own profile means the same i.a check on getProfileUser's ldap and the session user's ldap; with no
     * session user, null is compared.
     */
    public final boolean isOwnProfile() {
        // getProfileUser already substitutes the session user on a match, so this compares ldaps
        // again; for example, "a1" against "a1" gives true, and "a1" against no session user gives
        // false.
        String ldap = this.getProfileUser().getLdap();
        SessionUser sessionUser = this.getSession().user;
        return Intrinsics.areEqual(ldap, sessionUser != null ? sessionUser.getLdap() : null);
    }

    /**
     * At the call site T is inferred as RuntimeException and the erased cast leaves the object
     * untouched, so the original checked exception is thrown; the RuntimeException return type
     * lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Two-argument Kotlin function given to AppUtils.safeLet; opens the contact-team flow with the
     * generic origin for the given user and brands.
     */
    class ContactTeamAction extends Lambda<Unit> implements Function2<SessionUser, Brands, Unit> {

        @Override
        public Unit invoke(SessionUser user, Brands brands) {
            if (user == null) {
                Intrinsics.checkNotNullParameter(null, "user");
                throw null;
            } else if (brands == null) {
                Intrinsics.checkNotNullParameter(null, "brands");
                throw null;
            } else {
                AppUtils.openContactTeam(ProfileActivity.this, ContactTeamIntentOrigin.GenericContact.INSTANCE, user, brands);
                return Unit.INSTANCE;
            }
        }

        ContactTeamAction() {
            // Lambda's constructor takes the arity, two here.
            super(2);
        }


    }

    /**
     * Retry action for the interests LoadingView: requests interests again and routes the result
     * through interestsObserver.
     */
    class RetryInterestsAction extends Lambda<Unit> implements Function0<Unit> {

        @Override
        public Unit invoke() {
            LiveData<Resource<UserInterests>> interestsData = getViewModel().loadInterests(getProfileUser().getLdap());
            interestsData.observe(ProfileActivity.this, interestsObserver);
            return Unit.INSTANCE;
        }

        RetryInterestsAction() {
            // Arity zero, matching Function0.
            super(0);
        }
    }

    /**
     * Matches case 3 in onActivityResult, the return from EditProfilePictureActivity.
     */
    private static final int REQUEST_CODE_EDIT_PROFILE_IMAGE = 3;
    private static final String EXTRA_PROFILE_PICTURE_PATH = "PROFILE_PIC_PATH";
    /**
     * Carries a URI string for picked pictures and a file path for captured ones.
     */
    private static final String EXTRA_PROFILE_PICTURE_URI = "PROFILE_PIC_URI";
    /**
     * Result extra set for the caller in the request-code 9 branch.
     */
    private static final String EXTRA_REDIRECT_TO_MAIN_SHOWCASE = "REDIRECT_TO_MAIN_SHOWCASE_EXTRA";
    /**
     * Result extra set for the caller in the request-code 3 branch.
     */
    private static final String EXTRA_RELOAD_PROFILE_PICTURE = "RELOAD_USER_PICTURE_EXTRA";
}
