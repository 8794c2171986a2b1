/*
 * Turns a list of pairs into a RecyclerView where position 0 is a product header and every later
 * position is a feedback card. For a card, the second half of an item's pair holds one feedback;
 * for the header, the first half holds the product with all its feedbacks. getItemViewType picks
 * the row kind by position, onCreateViewHolder inflates the matching holder, and onBindViewHolder
 * fills it. The header shows the user's own review or an add button, an average rating with five
 * per-grade bars, a photo strip from all feedback media, and the state in loadState.
 */
package app.feedback;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.myhome.data.model.Media;
import com.talrarix.myhome.data.model.feedback.Feedback;
import com.talrarix.myhome.data.model.product.Product;
import com.talrarix.myhome.data.model.user.User;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.brand.LoadingView;
import com.talrarix.myhome.ui.globals.UserAndBrandPictureView;
import com.talrarix.myhome.ui.product.CreateFeedbackButtonView;
import com.talrarix.myhome.ui.product.FeedbackCardView;
import com.talrarix.myhome.ui.product.ProductHeaderView;

import app.data.repository.AppUtils;
import app.rating.ButtonPressItemListener;
import app.rating.ButtonPressTouchListener;
import app.rating.ItemListAdapter;
import app.rating.UiState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

import unnamed.FeedbackDispatchAction;
import unnamed.ProductFeedbackClickListener;
import unnamed.UserPictureAction;

/**
 * RecyclerView Adapter that displays the list of feedbacks
 * for a given product. Its header can contain a form to either
 * post, or edit current user's feedback.
 */
public final class FeedbackAdapter extends ItemListAdapter<RecyclerView.ViewHolder, Pair<Pair<Product, List<Feedback>>, Feedback>> {
    /**
     * View type used only for position 0; see getItemViewType.
     */
    private static final int PRODUCT_HEADER_VIEW_TYPE = 0;
    private static final int FEEDBACK_VIEW_TYPE = 1;

    /**
     * Set on each header bind to the most recently bound header holder.
     */
    public FeedbackHolder.ProductHeaderHolder headerHolder;
    /**
     * Current user, passed to every card bind and compared by getLdap value to find the header's
     * own review.
     */
    public final User user;
    /**
     * When false and the user has no review yet, the add-review button is hidden.
     */
    public final boolean canCreateReview;
    /**
     * Read only while the header is being bound, so a newly assigned value shows on screen only
     * after the header is bound again.
     */
    public UiState loadState;
    /**
     * These callback fields are set in the constructor to shared instances that return Unit
     * without acting, so none is null before the host assigns its own.
     */
    public kotlin.jvm.functions.Function2<? super User, ? super UserAndBrandPictureView, kotlin.Unit> onUserClick;
    public kotlin.jvm.functions.Function2<? super List<String>, ? super Integer, kotlin.Unit> onGalleryClick;
    public kotlin.jvm.functions.Function1<? super Feedback, kotlin.Unit> onFeedbackClick;
    public kotlin.jvm.functions.Function1<? super Feedback, kotlin.Unit> onLikeClick;
    public kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onRatingClick;
    public kotlin.jvm.functions.Function1<? super Feedback, kotlin.Unit> onFeedbackLongClick;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onRetryClick;

