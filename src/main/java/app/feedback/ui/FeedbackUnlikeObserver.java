/*
 * Handles the outcome of an unlike request for one feedback item. On failure it adds the user back
 * to the feedback's likes and redraws the header row before passing the error to the fragment.
 */
package app.feedback.ui;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.talrarix.myhome.data.model.feedback.Feedback;
import com.talrarix.myhome.data.model.user.User;
import com.talrarix.myhome.ui.feedback.FeedbackDetailFragment;

import app.data.network.Resource;
import app.data.network.Resource.LoadingState;
import app.data.network.Resource.ResourceError;
import app.data.network.Resource.ResourceSuccess;

import kotlin.Pair;

/**
 * Handles the result of an unlike request. Success marks the activity result OK; loading is ignored.
 */
public final class FeedbackUnlikeObserver<T> implements Observer {
    public final FeedbackDetailFragment fragment;
    public final Feedback feedback;
    /**
     * The user added back on failure. Unlike in the like observer, this is the User object itself
     * rather than a session user matched by ldap.
     */
    public final User user;
    public final FeedbackCommentsAdapter adapter;

    @Override
    public void onChanged(Object value) {
        Resource it = (Resource)value;
        if (value instanceof ResourceSuccess) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.setResult(-1);
            }
        } else if (it instanceof LoadingState) {
            ;
        } else if (it instanceof ResourceError) {
            // A single add puts one entry back for the user, whatever entries for that user the
            // list already holds. The header pair is then rebuilt and row 0 redrawn.
            feedback.getLikes().add(user);
            adapter.items.set(0, new Pair(feedback, null));
            adapter.notifyItemChanged(0);
            fragment.handleError(((ResourceError)it).getError());
        }

    }

    public FeedbackUnlikeObserver(FeedbackDetailFragment detailFragment, Feedback likedFeedback, User likedUser, FeedbackCommentsAdapter commentsAdapter) {
        fragment = detailFragment;
        feedback = likedFeedback;
        user = likedUser;
        adapter = commentsAdapter;
    }
}
