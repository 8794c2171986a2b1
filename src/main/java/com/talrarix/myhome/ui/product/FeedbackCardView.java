/*
 * Draws one feedback card inside a ConstraintLayout inflated from layout_feedback_card: author
 * name and picture, star rating, relative date, comment text, up to three gallery pictures, up to
 * three distinct commenter pictures with a comment count, and a like counter. A caller sets the
 * two callbacks, then calls bind for each feedback. bind fills each section and ends with
 * updateLikes, which picks the thumbs-up icon and text color from whether the viewer liked the
 * feedback or wrote it. When the viewer is not the author, tapping the like area edits the likes
 * list in place, redraws through updateLikes, fires the like callback and plays a spring
 * animation. Child lookups go through findViewCached, which keeps views by id in viewCache.
 */
package com.talrarix.myhome.ui.product;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import coil.target.ImageViewTarget;

import com.talrarix.myhome.data.model.Media;
import com.talrarix.myhome.data.model.feedback.Comment;
import com.talrarix.myhome.data.model.feedback.Feedback;
import com.talrarix.myhome.data.model.user.User;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.globals.UserAndBrandPictureView;
import com.talrarix.myhome.ui.globals.UserNameTextView;
import io.github.florent37.shapeofview.shapes.RoundRectView;
import com.willy.ratingbar.BaseRatingBar;

import app.ui.RelativeTimeFormatter;
import app.rating.ItemListAdapter;
import app.feedback.ItemSpacingDecoration;
import app.feedback.UserEqualsPredicate;
import app.feedback.UserPictureAdapter;
import app.data.repository.AppUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A card view that also hands out the standalone Koin context through getKoin; every image on it
 * is fetched with the Coil singleton loader.
 */
public final class FeedbackCardView extends ConstraintLayout implements r.a.f.a {
    public static final int defaultPosition = LinearLayout.HORIZONTAL;
    /**
     * Raw map from view id to child View; it is created lazily by findViewCached and never
     * cleared, so it lasts as long as the inflated layout.
     */
    public HashMap viewCache;
    /**
     * Receives the feedback author and the picture view that was tapped; the constructor sets a
     * no-op, and setOnUserClick replaces it.
     */
    public Function2<? super User, ? super UserAndBrandPictureView, Unit> onUserClickCallback;
    /**
     * Receives the feedback after its like was toggled in the like area's tap handler; it starts
     * as a no-op until setOnLikeClick is called.
     */
    public Function1<? super Feedback, Unit> onLikeClickCallback;

    public FeedbackCardView(Context context, AttributeSet set) {
        super(context, set);
        // Inflating with this as root attaches the card's children to this view, which is what
        // lets findViewCached resolve every R.id used below.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_feedback_card, this);
        // No-op until a callback is set
        onUserClickCallback = (user, view) -> Unit.INSTANCE;
        onLikeClickCallback = feedback -> Unit.INSTANCE;
    }

    /**
     * Returns the static standalone Koin context rather than a per-view one.
     */
    @Override
    public r.a.a.c getKoin() {
        return org.koin.standalone.StandAloneContext.koinContext;
    }

