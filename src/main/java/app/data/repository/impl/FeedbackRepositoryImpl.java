/*
 * Serves each feedback operation by wrapping one FeedbackApi call in an anonymous
 * NetworkBoundResource, calling fetch() on it and returning its LiveData. Callers observe a
 * Resource that changes once the response is handled. The API call sits inside the overridden
 * loadFromDb, so values it reads are taken whenever the resource invokes it, not when the
 * repository method is entered. Feedback submission also prepares up to three image parts and a
 * Moshi-serialized JSON body before the resource is created.
 */
package app.data.repository.impl;

import androidx.lifecycle.LiveData;

import com.talrarix.myhome.data.model.Empty;
import com.talrarix.myhome.data.model.feedback.Comment;
import com.talrarix.myhome.data.model.feedback.CommentBuilder;
import com.talrarix.myhome.data.model.feedback.Feedback;
import com.talrarix.myhome.data.model.feedback.FeedbackBuilder;
import com.talrarix.myhome.data.model.user.User;
import com.talrarix.myhome.data.model.user.UserStats;
import com.squareup.moshi.Moshi;

import java.util.List;

import app.AppExecutors;
import app.remote.api.FeedbackApi;
import app.data.repository.FeedbackRepository;
import app.data.repository.NetworkBoundResource;
import app.data.network.ApiResponse;
import app.data.network.Resource;
import app.session.storage.PreferencesStore;