    public FeedbackAdapter(Context context, User user, boolean canCreateReview) {
        super();
        this.user = user;
        this.canCreateReview = canCreateReview;
        // The header starts in the loading display until another state is assigned and the header
        // is rebound.
        loadState = UiState.Loading.instance;
        onUserClick = NoopUserPictureAction.INSTANCE;
        onGalleryClick = NoopListAction.INSTANCE;
        onFeedbackClick = FeedbackNoopAction.forFeedbackClick;
        onLikeClick = FeedbackNoopAction.forLikeClick;
        onRatingClick = NoopIntAction.INSTANCE;
        onFeedbackLongClick = FeedbackNoopAction.forLongClick;
        onRetryClick = NoopAction.INSTANCE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates FeedbackHolder subclasses.
        FeedbackHolder holder = (FeedbackHolder) viewHolder;
        if (getItemViewType(position) == FEEDBACK_VIEW_TYPE) {
            // Card rows read only the second half of the pair; a null there leaves the holder
            // exactly as it was.
            Feedback feedback = items.get(position).getSecond();
            if (feedback != null) {
                FeedbackHolder.FeedbackCardHolder cardHolder = (FeedbackHolder.FeedbackCardHolder) holder;
                cardHolder.feedbackCard.bind(feedback, user);
                cardHolder.feedbackCard.setOnUserClick(new UserPictureAction(0, this));
                cardHolder.feedbackCard.setOnLikeClick(new FeedbackDispatchAction(1, this));
                // The row's click listener captures the position it was bound at.
                holder.view.setOnClickListener(new PictureClickListener(this, position));
            }
        } else {
            // Header rows read only the first half: the product paired with all its feedbacks.
            kotlin.Pair header = (kotlin.Pair) items.get(position).getFirst();
            if (header != null) {
                Product product = (Product) header.getFirst();
                List<Feedback> feedbacks = (List<Feedback>) header.getSecond();
                FeedbackHolder.ProductHeaderHolder productHolder = (FeedbackHolder.ProductHeaderHolder) holder;
                // The product is set only on the first bind of this header view; later binds keep
                // it, even if the item's product differs.
                if (!productHolder.productHeader.getProductSet()) {
                    productHolder.productHeader.setProduct(product);
                }
                productHolder.productHeader.setOnUserClick(new UserPictureAction(1, this));
                productHolder.productHeader.setOnGalleryClick(new ListIndexCallback(this));
                productHolder.productHeader.setOnRateProductClick(new IndexCallback(this));
                productHolder.productHeader.setOnOwnFeedbackClick(new FeedbackDispatchAction(2, this));
                productHolder.productHeader.setOnModifyFeedbackClick(new FeedbackDispatchAction(0, this));
                productHolder.productHeader.setOnRetryClick(new HeaderActionLambda(this));
                // A null feedback list skips the own-review, rating and photo sections, but the
                // load state below is still applied.
                if (feedbacks != null) {
                    ProductHeaderView productHeader = productHolder.productHeader;

                    // the current user's own feedback, matched by LDAP
                    Feedback ownFeedback = null;
                    // The first feedback whose user's getLdap value equals the current user's
                    // wins, and any later match is ignored.
                    for (Feedback candidate : feedbacks) {
                        if (Intrinsics.areEqual(candidate.getUser().getLdap(), user.getLdap())) {
                            ownFeedback = candidate;
                            break;
                        }
                    }

                    FeedbackCardView myFeedbackCard =
                            (FeedbackCardView) productHeader.findCachedViewById(R.id.fcv_my_feedback);
                    TextView ownReviewLabel = (TextView) productHeader.findCachedViewById(R.id.tv_label_own_review);
                    TextView modifyReview = (TextView) productHeader.findCachedViewById(R.id.tv_modify_review);
                    CreateFeedbackButtonView addReviewButton =
                            (CreateFeedbackButtonView) productHeader.findCachedViewById(R.id.b_add_review);
                    // With an own review, the add button is hidden whatever canCreateReview says,
                    // and the card, label and modify link are shown and tied to that review.
                    if (ownFeedback != null) {
                        myFeedbackCard.setVisibility(View.VISIBLE);
                        ownReviewLabel.setVisibility(View.VISIBLE);
                        modifyReview.setVisibility(View.VISIBLE);
                        myFeedbackCard.bind(ownFeedback, user);
                        addReviewButton.setVisibility(View.GONE);
                        modifyReview.setOnClickListener(new ProductFeedbackClickListener(0, productHeader, ownFeedback));
                        myFeedbackCard.setOnClickListener(new ProductFeedbackClickListener(1, productHeader, ownFeedback));
                        Context cardContext = myFeedbackCard.getContext();
                        myFeedbackCard.setOnTouchListener(new ButtonPressTouchListener(cardContext));
                        myFeedbackCard.setOnUserClick(new UserPictureClickLambda(productHeader));
                    } else {
                        // Without an own review, the add button appears only when canCreateReview
                        // is true; the other own-review views are hidden either way.
                        if (canCreateReview) {
                            addReviewButton.setVisibility(View.VISIBLE);
                            addReviewButton.setOnCreateFeedbackListener(new IndexClickLambda(productHeader));
                        } else {
                            addReviewButton.setVisibility(View.GONE);
                        }
                        ownReviewLabel.setVisibility(View.GONE);
                        modifyReview.setVisibility(View.GONE);
                        myFeedbackCard.setVisibility(View.GONE);
                    }

                    View ratingSummary = productHeader.findCachedViewById(R.id.v_rating_summary);
                    // An empty list hides the whole rating summary, so the average below never
                    // divides by a zero count.
                    if (!feedbacks.isEmpty()) {
                        ratingSummary.setVisibility(View.VISIBLE);
                        TextView ratingTitle = (TextView) productHeader.findCachedViewById(R.id.tv_rating_title);
                        Context context = productHeader.getContext();
                        // The count both selects the plural form and fills the format argument;
                        // for example, 3 feedbacks pick the form for 3 and insert 3.
                        ratingTitle.setText(context.getResources()
                                .getQuantityString(R.plurals.x_reviews, feedbacks.size(), feedbacks.size()));

                        TextView ratingText = (TextView) productHeader.findCachedViewById(R.id.tv_rating);
                        double gradeSum = 0.0;
                        for (Feedback rated : feedbacks) {
                            gradeSum += (double) rated.getGlobalGrade();
                        }
                        // Average of all global grades to one decimal: grades 4, 5 and 3 give 12 /
                        // 3 = 4.0, shown as 4.0 (String.format uses the default locale, so the
                        // separator may differ).
                        String averageRating = String.format("%.1f", gradeSum / (float) feedbacks.size());
                        ratingText.setText(averageRating);

                        ArrayList<Integer> grades =
                                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(feedbacks, 10));
                        for (Feedback rated : feedbacks) {
                            grades.add((int) rated.getGlobalGrade());
                        }
                        // One bar per grade from 1 to 5, each given the full grade list, its
                        // target grade, and its own progress bar and icon.
                        productHeader.bindRatingBar(grades, 1,
                                (ProgressBar) productHeader.findCachedViewById(R.id.pb_rating1),
                                (ImageView) productHeader.findCachedViewById(R.id.iv_rating1));
                        productHeader.bindRatingBar(grades, 2,
                                (ProgressBar) productHeader.findCachedViewById(R.id.pb_rating2),
                                (ImageView) productHeader.findCachedViewById(R.id.iv_rating2));
                        productHeader.bindRatingBar(grades, 3,
                                (ProgressBar) productHeader.findCachedViewById(R.id.pb_rating3),
                                (ImageView) productHeader.findCachedViewById(R.id.iv_rating3));
                        productHeader.bindRatingBar(grades, 4,
                                (ProgressBar) productHeader.findCachedViewById(R.id.pb_rating4),
                                (ImageView) productHeader.findCachedViewById(R.id.iv_rating4));
                        productHeader.bindRatingBar(grades, 5,
                                (ProgressBar) productHeader.findCachedViewById(R.id.pb_rating5),
                                (ImageView) productHeader.findCachedViewById(R.id.iv_rating5));

                        // Flattens every feedback's media into one list in feedback order, then
                        // maps each item to its full URL; feedbacks with 2 and 1 media give 3
                        // URLs.
                        ArrayList<Media> medias = new ArrayList<>();
                        for (Feedback withMedia : feedbacks) {
                            CollectionsKt.addAll(medias, withMedia.getMedias());
                        }
                        ArrayList<String> imageUrls =
                                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(medias, 10));
                        for (Media media : medias) {
                            imageUrls.add(media.getFullUrl());
                        }

                        TextView imagesLabel = (TextView) productHeader.findCachedViewById(R.id.tv_feedback_images);
                        RecyclerView imagesList =
                                (RecyclerView) productHeader.findCachedViewById(R.id.rv_feedback_images);
                        // With no URLs, both the photo label and the strip are hidden.
                        if (!imageUrls.isEmpty()) {
                            imagesLabel.setVisibility(View.VISIBLE);
                            Context labelContext = productHeader.getContext();
                            imagesLabel.setText(labelContext.getResources()
                                    .getQuantityString(R.plurals.x_photos, imageUrls.size(), imageUrls.size()));
                            imagesList.setVisibility(View.VISIBLE);
                            // A fresh flag starting at false is shared with the new scroll tracker
                            // on each bind.
                            Ref.BooleanRef scrolled = new Ref.BooleanRef();
                            scrolled.element = false;
                            // Clearing first leaves a single scroll listener after repeated binds
                            // instead of one per bind.
                            imagesList.clearOnScrollListeners();
                            imagesList.addOnScrollListener(new ImageScrollTracker(scrolled, productHeader));
                            // A new picture adapter is built on every bind, filled with the URLs
                            // and given its gallery click handler before it is attached.
                            FeedbackPictureAdapter imagesAdapter = new FeedbackPictureAdapter();
                            imagesAdapter.setItems(imageUrls);
                            imagesAdapter.notifyDataSetChanged();
                            imagesAdapter.onItemClick = new GalleryItemClickLambda(productHeader, imageUrls);
                            imagesList.setAdapter(imagesAdapter);
                            Context listContext = productHeader.getContext();
                            // The press listener is added on the list's first bind only.
                            if (imagesList.getTag(R.id.rv_feedback_images) == null) {
                                imagesList.addOnItemTouchListener(new ButtonPressItemListener(listContext));
                                // Item touch listeners are not cleared here, so this tag works as
                                // a marker that stops a second one being added on rebinds.
                                imagesList.setTag(R.id.rv_feedback_images, listContext);
                            }
                        } else {
                            imagesLabel.setVisibility(View.GONE);
                            imagesList.setVisibility(View.GONE);
                        }
                    } else {
                        ratingSummary.setVisibility(View.GONE);
                    }
                    // Redraws the own-review card after its binding and visibility may have
                    // changed.
                    myFeedbackCard.invalidate();
                }
                // Read once into a local; only Loading, Idle and Error change the header, and any
                // other state leaves it as it is.
                UiState loadState = this.loadState;
                if (loadState instanceof UiState.Loading) {
                    ((LoadingView) productHolder.productHeader.findCachedViewById(R.id.lv_feedback_header))
                            .showLoading();
                } else if (loadState instanceof UiState.Idle) {
                    ((LoadingView) productHolder.productHeader.findCachedViewById(R.id.lv_feedback_header))
                            .setVisibility(View.GONE);
                } else if (loadState instanceof UiState.Error) {
                    // The error display goes through the header view, using the error carried by
                    // the state.
                    productHolder.productHeader.setError(((UiState.Error) loadState).error);
                }
                // Kept as the most recently bound header holder.
                headerHolder = productHolder;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FeedbackHolder holder;
        // Any view type other than FEEDBACK_VIEW_TYPE gets a header holder.
        if (viewType == FEEDBACK_VIEW_TYPE) {
            holder = new FeedbackHolder.FeedbackCardHolder(
                    AppUtils.inflate(parent, R.layout.layout_list_feedbacks_item, false));
        } else {
            // A new header holder is inflated each time one is requested.
            holder = new FeedbackHolder.ProductHeaderHolder(
                    AppUtils.inflate(parent, R.layout.layout_list_feedbacks_header_item, false));
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, so the item list must put the product pair first;
        // position 3, for example, binds as a card.
        return position == 0 ? PRODUCT_HEADER_VIEW_TYPE : FEEDBACK_VIEW_TYPE;
    }

    /**
     * Base holder that keeps the inflated root view, which card rows use for their click listener.
     */
    public abstract static class FeedbackHolder extends RecyclerView.ViewHolder {
        public final View view;

        public FeedbackHolder(View view) {
            super(view);
            this.view = view;
        }

        public static final class ProductHeaderHolder extends FeedbackHolder {
            public final ProductHeaderView productHeader;

            public ProductHeaderHolder(View view) {
                super(view);
                // Finds the product header inside the inflated header layout, once per holder.
                productHeader = (ProductHeaderView) view.findViewById(R.id.phv_product);
            }
        }

        public static final class FeedbackCardHolder extends FeedbackHolder {
            public final FeedbackCardView feedbackCard;

            public FeedbackCardHolder(View view) {
                super(view);
                // Finds the card view inside the inflated row layout, once per holder.
                feedbackCard = (FeedbackCardView) view.findViewById(R.id.fcv_feedback);
            }
        }
    }
}
