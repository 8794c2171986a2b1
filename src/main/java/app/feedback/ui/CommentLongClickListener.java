/*
 * Forwards a long press on a comment bubble to the same onItemClick callback a tap uses, with the
 * view, the bound row position and a pair of null feedback and the comment.
 */
package app.feedback.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.talrarix.myhome.data.model.feedback.Comment;

public final class CommentLongClickListener implements View.OnLongClickListener {
    public final FeedbackCommentsAdapter adapter;
    public final int position;
    public final Comment comment;

    public CommentLongClickListener(FeedbackCommentsAdapter feedbackCommentsAdapter, int i, Comment comment) {
        this.adapter = feedbackCommentsAdapter;
        this.position = i;
        this.comment = comment;
    }

    @Override
    public final boolean onLongClick(View view) {
        kotlin.jvm.functions.Function3 onItemClick = this.adapter.onItemClick;
        Intrinsics.checkNotNullExpressionValue(view, "it");
        onItemClick.invoke(view, Integer.valueOf(this.position), new kotlin.Pair<>(null, this.comment));
        // Returning true consumes the long press, so the view does not also fire its click
        // listener for the same gesture.
        return true;
    }
}
