package app.remote.api;

import androidx.lifecycle.LiveData;

import com.talrarix.myhome.data.model.Empty;
import com.talrarix.myhome.data.model.user.Device;
import com.talrarix.myhome.data.model.user.SessionUser;
import com.talrarix.myhome.data.model.user.User;

import java.util.List;

import okhttp3.MultipartBody;

import app.data.network.ApiResponse;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserApi {

    @POST("users")
    Object registerUser(@Body User user, Continuation<? super Response<SessionUser>> continuation);

    /**
     * createIfNotExist is a primitive boolean, so it is always sent as true or false. The Device
     * goes in the body.
     */
    @POST("users/login")
    Object loginUser(@Body Device device, @Query("ldap") String ldap, @Query("createIfNotExist") boolean createIfNotExist, Continuation<? super Response<SessionUser>> continuation);

    /**
     * This is a multipart request with a single image part. A null part would be omitted, leaving
     * an empty upload.
     */
    @Multipart
    @POST("profile/upload/{ldap}")
    LiveData<ApiResponse<SessionUser>> uploadProfilePicture(@Path("ldap") String ldap, @Part MultipartBody.Part image);

    /**
     * The interest list is sent as the entire request body.
     */
    @POST("users/interests/{ldap}")
    LiveData<ApiResponse<Empty>> updateUserInterests(@Path("ldap") String ldap, @Body List<String> interests);

}
