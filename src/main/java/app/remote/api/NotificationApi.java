package app.remote.api;

import androidx.lifecycle.LiveData;

import com.talrarix.myhome.data.model.Empty;
import com.talrarix.myhome.data.model.notification.Notification;

import java.util.List;
import java.util.Map;

import app.data.network.ApiResponse;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface NotificationApi {
    @GET("notification/{ldap}")
    LiveData<ApiResponse<List<Notification>>> getNotifications(@Path("ldap") String ldap);

    /**
     * The body is converted straight to an Integer rather than to a model object.
     */
    @GET("notification/count/{ldap}")
    LiveData<ApiResponse<Integer>> getNotificationCount(@Path("ldap") String ldap);

    /**
     * The map becomes the whole request body through the configured converter.
     */
    @POST("notification/open")
    Object openNotifications(@Body Map<String, String> data, Continuation<? super Response<Empty>> continuation);
}
