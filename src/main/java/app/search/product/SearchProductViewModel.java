/*
 * ViewModel that holds the product search repository for screens to use and has no other state or
 * methods. Its constructor fails the Kotlin null check on a null repository and reports it under
 * the name searchProductRepository.
 */
package app.search.product;

import kotlin.jvm.internal.Intrinsics;
import app.data.repository.ProductSearchRepository;

import androidx.lifecycle.ViewModel;


public final class SearchProductViewModel extends ViewModel {
    public final ProductSearchRepository searchProductRepository;

    public SearchProductViewModel(ProductSearchRepository productSearchRepository) {
        if (productSearchRepository != null) {
            this.searchProductRepository = productSearchRepository;
        } else {
            Intrinsics.checkNotNullParameter(null, "searchProductRepository");
            throw null;
        }
    }

}
