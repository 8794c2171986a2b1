/*
 * Observes a Resource for one feedback row; on a ResourceError it removes the adapter's user from
 * that row's likes list and redraws the row, and it ignores every other result.
 */
package app.feedback;

import app.data.network.Resource;

import com.talrarix.myhome.data.model.feedback.Feedback;
import com.talrarix.myhome.data.model.user.User;

import java.util.List;

import androidx.lifecycle.Observer;

public final class UnlikeObserver<T> implements Observer {
    public final FeedbackAdapter owner;
    /**
     * The row index is captured at construction and still used if the items list changes before
     * the result arrives.
     */
    public final int position;

    @Override
    public void onChanged(Object o) {
        Resource it = (Resource) o;
        if (it != null && it instanceof Resource.ResourceError) {
            Feedback feedback = (Feedback) this.owner.items.get(this.position).getSecond();
            if (feedback != null) {
                List<User> likes = feedback.getLikes();
                if (likes != null) {
                    // List.remove drops only the first entry equal to the user, and does nothing
                    // if there is no such entry.
                    likes.remove(this.owner.user);
                }
            }

            this.owner.notifyItemChanged(this.position);
        }
    }

    public UnlikeObserver(FeedbackAdapter $receiver, int position) {
        super();
        this.owner = $receiver;
        this.position = position;
    }
}
