package app.data.repository;

import androidx.lifecycle.LiveData;

import com.talrarix.myhome.data.model.product.search.ReceiptsAndGlobalProductSearchResult;

import app.data.network.Resource;

/**
 * The product search repository contract.
 */
public interface ProductSearchRepository {

    /**
     * Search the product from its name
     *
     * @param productName name of the product to search for.
     */
    LiveData<Resource<ReceiptsAndGlobalProductSearchResult>> searchProducts(String productName);
}
