/*
 * Loads single products as LiveData and products with rating summaries as a suspend Result.
 * Summaries are kept in an in-memory map that lasts until clear() is called. The ratings lookup
 * runs on the IO dispatcher, stores every returned summary, then builds its answer from the map
 * rather than from the raw response.
 */
package app.data.repository.impl

import app.data.repository.AppUtils
import androidx.lifecycle.LiveData
import app.AppExecutors
import app.data.network.ApiResponse
import app.data.network.Resource
import app.data.network.Result
import app.data.repository.NetworkBoundResource
import app.data.repository.ProductRepository
import app.remote.api.ProductApi
import app.session.storage.PreferencesStore
import com.talrarix.myhome.data.model.product.Product
import com.talrarix.myhome.data.model.product.ProductAndRatingSummary
import com.talrarix.myhome.data.model.product.ProductList
import kotlinx.coroutines.Dispatchers

class ProductRepositoryImpl(
    private val productService: ProductApi,
    private val sharedPreferencesManager: PreferencesStore,
    private val appExecutors: AppExecutors
) : ProductRepository {

    /**
     * Keyed by hashCode() of the products, so two products with equal hash codes share one entry
     * and the last one stored wins.
     */
    private val productSummaryCache: HashMap<Int, ProductAndRatingSummary> = HashMap()

    override fun getProduct(productId: String, storeId: Int): LiveData<Resource<Product>> {
        return object :
            NetworkBoundResource<Product>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResponse<Product>> {
                return productService.getProduct(productId, storeId)
            }

        }.apply { start() }.asLiveData()
    }

    override suspend fun getProductsWithRatings(productList: ProductList): Result<List<ProductAndRatingSummary>> {
        val result = AppUtils.runOnDispatcher(dispatcher = Dispatchers.IO) {
            productService.getProductsAndRatings(sharedPreferencesManager.getLdap() ?: "", productList)
        }.apply {
            // Only a success feeds the cache; map is used just for its side effect.
            if (this is Result.Success)
                this.data.map {
                    productSummaryCache.put(it.product.hashCode(), it)
                }
        }
        return when (result) {
            is Result.Success -> {
                // Order follows the request, not the response; a product with no entry is dropped.
                // For example, if A and B are requested and only A is returned, the result is [A]
                // on an empty cache but [A, B] if B was cached earlier.
                val summaryList = productList.products.mapNotNull {
                    productSummaryCache[it.hashCode()]
                }
                Result.Success(summaryList)
            }
            else -> result
        }
    }


    override fun clear() {
        productSummaryCache.clear()
    }

}
