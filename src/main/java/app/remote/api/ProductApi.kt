/*
 * Retrofit endpoints for one product in a business unit and for ratings of a batch of products.
 */
package app.remote.api

import androidx.lifecycle.LiveData
import com.talrarix.myhome.data.model.product.Product
import com.talrarix.myhome.data.model.product.ProductAndRatingSummary
import com.talrarix.myhome.data.model.product.ProductList
import app.data.network.ApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductApi {

    @GET("products/{productId}")
    fun getProduct(@Path("productId") id: String, @Query("bu") bu: Int): LiveData<ApiResponse<Product>>


    /**
     * A POST used as a lookup so the product list can travel in the body, with the user's ldap in
     * the query.
     */
    @POST("products")
    suspend fun getProductsAndRatings(@Query("ldap") ldap: String, @Body productList: ProductList): Response<List<ProductAndRatingSummary>>

}
