package app.data.repository;

import androidx.lifecycle.LiveData;

import com.talrarix.myhome.data.model.product.Product;
import com.talrarix.myhome.data.model.product.ProductAndRatingSummary;
import com.talrarix.myhome.data.model.product.ProductList;

import java.util.List;

import app.data.network.Resource;
import app.data.network.Result;

import kotlin.coroutines.Continuation;

/**
 * The product repository contract.
 */
public interface ProductRepository {

    /**
     * Drops any state the implementation keeps for products.
     */
    void clear();

    /**
     * Get one product
     *
     * @param ean the product EAN13
     */
    LiveData<Resource<Product>> getProduct(String ean, int rayon);

    /**
     * @param products the product list
     */
    Object getProductsWithRatings(ProductList products,
            Continuation<? super Result<List<ProductAndRatingSummary>>> continuation);
}
