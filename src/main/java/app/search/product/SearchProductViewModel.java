package app.search.product;

import app.data.repository.ProductSearchRepository;

import androidx.lifecycle.ViewModel;

import r0.q.c.i;

public final class SearchProductViewModel extends ViewModel {
    public final ProductSearchRepository searchProductRepository;

    /**
     * A null repository is never stored; construction ends in a throw.
     */
    public SearchProductViewModel(ProductSearchRepository productSearchRepository) {
        if (productSearchRepository != null) {
            this.searchProductRepository = productSearchRepository;
        } else {
            i.e("searchProductRepository");
            throw null;
        }
    }

}