    /**
     * Sets the like counter from likes, the feedback author and the viewer. First it chooses which
     * like views are visible, then it picks an icon and text color by looking the viewer up by
     * ldap, and last it writes the count. likes and currentUser must not be null, because the
     * method iterates likes and calls currentUser.getLdap.
     */
    public final void updateLikes(List<User> likes, User author, User currentUser) {
        // One ENABLED policy is passed into all three cache-policy slots of every request built in
        // this method.
        coil.request.CachePolicy cachePolicy = coil.request.CachePolicy.ENABLED;
        // Any likes at all: show both the icon and the count, whoever is viewing.
        if (!likes.isEmpty()) {
            ImageView ivLayoutFeedbacksItemNumLikes = (ImageView) findViewCached(R.id.iv_layout_feedbacks_item_num_likes);
            Intrinsics.checkExpressionValueIsNotNull(ivLayoutFeedbacksItemNumLikes, "iv_layout_feedbacks_item_num_likes");
            ivLayoutFeedbacksItemNumLikes.setVisibility(View.VISIBLE);
            TextView tvLayoutFeedbacksItemNumLikes = (TextView) findViewCached(R.id.tv_layout_feedbacks_item_num_likes);
            Intrinsics.checkExpressionValueIsNotNull(tvLayoutFeedbacksItemNumLikes, "tv_layout_feedbacks_item_num_likes");
            tvLayoutFeedbacksItemNumLikes.setVisibility(View.VISIBLE);
        } else if (likes.isEmpty() && Intrinsics.areEqual(author, currentUser)) {
            LinearLayout llNumLikes = (LinearLayout) findViewCached(R.id.ll_num_likes);
            Intrinsics.checkExpressionValueIsNotNull(llNumLikes, "ll_num_likes");
            llNumLikes.setVisibility(View.GONE);
        } else {
            TextView tvLayoutFeedbacksItemNumLikes = (TextView) findViewCached(R.id.tv_layout_feedbacks_item_num_likes);
            Intrinsics.checkExpressionValueIsNotNull(tvLayoutFeedbacksItemNumLikes, "tv_layout_feedbacks_item_num_likes");
            tvLayoutFeedbacksItemNumLikes.setVisibility(View.GONE);
        }
        // Look for the current user among the likers
        Iterator<User> iterator = likes.iterator();
        // Holds the first liker whose ldap matches the viewer's, or null once the iterator runs
        // out without a match.
        Object liker;
        while (true) {
            if (!iterator.hasNext()) {
                liker = null;
                break;
            }
            liker = iterator.next();
            // The match is by ldap, not by User equality, so a different User object that carries
            // the viewer's ldap still counts as the viewer.
            if (Intrinsics.areEqual(((User) liker).getLdap(), currentUser.getLdap())) {
                break;
            }
        }
        // The viewer has liked it: show the filled thumbs-up and cerulean count text.
        if (liker != null) {
            ImageView ivLayoutFeedbacksItemNumLikes = (ImageView) findViewCached(R.id.iv_layout_feedbacks_item_num_likes);
            Intrinsics.checkExpressionValueIsNotNull(ivLayoutFeedbacksItemNumLikes, "iv_layout_feedbacks_item_num_likes");
            coil.ImageLoader loader = coil.Coil.loader();
            Context context = ivLayoutFeedbacksItemNumLikes.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            coil.DefaultRequestOptions defaultRequestOptions = loader.getDefaults();
            // The request is built only when the loader exposes defaults; without them the method
            // throws instead of loading anything.
            if (defaultRequestOptions != null) {
                java.util.List emptyValue = kotlin.collections.CollectionsKt.emptyList();
                coil.size.Precision transformation = defaultRequestOptions.getPrecision();
                CoroutineDispatcher dispatcher = defaultRequestOptions.getDispatcher();
                // Hardware bitmaps exist only from API 26, so older devices fall back to
                // ARGB_8888.
                Bitmap.Config bitmapConfig = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
                boolean allowRgb565 = defaultRequestOptions.getAllowHardware();
                boolean allowHardware = defaultRequestOptions.getAllowRgb565();
                coil.transition.Transition memoryCache = defaultRequestOptions.getTransition();
                Drawable placeholder = defaultRequestOptions.getPlaceholder();
                Drawable error = defaultRequestOptions.getError();
                Drawable fallback = defaultRequestOptions.getFallback();
                Integer iconRes = R.drawable.icons_image_thumbsup_filled_32;
                ImageViewTarget target = new ImageViewTarget(ivLayoutFeedbacksItemNumLikes);
                okhttp3.Headers headers = new okhttp3.Headers.Builder().build();
                okhttp3.Headers build = new okhttp3.Headers.Builder().build();
                Intrinsics.checkExpressionValueIsNotNull(build, "headers?.build().orEmpty()");
                coil.request.Parameters parameters = coil.request.Parameters.EMPTY;
                // Queues a load of the drawable resource id into the icon. Precision, dispatcher,
                // transition, placeholder, error and fallback are copied from the loader defaults,
                // with empty headers and parameters.
                loader.load(new coil.request.LoadRequest(context, iconRes, target, null, memoryCache, null, emptyValue, null, null, null, transformation, null, dispatcher, emptyValue, bitmapConfig, null, build, parameters, cachePolicy, cachePolicy, cachePolicy, allowRgb565, allowHardware, 0, 0, 0, placeholder, error, fallback));
                TextView tvLayoutFeedbacksItemNumLikes = (TextView) findViewCached(R.id.tv_layout_feedbacks_item_num_likes);
                tvLayoutFeedbacksItemNumLikes.setTextColor(ContextCompat.getColor(getContext(), R.color.cerulean));
            } else {
                Intrinsics.checkNotNullParameter(null, "defaults");
                throw null;
            }
        } else if (Intrinsics.areEqual(author, currentUser)) {
            ImageView ivLayoutFeedbacksItemNumLikes = (ImageView) findViewCached(R.id.iv_layout_feedbacks_item_num_likes);
            Intrinsics.checkExpressionValueIsNotNull(ivLayoutFeedbacksItemNumLikes, "iv_layout_feedbacks_item_num_likes");
            coil.ImageLoader loader = coil.Coil.loader();
            Context context = ivLayoutFeedbacksItemNumLikes.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            coil.DefaultRequestOptions defaultRequestOptions = loader.getDefaults();
            if (defaultRequestOptions != null) {
                java.util.List emptyValue = kotlin.collections.CollectionsKt.emptyList();
                coil.size.Precision transformation = defaultRequestOptions.getPrecision();
                CoroutineDispatcher dispatcher = defaultRequestOptions.getDispatcher();
                Bitmap.Config bitmapConfig = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
                boolean allowRgb565 = defaultRequestOptions.getAllowHardware();
                boolean allowHardware = defaultRequestOptions.getAllowRgb565();
                coil.transition.Transition memoryCache = defaultRequestOptions.getTransition();
                Drawable placeholder = defaultRequestOptions.getPlaceholder();
                Drawable error = defaultRequestOptions.getError();
                Drawable fallback = defaultRequestOptions.getFallback();
                Integer iconRes = R.drawable.icons_image_thumbsup_32;
                ImageViewTarget target = new ImageViewTarget(ivLayoutFeedbacksItemNumLikes);
                okhttp3.Headers headers = new okhttp3.Headers.Builder().build();
                okhttp3.Headers build = new okhttp3.Headers.Builder().build();
                Intrinsics.checkExpressionValueIsNotNull(build, "headers?.build().orEmpty()");
                coil.request.Parameters parameters = coil.request.Parameters.EMPTY;
                loader.load(new coil.request.LoadRequest(context, iconRes, target, null, memoryCache, null, emptyValue, null, null, null, transformation, null, dispatcher, emptyValue, bitmapConfig, null, build, parameters, cachePolicy, cachePolicy, cachePolicy, allowRgb565, allowHardware, 0, 0, 0, placeholder, error, fallback));
                TextView tvLayoutFeedbacksItemNumLikes = (TextView) findViewCached(R.id.tv_layout_feedbacks_item_num_likes);
                tvLayoutFeedbacksItemNumLikes.setTextColor(ContextCompat.getColor(getContext(), R.color.silver));
            } else {
                Intrinsics.checkNotNullParameter(null, "defaults");
                throw null;
            }
        } else {
            ImageView ivLayoutFeedbacksItemNumLikes = (ImageView) findViewCached(R.id.iv_layout_feedbacks_item_num_likes);
            Intrinsics.checkExpressionValueIsNotNull(ivLayoutFeedbacksItemNumLikes, "iv_layout_feedbacks_item_num_likes");
            coil.ImageLoader loader = coil.Coil.loader();
            Context context = ivLayoutFeedbacksItemNumLikes.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            coil.DefaultRequestOptions defaultRequestOptions = loader.getDefaults();
            if (defaultRequestOptions != null) {
                java.util.List emptyValue = kotlin.collections.CollectionsKt.emptyList();
                coil.size.Precision transformation = defaultRequestOptions.getPrecision();
                CoroutineDispatcher dispatcher = defaultRequestOptions.getDispatcher();
                Bitmap.Config bitmapConfig = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
                boolean allowRgb565 = defaultRequestOptions.getAllowHardware();
                boolean allowHardware = defaultRequestOptions.getAllowRgb565();
                coil.transition.Transition memoryCache = defaultRequestOptions.getTransition();
                Drawable placeholder = defaultRequestOptions.getPlaceholder();
                Drawable error = defaultRequestOptions.getError();
                Drawable fallback = defaultRequestOptions.getFallback();
                Integer iconRes = R.drawable.icons_image_thumbsup_cerulean_32;
                ImageViewTarget target = new ImageViewTarget(ivLayoutFeedbacksItemNumLikes);
                okhttp3.Headers headers = new okhttp3.Headers.Builder().build();
                okhttp3.Headers build = new okhttp3.Headers.Builder().build();
                Intrinsics.checkExpressionValueIsNotNull(build, "headers?.build().orEmpty()");
                coil.request.Parameters parameters = coil.request.Parameters.EMPTY;
                loader.load(new coil.request.LoadRequest(context, iconRes, target, null, memoryCache, null, emptyValue, null, null, null, transformation, null, dispatcher, emptyValue, bitmapConfig, null, build, parameters, cachePolicy, cachePolicy, cachePolicy, allowRgb565, allowHardware, 0, 0, 0, placeholder, error, fallback));
                TextView tvLayoutFeedbacksItemNumLikes = (TextView) findViewCached(R.id.tv_layout_feedbacks_item_num_likes);
                tvLayoutFeedbacksItemNumLikes.setTextColor(ContextCompat.getColor(getContext(), R.color.cerulean));
            } else {
                Intrinsics.checkNotNullParameter(null, "defaults");
                throw null;
            }
        }
        // The count is the list size on every path, whether or not the text is visible. For
        // example, likes [A, B, C] shows "3", and an empty list writes "0" even while the text is
        // hidden.
        TextView tvLayoutFeedbacksItemNumLikes = (TextView) findViewCached(R.id.tv_layout_feedbacks_item_num_likes);
        Intrinsics.checkExpressionValueIsNotNull(tvLayoutFeedbacksItemNumLikes, "tv_layout_feedbacks_item_num_likes");
        tvLayoutFeedbacksItemNumLikes.setText(String.valueOf(likes.size()));
    }

