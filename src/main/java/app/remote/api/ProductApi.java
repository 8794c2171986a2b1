package app.remote.api;

import androidx.lifecycle.LiveData;

import com.talrarix.myhome.data.model.product.Product;
import com.talrarix.myhome.data.model.product.ProductAndRatingSummary;
import com.talrarix.myhome.data.model.product.ProductList;

import java.util.List;

import app.data.network.ApiResponse;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ProductApi {

    /**
     * bu is a primitive int and is always sent.
     */
    @GET("products/{productId}")
    LiveData<ApiResponse<Product>> getProduct(@Path("productId") String id, @Query("bu") int bu);


    /**
     * Despite the get prefix this is a POST. The product list travels in the body, ldap in the
     * query string.
     */
    @POST("products")
    Object getProductsAndRatings(@Query("ldap") String ldap, @Body ProductList productList, Continuation<? super Response<List<ProductAndRatingSummary>>> continuation);

}