import kotlin.Pair;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class FeedbackRepositoryImpl implements FeedbackRepository {
    public final FeedbackApi feedbackService;
    public final PreferencesStore sharedPreferencesManager;
    /**
     * Used only by sendFeedback, to turn the FeedbackBuilder into the JSON request body.
     */
    public final Moshi moshi;
    /**
     * Handed to every NetworkBoundResource built here; ResponseObserver and SuccessDispatcher use
     * its diskIo and mainThread executors.
     */
    public final AppExecutors appExecutors;

    public FeedbackRepositoryImpl(
        FeedbackApi feedbackService,
        PreferencesStore sharedPreferencesManager,
        Moshi moshi,
        AppExecutors appExecutors
    ) {
        this.feedbackService = feedbackService;
        this.sharedPreferencesManager = sharedPreferencesManager;
        this.moshi = moshi;
        this.appExecutors = appExecutors;
    }

    @Override
    public LiveData<Resource<Empty>> deleteFeedback(String feedbackId) {
        // Calls the API's deleteComment endpoint with the feedback id. With an Empty payload,
        // observers act on the success or error state alone.
        NetworkBoundResource<Empty> databoundRessource = new NetworkBoundResource<Empty>(appExecutors) {
            @Override
            public LiveData<ApiResponse<Empty>> loadFromDb() {
                return feedbackService.deleteComment(feedbackId);
            }
        };
        databoundRessource.fetch();
        return databoundRessource.getAsLiveData();
    }

    @Override
    public LiveData<Resource<User>> likeFeedback(String feedbackId, User user) {
        // The given User is sent with the like request, and the resource's data is the User the
        // API returns.
        NetworkBoundResource<User> databoundRessource = new NetworkBoundResource<User>(appExecutors) {
            @Override
            public LiveData<ApiResponse<User>> loadFromDb() {
                return feedbackService.likeFeedback(feedbackId, user);
            }
        };
        databoundRessource.fetch();
        return databoundRessource.getAsLiveData();
    }

    @Override
    public LiveData<Resource<Comment>> addComment(CommentBuilder commentBuilder) {
        // The whole CommentBuilder is the request payload, so the feedback it targets must already
        // be set on it by the caller.
        NetworkBoundResource<Comment> databoundRessource = new NetworkBoundResource<Comment>(appExecutors) {
            @Override
            public LiveData<ApiResponse<Comment>> loadFromDb() {
                return feedbackService.postComment(commentBuilder);
            }
        };
        databoundRessource.fetch();
        return databoundRessource.getAsLiveData();
    }

    @Override
    public LiveData<Resource<Feedback>> getFeedbackDetail(String feedbackId) {
        NetworkBoundResource<Feedback> databoundRessource = new NetworkBoundResource<Feedback>(appExecutors) {
            @Override
            public LiveData<ApiResponse<Feedback>> loadFromDb() {
                return feedbackService.getFeedback(feedbackId);
            }
        };
        databoundRessource.fetch();
        return databoundRessource.getAsLiveData();
    }

    @Override
    public LiveData<Resource<UserStats>> getUserStats(String userLdap) {
        NetworkBoundResource<UserStats> databoundRessource = new NetworkBoundResource<UserStats>(appExecutors) {
            @Override
            public LiveData<ApiResponse<UserStats>> loadFromDb() {
                return feedbackService.getUserFeedbackStats(userLdap);
            }
        };
        databoundRessource.fetch();
        return databoundRessource.getAsLiveData();
    }

    @Override
    public LiveData<Resource<Empty>> unlikeFeedback(String feedbackId) {
        NetworkBoundResource<Empty> databoundRessource = new NetworkBoundResource<Empty>(appExecutors) {
            @Override
            public LiveData<ApiResponse<Empty>> loadFromDb() {
                // The LDAP is read on each loadFromDb run, and null is replaced by an empty string
                // so the endpoint never receives null.
                String userLdap = sharedPreferencesManager.getLdap();
                return feedbackService.unlikeFeedback(feedbackId, userLdap == null ? "" : userLdap);
            }
        };
        databoundRessource.fetch();
        return databoundRessource.getAsLiveData();
    }

    @Override
    public LiveData<Resource<Empty>> sendFeedback(
        String productId,
        FeedbackBuilder feedbackBuilder,
        List<Pair<Integer, byte[]>> attachments
    ) {
        // each attachment is keyed by its slot number (1 to 3)
        Pair<Integer, byte[]> image1 = null;
        // Each slot is found by a linear scan that keeps the first pair with that number. A
        // repeated slot keeps only its first entry, and numbers other than 1 to 3 are never sent.
        // For example, [(2,a),(1,b),(2,c)] gives media1=b, media2=a and media3=null.
        for (Pair<Integer, byte[]> attachment : attachments) {
            if (attachment.getFirst().intValue() == 1) {
                image1 = attachment;
                break;
            }
        }
        // A missing slot gives a null part. Otherwise the form field and the file name are both
        // "media1", and the bytes are sent with a multipart/form-data media type.
        final MultipartBody.Part media1 = image1 == null ? null : MultipartBody.Part.createFormData(
            "media1",
            "media1",
            RequestBody.create(MediaType.parse("multipart/form-data"), image1.getSecond())
        );
        // The same first-match scan, this time for slot 2.
        Pair<Integer, byte[]> image2 = null;
        for (Pair<Integer, byte[]> attachment : attachments) {
            if (attachment.getFirst().intValue() == 2) {
                image2 = attachment;
                break;
            }
        }
        final MultipartBody.Part media2 = image2 == null ? null : MultipartBody.Part.createFormData(
            "media2",
            "media2",
            RequestBody.create(MediaType.parse("multipart/form-data"), image2.getSecond())
        );
        // The same first-match scan, this time for slot 3.
        Pair<Integer, byte[]> image3 = null;
        for (Pair<Integer, byte[]> attachment : attachments) {
            if (attachment.getFirst().intValue() == 3) {
                image3 = attachment;
                break;
            }
        }
        final MultipartBody.Part media3 = image3 == null ? null : MultipartBody.Part.createFormData(
            "media3",
            "media3",
            RequestBody.create(MediaType.parse("multipart/form-data"), image3.getSecond())
        );
        // The builder is serialized at this point, so changes made to feedbackBuilder after
        // sendFeedback returns do not alter the request.
        String feedbackJson = moshi.adapter(FeedbackBuilder.class).toJson(feedbackBuilder);
        // The JSON travels as its own application/json body, next to the three optional media
        // parts.
        RequestBody requestFeedback = RequestBody.create(MediaType.parse("application/json"), feedbackJson);
        NetworkBoundResource<Empty> databoundRessource = new NetworkBoundResource<Empty>(appExecutors) {
            @Override
            public LiveData<ApiResponse<Empty>> loadFromDb() {
                // The body and the parts are captured final values built once, so every loadFromDb
                // invocation sends these same objects.
                return feedbackService.updateProductFeedback(
                    productId,
                    requestFeedback,
                    media1,
                    media2,
                    media3
                );
            }
        };
        databoundRessource.fetch();
        return databoundRessource.getAsLiveData();
    }

    @Override
    public LiveData<Resource<List<Feedback>>> getProductFeedbacks(
        String productId,
        int bu
    ) {
        // The stored LDAP is read inside loadFromDb, between productId and bu in the call, so a
        // change to the stored LDAP is picked up on the next invocation.
        NetworkBoundResource<List<Feedback>> databoundRessource = new NetworkBoundResource<List<Feedback>>(appExecutors) {
            @Override
            public LiveData<ApiResponse<List<Feedback>>> loadFromDb() {
                String userLdap = sharedPreferencesManager.getLdap();
                return feedbackService.getProductFeedbacks(
                    productId,
                    userLdap == null ? "" : userLdap,
                    bu
                );
            }
        };
        databoundRessource.fetch();
        return databoundRessource.getAsLiveData();
    }

}
