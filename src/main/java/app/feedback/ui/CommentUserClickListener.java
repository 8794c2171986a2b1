/*
 * Forwards a tap on a comment author's picture to the adapter's onUserClick callback with the
 * comment's user, the tapped view and TRUE as the flag argument; the callback is looked up when
 * the tap happens.
 */
package app.feedback.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.talrarix.myhome.data.model.feedback.Comment;
import com.talrarix.myhome.data.model.user.User;

public final class CommentUserClickListener implements View.OnClickListener {
    public final FeedbackCommentsAdapter adapter;
    public final Comment comment;

    public CommentUserClickListener(FeedbackCommentsAdapter feedbackCommentsAdapter, Comment comment) {
        this.adapter = feedbackCommentsAdapter;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        kotlin.jvm.functions.Function3<? super User, ? super View, ? super Boolean, kotlin.Unit> onUserClick = this.adapter.onUserClick;
        User user = this.comment.getUser();
        Intrinsics.checkNotNullExpressionValue(view, "it");
        onUserClick.invoke(user, view, Boolean.TRUE);
    }
}
