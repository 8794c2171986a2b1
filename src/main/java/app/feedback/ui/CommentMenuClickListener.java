/*
 * Carries out the action chosen from a dialog menu for one comment. Delete tracks analytics and
 * clears the comment input. For a non-null comment it also sends a delete request, and a
 * CommentDeleteObserver applies the result to the list. Edit opens the editor for the comment and
 * tracks analytics, and close only clears the input.
 */
package app.feedback.ui;

import app.data.repository.AppUtils;
import android.content.DialogInterface;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.talrarix.myhome.data.model.feedback.Comment;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.feedback.FeedbackDetailFragment;

import app.data.repository.StoreRepository;

import kotlin.jvm.internal.Intrinsics;

public final class CommentMenuClickListener implements DialogInterface.OnClickListener {
    public final FeedbackDetailFragment fragment;
    public final FeedbackDetailFragment.CommentAction action;
    public final Comment comment;
    public final FeedbackCommentsAdapter adapter;

    public final void onClick(DialogInterface dialog, int which) {
        switch(action) {
            case DELETE_COMMENT:
                fragment.getUserSession().trackScreen(R.string.analytics_feedback_comment_delete, null);
                fragment.clearCommentInput();
                Comment comment = this.comment;
                if (comment != null) {
                    FeedbackDetailFragment fragment = this.fragment;
                    FeedbackCommentsAdapter adapter = this.adapter;
                    FeedbackDetailViewModel2 viewModel = fragment.getViewModel();
                    String commentId = comment.getId();
                    // A null comment id makes this Kotlin check throw, so no request is sent for a
                    // comment without an id.
                    if (commentId == null) {
                        Intrinsics.checkNotNullParameter(null, "commentId");
                    }

                    LiveData result = viewModel.feedbackRepository.deleteFeedback(commentId);
                    Observer observer = new CommentDeleteObserver(fragment, adapter, comment);
                    // The fragment is the lifecycle owner, so the observer is called only while
                    // the fragment is started and is removed when it is destroyed. Each delete
                    // click adds its own request and its own observer.
                    result.observe(fragment, observer);
                }
                break;
            case EDIT_COMMENT:
                comment = this.comment;
                if (comment != null) {
                    FeedbackDetailFragment.startEditComment(fragment, comment);
                }

                fragment.getUserSession().trackScreen(R.string.analytics_feedback_comment_edit, null);
                break;
            case CLOSE_COMMENT:
                fragment.clearCommentInput();
        }

    }

    public CommentMenuClickListener(FeedbackDetailFragment detailFragment, FeedbackDetailFragment.CommentAction commentAction, Comment selectedComment, FeedbackCommentsAdapter commentsAdapter) {
        fragment = detailFragment;
        action = commentAction;
        comment = selectedComment;
        adapter = commentsAdapter;
    }
}
