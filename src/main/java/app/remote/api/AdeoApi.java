package app.remote.api;

import androidx.lifecycle.LiveData;

import com.talrarix.myhome.data.model.adeo.AdeoInfos;
import com.talrarix.myhome.data.model.adeo.Brands;

import app.data.network.ApiResponse;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.GET;

/**
 * Paths are relative, so they resolve against the base URL of the Retrofit instance.
 */
public interface AdeoApi {
    @GET("adeo")
    LiveData<ApiResponse<AdeoInfos>> loadAdeoInfos();

    @GET("adeo/brands")
    LiveData<ApiResponse<Brands>> loadBrands();

    /**
     * Same path as loadBrands. HTTP error statuses come back as an unsuccessful Response.
     */
    @GET("adeo/brands")
    Object loadBrandsSuspend(Continuation<? super Response<Brands>> continuation);
}
