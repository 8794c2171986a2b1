/*
 * Observes a Resource for one feedback row; on a ResourceError it adds the adapter's user to that
 * row's likes list and redraws the row, and it ignores every other result.
 */
package app.feedback;

import app.data.network.Resource;

import com.talrarix.myhome.data.model.feedback.Feedback;
import com.talrarix.myhome.data.model.user.User;

import java.util.List;

import androidx.lifecycle.Observer;

public final class LikeObserver<T> implements Observer {
    public final FeedbackAdapter owner;
    /**
     * The row index is fixed at construction; if the adapter's items change before the result
     * arrives, it points at whatever row is there then.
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
                    likes.add(this.owner.user);
                }
            }

            // Redraws even when the feedback or its likes list is null.
            this.owner.notifyItemChanged(this.position);
        }
    }

    public LikeObserver(FeedbackAdapter $receiver, int position) {
        super();
        this.owner = $receiver;
        this.position = position;
    }
}
