/*
 * Shows a newly posted comment in the feedback detail list. It appends the comment as a new last
 * row, adds it to the comment list of the feedback held in row 0, redraws that header row and
 * scrolls to the end. Any exception along the way is logged and reported rather than thrown out of
 * run.
 */
package app.feedback.ui;

import com.talrarix.myhome.data.model.feedback.Comment;
import com.talrarix.myhome.data.model.feedback.Feedback;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.feedback.FeedbackDetailFragment;
import com.talrarix.myhome.ui.globals.VerticalRecyclerView;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import app.util.json.errors.JsonErrors;

import timber.log.Timber;

public final class AddCommentRunnable implements Runnable {
    public final Comment comment;
    public final FeedbackDetailFragment fragment;
    public final FeedbackCommentsAdapter adapter;

    public final void run() {
        try {
            // Comment rows have a null first half. Adding the row before reading row 0 means the
            // list is never empty there: if it was empty, row 0 is this new comment row, its first
            // half is null, and the feedback update is skipped.
            adapter.items.add(new Pair(null, comment));
            adapter.notifyItemInserted(CollectionsKt.getLastIndex((List)adapter.items));
            Feedback commentsList = adapter.items.get(0).getFirst();
            if (commentsList != null) {
                List comments = commentsList.getComments();
                if (comments != null) {
                    comments.add(comment);
                }
            }

            adapter.notifyItemChanged(0);
            ((VerticalRecyclerView)fragment._$_findCachedViewById(R.id.rv_feedback_and_comments)).smoothScrollToPosition(CollectionsKt.getLastIndex((List)adapter.items));
        } catch (Exception exception) {
            String message = "Tried launching a delayed action but encountered an exception : " + exception;
            Object[] args = new Object[0];
            Timber.d(message, args);
            JsonErrors.reportException(Boolean.TRUE, "BuildConfig.ENABLE_CRASHLYTICS", exception);
        }

    }

    public AddCommentRunnable(Comment addedComment, FeedbackDetailFragment detailFragment, boolean ignored, FeedbackCommentsAdapter commentsAdapter) {
        comment = addedComment;
        fragment = detailFragment;
        adapter = commentsAdapter;
    }
}
