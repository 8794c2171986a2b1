/*
 * Backs the feedback detail list: row 0 shows the feedback itself through a FeedbackHeaderView and
 * every later row shows one comment as a bubble. Items are pairs of feedback and comment; the
 * header row reads the first half and comment rows the second. Binding attaches small listener
 * objects that keep a reference to the adapter and read its public callback fields when clicked,
 * so the fragment can replace these callbacks at any time and rows already bound pick up the
 * change. Comments whose author matches the adapter's user by ldap get a dark, clickable bubble;
 * all others get a light, inert one.
 */
package app.feedback.ui;

import kotlin.jvm.internal.Intrinsics;
import app.data.repository.AppUtils;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.myhome.data.model.feedback.Comment;
import com.talrarix.myhome.data.model.feedback.Feedback;
import com.talrarix.myhome.data.model.user.User;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.feedback.FeedbackHeaderView;
import com.talrarix.myhome.ui.globals.UserAndBrandPictureView;
import com.talrarix.myhome.ui.globals.UserNameTextView;

import java.util.List;

import app.rating.ItemListAdapter;
import app.ui.RelativeTimeFormatter;
import unnamed.LikeClickForwarder;

public final class FeedbackCommentsAdapter extends ItemListAdapter<RecyclerView.ViewHolder, kotlin.Pair<Feedback, Comment>> {
    /**
     * The most recently bound header holder.
     */
    public FeedbackViewHolder.FeedbackHeaderViewHolder headerHolder;
    public final Context context;
    public final User user;
    public kotlin.jvm.functions.Function2<? super List<String>, ? super Integer, kotlin.Unit> onImagesClick;
    public kotlin.jvm.functions.Function3<? super User, ? super View, ? super Boolean, kotlin.Unit> onUserClick;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onLikesClick;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onLikeClick;

