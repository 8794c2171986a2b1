/*
 * Handles the outcome of a like request for one feedback item. On failure it uses
 * SameUserPredicate, matched against this observer's session user, to take the displayed like back
 * out.
 */
package app.feedback.ui;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.talrarix.myhome.data.model.feedback.Feedback;
import com.talrarix.myhome.data.model.user.SessionUser;
import com.talrarix.myhome.data.model.user.User;
import com.talrarix.myhome.ui.feedback.FeedbackDetailFragment;

import app.data.network.Resource;
import app.data.network.Resource.LoadingState;
import app.data.network.Resource.ResourceError;
import app.data.network.Resource.ResourceSuccess;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Handles the result of a like request. Success only marks the activity result OK; loading is
 * ignored.
 */
public final class FeedbackLikeObserver<T> implements Observer {
    /**
     * The session user whose likes are removed on failure; SameUserPredicate reads it through this
     * observer.
     */
    public final SessionUser user;
    public final FeedbackDetailFragment fragment;
    public final Feedback feedback;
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
            // the like failed: take the session user's like back out
            CollectionsKt.removeAll((List)feedback.getLikes(), (Function1)(new SameUserPredicate(this)));
            // Row 0 is replaced with a new header pair built from the same feedback and then
            // redrawn, so the header shows the updated likes list.
            adapter.items.set(0, new Pair(feedback, null));
            adapter.notifyItemChanged(0);
            fragment.handleError(((ResourceError)it).getError());
        }

    }

    public FeedbackLikeObserver(SessionUser sessionUser, FeedbackDetailFragment detailFragment, Feedback likedFeedback, User likedUser, FeedbackCommentsAdapter commentsAdapter) {
        user = sessionUser;
        fragment = detailFragment;
        feedback = likedFeedback;
        adapter = commentsAdapter;
    }
}
