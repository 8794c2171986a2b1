package app.remote.api;

import com.talrarix.myhome.data.model.store.Store;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StoreApi {
    /**
     * The coordinates are boxed Doubles, so a null one is omitted from the query string.
     */
    @GET("stores")
    Object getStores(@Query("lat") Double latitude, @Query("lng") Double longitude, Continuation<? super Response<List<Store>>> continuation);
}
