/*
 * Retrofit endpoint that searches products by query text for one user's ldap.
 */
package app.remote.api;

import androidx.lifecycle.LiveData;

import com.talrarix.myhome.data.model.product.search.ReceiptsAndGlobalProductSearchResult;

import app.data.network.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ProductSearchApi {
    /**
     * Retrofit omits a null query or ldap parameter.
     */
    @GET("search/products")
    LiveData<ApiResponse<ReceiptsAndGlobalProductSearchResult>> searchProducts(@Query("query") String query, @Query("ldap") String ldap);

}
