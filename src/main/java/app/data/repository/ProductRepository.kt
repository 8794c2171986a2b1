/*
 * Product lookups come in two shapes: getProduct publishes Resource states through LiveData, while
 * getProductsWithRatings suspends and returns a single Result for the whole list.
 */
package app.data.repository

import androidx.lifecycle.LiveData

import com.talrarix.myhome.data.model.product.Product
import com.talrarix.myhome.data.model.product.ProductAndRatingSummary
import com.talrarix.myhome.data.model.product.ProductList

import app.data.network.Resource
import app.data.network.Result

interface ProductRepository {

    fun clear()

    fun getProduct(ean: String, rayon: Int): LiveData<Resource<Product>>

    suspend fun getProductsWithRatings(products: ProductList): Result<List<ProductAndRatingSummary>>
}