    /**
     * Both arguments are required; a null one throws through Kotlin's parameter check before any
     * field is set.
     */
    public FeedbackCommentsAdapter(Context context, User user) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (user == null) {
            Intrinsics.checkNotNullParameter(null, "user");
            throw null;
        }
        this.context = context;
        this.user = user;
        // Every callback starts as a shared no-op, so clicks before the fragment assigns real
        // handlers do nothing instead of failing.
        this.onImagesClick = NoOpListStringAction.INSTANCE;
        this.onUserClick = NoOpUserViewFlagAction.INSTANCE;
        this.onLikesClick = NoOpAction.FOR_LIKES_CLICK;
        this.onLikeClick = NoOpAction.FOR_LIKE_CLICK;
    }

    // position 0 holds the feedback header, every other position a comment
    @Override
    public int getItemViewType(int i) {
        return i == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        // View type 1 gets a comment holder; any other type, in practice 0 from getItemViewType,
        // gets a header holder.
        if (i == 1) {
            return new FeedbackViewHolder.CommentViewHolder(AppUtils.inflate(viewGroup, R.layout.layout_list_comments_item, false));
        }
        // A new header holder is inflated each time one is requested.
        FeedbackViewHolder.FeedbackHeaderViewHolder feedbackHeaderViewHolder = new FeedbackViewHolder.FeedbackHeaderViewHolder(AppUtils.inflate(viewGroup, R.layout.layout_feedback_header_item, false));
        return feedbackHeaderViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        FeedbackViewHolder feedbackViewHolder = (FeedbackViewHolder) holder;
        if (feedbackViewHolder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        // The row kind is recomputed from the position rather than read from the holder, so
        // position 0 is always bound as a header.
        if (getItemViewType(i) == 1) {
            Object obj = this.items.get(i).getSecond();
            // A row whose comment half is null is skipped, leaving whatever a recycled holder last
            // showed.
            if (obj != null) {
                Comment comment = (Comment) obj;
                FeedbackViewHolder.CommentViewHolder commentViewHolder = (FeedbackViewHolder.CommentViewHolder) feedbackViewHolder;
                commentViewHolder.contentText.setText(comment.getContent());
                // createdAt is shown relative to now, so the text is only as current as the last
                // bind of this row.
                commentViewHolder.dateText.setText(RelativeTimeFormatter.formatRelativeTime(this.context, comment.getCreatedAt()));
                commentViewHolder.userName.setUser(comment.getUser());
                commentViewHolder.userPicture.setPicture(comment.getUser());
                commentViewHolder.userPicture.setOnClickListener(new CommentUserClickListener(this, comment));
                // Authorship is decided by comparing ldap values with Kotlin equality, which also
                // counts two null ldaps as equal; a comment whose user ldap equals this.user's
                // ldap is styled and wired as the user's own.
                if (Intrinsics.areEqual(comment.getUser().getLdap(), this.user.getLdap())) {
                    commentViewHolder.contentText.setBackgroundTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this.context, R.color.slate)));
                    commentViewHolder.contentText.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.white));
                    // Setting click and long-click listeners also makes the view clickable again,
                    // undoing the flags the other branch clears on a recycled holder; the position
                    // i is captured here and stays as it is until the row is bound again.
                    commentViewHolder.contentText.setOnClickListener(new CommentClickListener(this, i, comment));
                    commentViewHolder.contentText.setOnLongClickListener(new CommentLongClickListener(this, i, comment));
                } else {
                    commentViewHolder.contentText.setBackgroundTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this.context, R.color.porcelain)));
                    commentViewHolder.contentText.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.slate));
                    // Holders are recycled between rows, so a holder that last showed the user's
                    // own comment must lose its listeners and clickable flags, or another author's
                    // bubble would still react to taps.
                    commentViewHolder.contentText.setOnClickListener(null);
                    commentViewHolder.contentText.setOnLongClickListener(null);
                    commentViewHolder.contentText.setClickable(false);
                    commentViewHolder.contentText.setLongClickable(false);
                }
            }
        } else {
            Feedback feedback = this.items.get(i).getFirst();
            // A null feedback half skips binding and leaves headerHolder unchanged.
            if (feedback != null) {
                FeedbackViewHolder.FeedbackHeaderViewHolder feedbackHeaderViewHolder = (FeedbackViewHolder.FeedbackHeaderViewHolder) feedbackViewHolder;
                feedbackHeaderViewHolder.header.setFeedback(feedback);
                // GalleryClickForwarder keeps the adapter rather than a callback, so it calls
                // whatever onImagesClick holds when the gallery is tapped.
                feedbackHeaderViewHolder.header.setOnGalleryClick(new GalleryClickForwarder(this));
                feedbackHeaderViewHolder.header.setOnUserPictureClick(new UserDetailClickAction(this));
                feedbackHeaderViewHolder.header.setOnLikesClick(new LikeClickForwarder(0, this));
                feedbackHeaderViewHolder.header.setOnLikeClick(new LikeClickForwarder(1, this));
                this.headerHolder = feedbackHeaderViewHolder;
            }
        }
    }

    /**
     * Shared no-op used as the default for onLikeClick (kind 0) and onLikesClick (kind 1); both
     * kinds return Unit with no side effects.
     */
    public static final class NoOpAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        public static final NoOpAction FOR_LIKE_CLICK = new NoOpAction(0);
        public static final NoOpAction FOR_LIKES_CLICK = new NoOpAction(1);
        public final int kind;

        public NoOpAction(int kind) {
            super(0);
            this.kind = kind;
        }

        @Override
        public final kotlin.Unit invoke() {
            int kind = this.kind;
            if (kind != 0) {
                if (kind != 1) {
                    throw null;
                }
                return kotlin.Unit.INSTANCE;
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Common base for both row holders so onBindViewHolder can take one type and cast to the
     * concrete holder picked by view type.
     */
    public abstract static class FeedbackViewHolder extends RecyclerView.ViewHolder {
        public FeedbackViewHolder(View view) {
            super(view);
        }

        public static final class FeedbackHeaderViewHolder extends FeedbackViewHolder {
            public final FeedbackHeaderView header;

            public FeedbackHeaderViewHolder(View view) {
                super(view);
                // The header layout must contain fhv_feedback_header; if it does not, the not-null
                // check throws when the holder is created.
                View findViewById = view.findViewById(R.id.fhv_feedback_header);
                Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.fhv_feedback_header)");
                this.header = (FeedbackHeaderView) findViewById;
            }
        }

        public static final class CommentViewHolder extends FeedbackViewHolder {
            public final TextView contentText;
            public final TextView dateText;
            public final View itemView;
            public final UserNameTextView userName;
            public final UserAndBrandPictureView userPicture;

            /**
             * The itemView field hides RecyclerView.ViewHolder's own itemView, and both point at
             * the same view; each child lookup throws at creation time if the comment layout lacks
             * that id.
             */
            public CommentViewHolder(View view) {
                super(view);
                this.itemView = view;
                View findViewById = view.findViewById(R.id.iv_feedback_user_picture);
                Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.iv_feedback_user_picture)");
                this.userPicture = (UserAndBrandPictureView) findViewById;
                View findViewById2 = view.findViewById(R.id.tv_comment_user_name);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tv_comment_user_name)");
                this.userName = (UserNameTextView) findViewById2;
                View findViewById3 = view.findViewById(R.id.tv_comment_content);
                Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.tv_comment_content)");
                this.contentText = (TextView) findViewById3;
                View findViewById4 = view.findViewById(R.id.tv_date);
                Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.tv_date)");
                this.dateText = (TextView) findViewById4;
            }
        }
    }

    /**
     * Default onImagesClick: ignores its arguments but still rejects a null list and, by unboxing
     * the index, a null index.
     */
    public static final class NoOpListStringAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<List<? extends String>, Integer, kotlin.Unit> {
        public static final NoOpListStringAction INSTANCE = new NoOpListStringAction();

        public NoOpListStringAction() {
            super(2);
        }

        @Override
        public kotlin.Unit invoke(List<? extends String> list, Integer index) {
            index.intValue();
            if (list == null) {
                Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
                throw null;
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Default onUserClick: does nothing, but unboxing the flag throws on a null flag, and a null
     * user or view is rejected.
     */
    public static final class NoOpUserViewFlagAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function3<User, View, Boolean, kotlin.Unit> {
        public static final NoOpUserViewFlagAction INSTANCE = new NoOpUserViewFlagAction();

        public NoOpUserViewFlagAction() {
            super(3);
        }

        @Override
        public kotlin.Unit invoke(User user, View view, Boolean flag) {
            flag.booleanValue();
            if (user == null) {
                Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
                throw null;
            }
            if (view == null) {
                Intrinsics.checkNotNullParameter(null, "<anonymous parameter 1>");
                throw null;
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
