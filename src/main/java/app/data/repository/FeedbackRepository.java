package app.data.repository;

import androidx.lifecycle.LiveData;

import com.talrarix.myhome.data.model.Empty;
import com.talrarix.myhome.data.model.feedback.Comment;
import com.talrarix.myhome.data.model.feedback.CommentBuilder;
import com.talrarix.myhome.data.model.feedback.Feedback;
import com.talrarix.myhome.data.model.feedback.FeedbackBuilder;
import com.talrarix.myhome.data.model.user.User;
import com.talrarix.myhome.data.model.user.UserStats;

import java.util.List;

import app.data.network.Resource;

import kotlin.Pair;

/**
 * In the shown implementation, each call builds a new request and returns its own LiveData.
 */
public interface FeedbackRepository {

    /**
     * Send a new feedback for a product
     *
     * @param productId the product id
     * @param feedbackBuilder the feedback to send
     * @param attachments the images, each with its slot number
     */
    LiveData<Resource<Empty>> sendFeedback(
        String productId,
        FeedbackBuilder feedbackBuilder,
        List<Pair<Integer, byte[]>> attachments
    );

    /**
     * Loads one feedback by id; the result arrives asynchronously through the returned LiveData.
     */
    LiveData<Resource<Feedback>> getFeedbackDetail(String feedbackId);

    /**
     * The business unit is passed through unchanged; the implementation adds the stored LDAP, or ""
     * when none is stored.
     */
    LiveData<Resource<List<Feedback>>> getProductFeedbacks(String productId, int bu);

    /**
     * Completion is reported as an Empty resource; no data comes back.
     */
    LiveData<Resource<Empty>> deleteFeedback(String feedbackId);

    /**
     * Removes the session user's like from a feedback.
     */
    LiveData<Resource<Empty>> unlikeFeedback(String feedbackId);

    /**
     * Adds the user's like to a feedback
     *
     * @param feedbackId the feedback id
     * @param user the user
     */
    LiveData<Resource<User>> likeFeedback(String feedbackId, User user);

    /**
     * Add comment to a feedback
     *
     * @param commentBuilder the comment builder
     */
    LiveData<Resource<Comment>> addComment(CommentBuilder commentBuilder);

    /**
     * Get user feedback stats
     */
    LiveData<Resource<UserStats>> getUserStats(String userLdap);
}
