/*
 * Retrofit endpoints for product feedback: posting it with up to three image parts, listing a
 * product's feedbacks for a user, commenting, liking and unliking, and reading user stats or a
 * single feedback. Every call returns LiveData of ApiResponse, so the Retrofit instance needs a
 * call adapter that builds LiveData.
 */
package app.remote.api;

import androidx.lifecycle.LiveData;

import com.talrarix.myhome.data.model.Empty;
import com.talrarix.myhome.data.model.feedback.Comment;
import com.talrarix.myhome.data.model.feedback.CommentBuilder;
import com.talrarix.myhome.data.model.feedback.Feedback;
import com.talrarix.myhome.data.model.user.User;
import com.talrarix.myhome.data.model.user.UserStats;

import java.util.List;

import app.data.network.ApiResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FeedbackApi {
    /**
     * Retrofit skips a null image part, so fewer than three images can be sent. feedbackDetail is
     * sent with the RequestBody's own media type.
     */
    @Multipart
    @POST("feedbacks/product/full/{productId}")
    LiveData<ApiResponse<Empty>> updateProductFeedback(
            @Path("productId") String productId,
            @Part("feedbackDetail") RequestBody info,
            @Part MultipartBody.Part img1,
            @Part MultipartBody.Part img2,
            @Part MultipartBody.Part imgBaches
    );

    /**
     * bu is a primitive int, so it is always sent as a query parameter.
     */
    @GET("feedbacks/product/{productId}/user/{ldap}/full")
    LiveData<ApiResponse<List<Feedback>>> getProductFeedbacks(
            @Path("productId") String productId,
            @Path("ldap") String ldap,
            @Query("bu") int bu
    );

    @POST("feedbacks/comment")
    LiveData<ApiResponse<Comment>> postComment(@Body CommentBuilder comment);

    @DELETE("feedbacks/comment/{commentId}")
    LiveData<ApiResponse<Empty>> deleteComment(@Path("commentId") String commentId);

    @POST("feedbacks/like/{feedbackId}")
    LiveData<ApiResponse<User>> likeFeedback(@Path("feedbackId") String feedbackId, @Body User user);

    /**
     * The like is identified by feedback and ldap in the path, with no request body.
     */
    @DELETE("feedbacks/like/{feedbackId}/user/{ldap}")
    LiveData<ApiResponse<Empty>> unlikeFeedback(@Path("feedbackId") String feedbackId, @Path("ldap") String ldap);

    @GET("feedbacks/stats/user/{ldap}")
    LiveData<ApiResponse<UserStats>> getUserFeedbackStats(@Path("ldap") String ldap);

    @GET("feedbacks/{feedbackId}")
    LiveData<ApiResponse<Feedback>> getFeedback(@Path("feedbackId") String feedbackId);
}
