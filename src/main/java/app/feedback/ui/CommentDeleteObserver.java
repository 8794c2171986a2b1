/*
 * Reacts to the result of a comment delete request. On success it finds the row holding the
 * deleted comment by id and removes that row from the adapter and from the comment list of the
 * feedback in row 0. It then redraws the header and marks the activity result OK. Errors go to the
 * fragment's handler and to the log, and loading is only logged.
 */
package app.feedback.ui;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.talrarix.myhome.data.model.feedback.Comment;
import com.talrarix.myhome.data.model.feedback.Feedback;
import com.talrarix.myhome.ui.feedback.FeedbackDetailFragment;

import app.data.network.Resource;
import app.data.network.Resource.LoadingState;
import app.data.network.Resource.ResourceError;
import app.data.network.Resource.ResourceSuccess;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class CommentDeleteObserver<T> implements Observer {
    public final FeedbackDetailFragment fragment;
    public final FeedbackCommentsAdapter adapter;
    public final Comment comment;

    @Override
    public void onChanged(Object value) {
        Resource it = (Resource)value;
        if (value instanceof ResourceSuccess) {
            // Searches from the start for the first row whose comment id equals the deleted
            // comment's id. Header rows have a null comment and so compare a null id. With no
            // match the index stays -1 and both lists are left as they are.
            Iterator iterator = adapter.items.iterator();

            int index;
            int count = 0;
            while(true) {
                if (iterator.hasNext()) {
                    Comment itemComment = (Comment)((Pair)iterator.next()).getSecond();
                    if (!Intrinsics.areEqual(itemComment != null ? itemComment.getId() : null, comment.getId())) {
                        ++count;
                        continue;
                    }

                    index = count;
                    break;
                }

                index = -1;
                break;
            }

            if (index != -1) {
                // Example: with rows [feedback, c1, c2] and c2 deleted, the index is 2, so row 2
                // is removed and comments.remove(1) takes c2 out of [c1, c2].
                adapter.items.remove(index);
                adapter.notifyItemRemoved(index);
                Feedback feedback = adapter.items.get(0).getFirst();
                if (feedback != null) {
                    List comments = feedback.getComments();
                    if (comments != null) {
                        // the feedback itself sits at adapter position 0, so comments are shifted by one
                        Comment removedComment = (Comment)comments.remove(index - 1);
                    }
                }

                adapter.notifyItemChanged(0);
            }

            // The OK result is set whenever the request succeeds, even when no row matched.
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.setResult(-1);
            }

        } else if (it instanceof LoadingState) {
            Object[] args = new Object[0];
            Timber.d("LOADING", args);
        } else if (it instanceof ResourceError) {
            fragment.handleError(((ResourceError)it).getError());
            String message = "ERROR " + ((ResourceError)it).getError();
            Object[] args = new Object[0];
            Timber.e(message, args);
        }
    }

    public CommentDeleteObserver(FeedbackDetailFragment detailFragment, FeedbackCommentsAdapter commentsAdapter, Comment deletedComment) {
        fragment = detailFragment;
        adapter = commentsAdapter;
        comment = deletedComment;
    }
}
