/*
 * Searches receipts and global products by name. It wraps ProductSearchApi.searchProducts in a
 * NetworkBoundResource that is fetched at once and whose LiveData is returned. Along with the
 * query, each search sends the LDAP stored in PreferencesStore, and one resource is created per
 * call.
 */
package app.data.repository.impl;

import androidx.lifecycle.LiveData;

import com.talrarix.myhome.data.model.product.search.ReceiptsAndGlobalProductSearchResult;

import app.AppExecutors;
import app.remote.api.ProductSearchApi;
import app.data.repository.NetworkBoundResource;
import app.data.repository.ProductSearchRepository;
import app.data.network.ApiResponse;
import app.data.network.Resource;
import app.session.storage.PreferencesStore;

public final class ProductSearchRepositoryImpl implements ProductSearchRepository {
    public final ProductSearchApi productSearchService;
    /**
     * Read only to supply the LDAP argument of the search request.
     */
    public final PreferencesStore sharedPreferencesManager;
    public final AppExecutors appExecutors;

    public ProductSearchRepositoryImpl(
        ProductSearchApi productSearchService,
        PreferencesStore sharedPreferencesManager,
        AppExecutors appExecutors
    ) {
        this.productSearchService = productSearchService;
        this.sharedPreferencesManager = sharedPreferencesManager;
        this.appExecutors = appExecutors;
    }

    @Override
    public LiveData<Resource<ReceiptsAndGlobalProductSearchResult>> searchProducts(String productName) {
        NetworkBoundResource<ReceiptsAndGlobalProductSearchResult> databoundRessource =
            new NetworkBoundResource<ReceiptsAndGlobalProductSearchResult>(appExecutors) {
                @Override
                public LiveData<ApiResponse<ReceiptsAndGlobalProductSearchResult>> loadFromDb() {
                    // The LDAP is read each time loadFromDb runs, not once at construction, and a
                    // missing value becomes an empty string. For example, with no stored LDAP,
                    // searching "lamp" calls searchProducts("lamp", "").
                    String userLdap = sharedPreferencesManager.getLdap();
                    return productSearchService.searchProducts(
                        productName,
                        userLdap == null ? "" : userLdap
                    );
                }
            };
        databoundRessource.fetch();
        return databoundRessource.getAsLiveData();
    }
}