    /**
     * Fills one gallery slot from list[position], or hides the slot's rounded frame when the list
     * has no entry at that index. For example, with two URLs, position 2 makes getOrNull return
     * null and the frame goes GONE. list must not be null.
     */
    public final void loadGalleryImage(RoundRectView view, ImageView imageView, int position, List<String> list) {
        String media = kotlin.collections.CollectionsKt.getOrNull(list, position);
        if (media != null) {
            coil.ImageLoader loader = coil.Coil.loader();
            Context context = imageView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            coil.DefaultRequestOptions defaultRequestOptions = loader.getDefaults();
            if (defaultRequestOptions != null) {
                java.util.List emptyValue = kotlin.collections.CollectionsKt.emptyList();
                coil.size.Precision transformation = defaultRequestOptions.getPrecision();
                CoroutineDispatcher dispatcher = defaultRequestOptions.getDispatcher();
                Bitmap.Config bitmapConfig = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
                coil.request.CachePolicy cachePolicy = coil.request.CachePolicy.ENABLED;
                boolean allowRgb565 = defaultRequestOptions.getAllowHardware();
                boolean allowHardware = defaultRequestOptions.getAllowRgb565();
                coil.transition.Transition memoryCache = defaultRequestOptions.getTransition();
                Drawable placeholder = defaultRequestOptions.getPlaceholder();
                Drawable error = defaultRequestOptions.getError();
                Drawable fallback = defaultRequestOptions.getFallback();
                ImageViewTarget target = new ImageViewTarget(imageView);
                okhttp3.Headers headers = new okhttp3.Headers.Builder().build();
                okhttp3.Headers build = new okhttp3.Headers.Builder().build();
                Intrinsics.checkExpressionValueIsNotNull(build, "headers?.build().orEmpty()");
                coil.request.Parameters parameters = coil.request.Parameters.EMPTY;
                loader.load(new coil.request.LoadRequest(context, media, target, null, memoryCache, null, emptyValue, null, null, null, transformation, null, dispatcher, emptyValue, bitmapConfig, null, build, parameters, cachePolicy, cachePolicy, cachePolicy, allowRgb565, allowHardware, 0, 0, 0, placeholder, error, fallback));
                // The frame is shown as soon as the request is queued, before the image arrives.
                view.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.checkNotNullParameter(null, "defaults");
                throw null;
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Fills every part of the card from feedback for the given viewer. Either argument being null
     * throws immediately. Because it may be called again on the same view, each section sets its
     * views both visible and gone, so nothing carries over from a previous feedback.
     */
    public final void bind(Feedback feedback, User currentUser) {
        if (feedback == null) {
            Intrinsics.checkNotNullParameter(null, "feedback");
            throw null;
        }
        if (currentUser == null) {
            Intrinsics.checkNotNullParameter(null, "user");
            throw null;
        }
        List<User> likes = feedback.getLikes();
        User author = feedback.getUser();
        UserNameTextView tvLayoutFeedbacksItemUserName = (UserNameTextView) findViewCached(R.id.tv_layout_feedbacks_item_user_name);
        tvLayoutFeedbacksItemUserName.setUser(feedback.getUser());
        UserAndBrandPictureView ivLayoutFeedbacksItemUserPicture = (UserAndBrandPictureView) findViewCached(R.id.iv_layout_feedbacks_item_user_picture);
        // When the author's ldap equals the viewer's, the viewer's own User object supplies the
        // picture instead of the copy stored on the feedback.
        ivLayoutFeedbacksItemUserPicture.setPicture(Intrinsics.areEqual(feedback.getUser().getLdap(), currentUser.getLdap()) ? currentUser : feedback.getUser());
        UserAndBrandPictureView ivLayoutFeedbacksItemUserPicture2 = (UserAndBrandPictureView) findViewCached(R.id.iv_layout_feedbacks_item_user_picture);
        // The listener reads onUserClickCallback when the tap happens, so a callback set after
        // bind is still the one invoked.
        ivLayoutFeedbacksItemUserPicture2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Function2<? super User, ? super UserAndBrandPictureView, Unit> callback = FeedbackCardView.this.onUserClickCallback;
                User feedbackUser = feedback.getUser();
                UserAndBrandPictureView ivLayoutFeedbacksItemUserPicture = (UserAndBrandPictureView) FeedbackCardView.this.findViewCached(R.id.iv_layout_feedbacks_item_user_picture);
                Intrinsics.checkExpressionValueIsNotNull(ivLayoutFeedbacksItemUserPicture, "iv_layout_feedbacks_item_user_picture");
                callback.invoke(feedbackUser, ivLayoutFeedbacksItemUserPicture);
            }
        });
        BaseRatingBar baseRatingBar = (BaseRatingBar) findViewCached(R.id.rb_feedback_rating);
        Intrinsics.checkExpressionValueIsNotNull(baseRatingBar, "rb_feedback_rating");
        // The star bar shows the global grade unchanged, with no rounding here.
        baseRatingBar.setRating(feedback.getGlobalGrade());
        TextView tvLayoutFeedbacksItemDate = (TextView) findViewCached(R.id.tv_layout_feedbacks_item_date);
        Intrinsics.checkExpressionValueIsNotNull(tvLayoutFeedbacksItemDate, "tv_layout_feedbacks_item_date");
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // createdAt is a string of epoch milliseconds; a non-numeric value makes Long.parseLong
        // throw NumberFormatException and stops the bind at this point.
        long createdAt = Long.parseLong(feedback.getCreatedAt());
        tvLayoutFeedbacksItemDate.setText(((RelativeTimeFormatter) null).formatRelativeTime(context, new Date(createdAt)));
        // Blank content, such as "  ", hides the comment text view rather than showing whitespace.
        if (!kotlin.text.StringsKt.isBlank(feedback.getContent())) {
            TextView tvLayoutFeedbacksItemComment = (TextView) findViewCached(R.id.tv_layout_feedbacks_item_comment);
            Intrinsics.checkExpressionValueIsNotNull(tvLayoutFeedbacksItemComment, "tv_layout_feedbacks_item_comment");
            tvLayoutFeedbacksItemComment.setVisibility(View.VISIBLE);
            TextView tvLayoutFeedbacksItemComment2 = (TextView) findViewCached(R.id.tv_layout_feedbacks_item_comment);
            Intrinsics.checkExpressionValueIsNotNull(tvLayoutFeedbacksItemComment2, "tv_layout_feedbacks_item_comment");
            tvLayoutFeedbacksItemComment2.setText(feedback.getContent());
        } else {
            TextView tvLayoutFeedbacksItemComment3 = (TextView) findViewCached(R.id.tv_layout_feedbacks_item_comment);
            Intrinsics.checkExpressionValueIsNotNull(tvLayoutFeedbacksItemComment3, "tv_layout_feedbacks_item_comment");
            tvLayoutFeedbacksItemComment3.setVisibility(View.GONE);
        }
        Iterable medias = feedback.getMedias();
        // collectionSizeOrDefault gives the collection's size as the initial capacity, or 10 when
        // medias is not a Collection.
        ArrayList<String> galleryUrls = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(medias, 10));
        for (Media media : (Iterable<Media>) medias) {
            galleryUrls.add(media.getFullUrl());
        }
        RoundRectView ivCard1 = (RoundRectView) findViewCached(R.id.rrv_picture_1);
        Intrinsics.checkExpressionValueIsNotNull(ivCard1, "rrv_picture_1");
        ImageView ivGallery1 = (ImageView) findViewCached(R.id.iv_gallery_1);
        Intrinsics.checkExpressionValueIsNotNull(ivGallery1, "iv_gallery_1");
        // Only slots 0, 1 and 2 exist, so with five medias the first three are shown and the rest
        // are dropped; with none, all three frames are hidden.
        loadGalleryImage(ivCard1, ivGallery1, 0, galleryUrls);
        RoundRectView ivCard2 = (RoundRectView) findViewCached(R.id.rrv_picture_2);
        Intrinsics.checkExpressionValueIsNotNull(ivCard2, "rrv_picture_2");
        ImageView ivGallery2 = (ImageView) findViewCached(R.id.iv_gallery_2);
        Intrinsics.checkExpressionValueIsNotNull(ivGallery2, "iv_gallery_2");
        loadGalleryImage(ivCard2, ivGallery2, 1, galleryUrls);
        RoundRectView ivCard3 = (RoundRectView) findViewCached(R.id.rrv_picture_3);
        Intrinsics.checkExpressionValueIsNotNull(ivCard3, "rrv_picture_3");
        ImageView ivGallery3 = (ImageView) findViewCached(R.id.iv_gallery_3);
        Intrinsics.checkExpressionValueIsNotNull(ivGallery3, "iv_gallery_3");
        loadGalleryImage(ivCard3, ivGallery3, 2, galleryUrls);
        // The like area is hidden only when the feedback has no medias, no comments and empty
        // content. Content of "  " has length 2, so it keeps the like area visible even though the
        // blank text was hidden above.
        if (!(!feedback.getMedias().isEmpty()) && !(!feedback.getComments().isEmpty()) && !(feedback.getContent().length() > 0)) {
            LinearLayout llNumLikes2 = (LinearLayout) findViewCached(R.id.ll_num_likes);
            Intrinsics.checkExpressionValueIsNotNull(llNumLikes2, "ll_num_likes");
            llNumLikes2.setVisibility(View.GONE);
            ImageView ivLayoutFeedbacksItemNumLikes = (ImageView) findViewCached(R.id.iv_layout_feedbacks_item_num_likes);
            Intrinsics.checkExpressionValueIsNotNull(ivLayoutFeedbacksItemNumLikes, "iv_layout_feedbacks_item_num_likes");
            ivLayoutFeedbacksItemNumLikes.setVisibility(View.GONE);
            TextView tvLayoutFeedbacksItemNumLikes = (TextView) findViewCached(R.id.tv_layout_feedbacks_item_num_likes);
            Intrinsics.checkExpressionValueIsNotNull(tvLayoutFeedbacksItemNumLikes, "tv_layout_feedbacks_item_num_likes");
            tvLayoutFeedbacksItemNumLikes.setVisibility(View.GONE);
        } else {
            LinearLayout llNumLikes3 = (LinearLayout) findViewCached(R.id.ll_num_likes);
            Intrinsics.checkExpressionValueIsNotNull(llNumLikes3, "ll_num_likes");
            llNumLikes3.setVisibility(View.VISIBLE);
            ImageView ivLayoutFeedbacksItemNumLikes2 = (ImageView) findViewCached(R.id.iv_layout_feedbacks_item_num_likes);
            Intrinsics.checkExpressionValueIsNotNull(ivLayoutFeedbacksItemNumLikes2, "iv_layout_feedbacks_item_num_likes");
            ivLayoutFeedbacksItemNumLikes2.setVisibility(View.VISIBLE);
            // Only viewers who are not the author, compared by ldap, get a tap handler that
            // toggles their like.
            if (!Intrinsics.areEqual(feedback.getUser().getLdap(), currentUser.getLdap())) {
                LinearLayout llNumLikes4 = (LinearLayout) findViewCached(R.id.ll_num_likes);
                // The handler captures likes, author and currentUser from this bind call, so taps
                // keep using that list until bind runs again.
                llNumLikes4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        FeedbackCardView feedbackCardView = FeedbackCardView.this;
                        List<User> list = likes;
                        User user = author;
                        User user2 = currentUser;
                        int i = FeedbackCardView.defaultPosition;
                        Objects.requireNonNull(feedbackCardView);
                        // Toggle the current user's like
                        if (list.contains(user2)) {
                            // removeAll drops every entry the predicate accepts, so any duplicate
                            // entries for the viewer are cleared in one tap. The list from
                            // getLikes must support removal here and add below.
                            kotlin.collections.CollectionsKt.removeAll(list, new UserEqualsPredicate(user2));
                        } else {
                            list.add(user2);
                        }
                        // The card is redrawn from the edited list before the callback runs, so
                        // the icon and count already show the new state if the callback is slow or
                        // throws.
                        feedbackCardView.updateLikes(list, user, user2);
                        // The callback is given the whole feedback, not the list; the toggle above
                        // changed the list object that getLikes returned.
                        FeedbackCardView.this.onLikeClickCallback.invoke(feedback);
                        ImageView ivLayoutFeedbacksItemNumLikes3 = (ImageView) FeedbackCardView.this.findViewCached(R.id.iv_layout_feedbacks_item_num_likes);
                        Intrinsics.checkExpressionValueIsNotNull(ivLayoutFeedbacksItemNumLikes3, "iv_layout_feedbacks_item_num_likes");
                        // The icon snaps to 75% scale, and two springs then pull X and Y back to
                        // 1.0. Stiffness 200 is well below SpringForce's medium stiffness of 1500,
                        // which gives a slower, bouncier return.
                        ivLayoutFeedbacksItemNumLikes3.setScaleX(0.75f);
                        ImageView ivLayoutFeedbacksItemNumLikes4 = (ImageView) FeedbackCardView.this.findViewCached(R.id.iv_layout_feedbacks_item_num_likes);
                        Intrinsics.checkExpressionValueIsNotNull(ivLayoutFeedbacksItemNumLikes4, "iv_layout_feedbacks_item_num_likes");
                        ivLayoutFeedbacksItemNumLikes4.setScaleY(0.75f);
                        SpringAnimation springAnimation = new SpringAnimation(FeedbackCardView.this.findViewCached(R.id.iv_layout_feedbacks_item_num_likes), DynamicAnimation.SCALE_X, 1.0f);
                        SpringForce spring = new SpringForce();
                        spring.setStiffness(200.0f);
                        spring.setFinalPosition(1.0f);
                        springAnimation.setSpring(spring);
                        springAnimation.start();
                        SpringAnimation springAnimation2 = new SpringAnimation(FeedbackCardView.this.findViewCached(R.id.iv_layout_feedbacks_item_num_likes), DynamicAnimation.SCALE_Y, 1.0f);
                        SpringForce spring2 = new SpringForce();
                        spring2.setStiffness(200.0f);
                        spring2.setFinalPosition(1.0f);
                        springAnimation2.setSpring(spring2);
                        springAnimation2.start();
                    }
                });
            } else {
                ((LinearLayout) findViewCached(R.id.ll_num_likes)).setOnClickListener(null);
                ((LinearLayout) findViewCached(R.id.ll_num_likes)).setClickable(false);
            }
        }
        // The commenter pictures and count are shown only when the comments list is non-empty.
        if (!feedback.getComments().isEmpty()) {
            RecyclerView rvCommenterPictures = (RecyclerView) findViewCached(R.id.rv_commenter_pictures);
            Intrinsics.checkExpressionValueIsNotNull(rvCommenterPictures, "rv_commenter_pictures");
            rvCommenterPictures.setVisibility(View.VISIBLE);
            TextView tvCommentCount = (TextView) findViewCached(R.id.tv_comment_count);
            Intrinsics.checkExpressionValueIsNotNull(tvCommentCount, "tv_comment_count");
            tvCommentCount.setVisibility(View.VISIBLE);
            RecyclerView rvCommenterPictures2 = (RecyclerView) findViewCached(R.id.rv_commenter_pictures);
            Intrinsics.checkExpressionValueIsNotNull(rvCommenterPictures2, "rv_commenter_pictures");
            UserPictureAdapter adapter = new UserPictureAdapter();
            Iterable comments = feedback.getComments();
            ArrayList pictureUrls = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(comments, 10));
            for (Comment comment : (Iterable<Comment>) comments) {
                pictureUrls.add(comment.getUser().getPictureUrl());
            }
            // Picture URLs are deduplicated before the first three are taken. For example,
            // comments by A, A, B, C, D give the pictures of A, B and C.
            adapter.setItems(kotlin.collections.CollectionsKt.toList(kotlin.collections.CollectionsKt.take(kotlin.collections.CollectionsKt.distinct(pictureUrls), 3)));
            // A fresh adapter is created on every bind, so it is filled and notified before it
            // replaces the previous one.
            adapter.notifyDataSetChanged();
            rvCommenterPictures2.setAdapter(adapter);
            RecyclerView rvCommenterPictures3 = (RecyclerView) findViewCached(R.id.rv_commenter_pictures);
            Intrinsics.checkExpressionValueIsNotNull(rvCommenterPictures3, "rv_commenter_pictures");
            // bind can run many times on the same view, and this check keeps the spacing
            // decoration from being added more than once and stacking.
            if (rvCommenterPictures3.getItemDecorationCount() == 0) {
                ((RecyclerView) findViewCached(R.id.rv_commenter_pictures)).addItemDecoration(new ItemSpacingDecoration());
            }
            TextView tvCommentCount2 = (TextView) findViewCached(R.id.tv_comment_count);
            Intrinsics.checkExpressionValueIsNotNull(tvCommentCount2, "tv_comment_count");
            Context context2 = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context2, "context");
            // The plural form and number come from getCommentCount, not from the size of the
            // comments list used for the pictures.
            tvCommentCount2.setText(context2.getResources().getQuantityString(R.plurals.x_comments, feedback.getCommentCount(), Integer.valueOf(feedback.getCommentCount())));
        } else {
            RecyclerView rvCommenterPictures4 = (RecyclerView) findViewCached(R.id.rv_commenter_pictures);
            Intrinsics.checkExpressionValueIsNotNull(rvCommenterPictures4, "rv_commenter_pictures");
            rvCommenterPictures4.setVisibility(View.GONE);
            TextView tvCommentCount3 = (TextView) findViewCached(R.id.tv_comment_count);
            Intrinsics.checkExpressionValueIsNotNull(tvCommentCount3, "tv_comment_count");
            tvCommentCount3.setVisibility(View.GONE);
        }
        // This must stay last. It can hide ll_num_likes for a viewer's own feedback with no likes,
        // which overrides the VISIBLE set in the branch above; run earlier, that branch would show
        // the container again.
        updateLikes(likes, author, currentUser);
    }

    /**
     * Replaces the no-op like callback; a null argument throws.
     */
    public final void setOnLikeClick(Function1<? super Feedback, Unit> callback) {
        if (callback != null) {
            this.onLikeClickCallback = callback;
        } else {
            Intrinsics.checkNotNullParameter(null, "callback");
            throw null;
        }
    }

    /**
     * Replaces the no-op user-click callback; a null argument throws.
     */
    public final void setOnUserClick(Function2<? super User, ? super UserAndBrandPictureView, Unit> callback) {
        if (callback != null) {
            this.onUserClickCallback = callback;
        } else {
            Intrinsics.checkNotNullParameter(null, "callback");
            throw null;
        }
    }

    // Looks up a child view by id, caching the result
    public View findViewCached(int i) {
        // The map is created on first use, so no lookup is cached before the first call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(i);
        // An id missing from the layout stores null, and HashMap.get returns null for it again, so
        // such an id is searched with findViewById on every call.
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }
}
