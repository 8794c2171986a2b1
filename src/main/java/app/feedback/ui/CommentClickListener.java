/*
 * Forwards a tap on a comment bubble to the adapter's onItemClick callback with the view, the row
 * position captured at bind time, and a pair of null feedback and the comment.
 */
package app.feedback.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.talrarix.myhome.data.model.feedback.Comment;

public final class CommentClickListener implements View.OnClickListener {
    public final FeedbackCommentsAdapter adapter;
    public final int position;
    public final Comment comment;

    public CommentClickListener(FeedbackCommentsAdapter feedbackCommentsAdapter, int i, Comment comment) {
        this.adapter = feedbackCommentsAdapter;
        this.position = i;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read from the adapter at click time, so one assigned after binding still
        // receives the tap.
        kotlin.jvm.functions.Function3 onItemClick = this.adapter.onItemClick;
        Intrinsics.checkNotNullExpressionValue(view, "it");
        onItemClick.invoke(view, Integer.valueOf(this.position), new kotlin.Pair<>(null, this.comment));
    }
}
