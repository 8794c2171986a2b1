package app.remote.api;

import androidx.lifecycle.LiveData;

import com.talrarix.myhome.data.model.loyalty.Loyalty;
import com.talrarix.myhome.data.model.loyalty.LoyaltyCardForm;

import app.data.network.ApiResponse;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LoyaltyApi {
    /**
     * ldap and bu travel in the query string even on this POST, which has no body. bu is primitive
     * and always sent.
     */
    @POST("loyalty/transformPointsToVoucher")
    LiveData<ApiResponse<Loyalty>> transformPointsToVoucher(@Query("ldap") String ldap, @Query("bu") int bu);


    @GET("loyalty")
    LiveData<ApiResponse<Loyalty>> getLoyalty(@Query("ldap") String ldap, @Query("bu") int bu);

    @POST("loyalty/transformCard")
    Object transformLoyaltyCard(@Body LoyaltyCardForm form, Continuation<? super Response<Loyalty>> continuation);

    @POST("loyalty/createCard")
    Object createLoyaltyCard(@Body LoyaltyCardForm form, Continuation<? super Response<Loyalty>> continuation);

    /**
     * Same endpoint and parameters as getLoyalty, as a suspend variant returning a Response. Keep
     * the two in step.
     */
    @GET("loyalty")
    Object fetchLoyalty(@Query("ldap") String ldap, @Query("bu") int bu, Continuation<? super Response<Loyalty>> continuation);
}
