/*
 * Holds the product whose feedback is shown and exposes that feedback as LiveData loaded from
 * FeedbackRepository. Callers pick a product either directly or through a pair of product code and
 * business unit, using select, which writes selectedKey. feedbackState is a switchMap over
 * selectedKey, so each write reruns the lookup, and feedbackState follows the repository LiveData
 * that the lookup returns. selectedProduct is shared state that the lookup reads.
 */
package app.feedback;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;

import app.data.network.Resource;
import app.data.repository.FeedbackRepository;
import app.data.repository.ProductRepository;
import app.data.repository.SessionRepository;
import app.utils.calladapter.NullLiveData;

import com.talrarix.myhome.data.model.feedback.Feedback;
import com.talrarix.myhome.data.model.product.Product;

import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import kotlin.Pair;

public final class ProductFeedbackViewModel extends ViewModel {
    /**
     * Once select sets this field it never clears it, so every later key, including a code pair,
     * still loads this product's feedback.
     */
    public Product selectedProduct;
    public final LiveData<Resource<List<Feedback>>> feedbackState;
    public final FeedbackRepository feedbackRepository;
    public final ProductRepository productRepository;
    public final MutableLiveData<Pair<String, Integer>> selectedKey;
    public final SessionRepository userRepository;

    /**
     * Each set bit of mask discards an argument: bit 1 drops codeAndBu and bit 2 drops product. A
     * pair wins over a product here; for example, with mask 0 and both given, only the pair is
     * written to selectedKey. With mask 3, or with both arguments null, nothing changes.
     */
    public static void select(ProductFeedbackViewModel viewModel, Pair codeAndBu, Product product, int mask) {
        if ((mask & 1) != 0) {
            codeAndBu = null;
        }
        if ((mask & 2) != 0) {
            product = null;
        }
        if (codeAndBu != null) {
            // LiveData.setValue must run on the main thread, so select must run there too.
            viewModel.selectedKey.setValue(codeAndBu);
        } else if (product != null) {
            viewModel.selectedProduct = product;
            // Writing null still emits, because MutableLiveData dispatches every setValue, so
            // while feedbackState is observed the mapping reruns and picks up the new product.
            viewModel.selectedKey.setValue(null);
        }
    }

    /**
     * Each repository is required; the first null one throws through the Kotlin parameter check,
     * checked in the order product, feedback, session.
     */
    public ProductFeedbackViewModel(ProductRepository productRepository2, FeedbackRepository feedbackRepository2, SessionRepository userRepository2) {
        super();
        if (productRepository2 == null) {
            Intrinsics.checkNotNullParameter(null, "productRepository");
            throw null;
        } else if (feedbackRepository2 == null) {
            Intrinsics.checkNotNullParameter(null, "feedbackRepository");
            throw null;
        } else if (userRepository2 != null) {
            this.productRepository = productRepository2;
            this.feedbackRepository = feedbackRepository2;
            this.userRepository = userRepository2;
            MutableLiveData<Pair<String, Integer>> key = new MutableLiveData<>();
            // Starts empty, so with no product selected the mapping yields NullLiveData.nullValue().
            key.setValue(null);
            this.selectedKey = key;
            // a selected product takes precedence over the code and business unit pair
            LiveData data = androidx.lifecycle.Transformations.switchMap(this.selectedKey, new androidx.arch.core.util.Function() {
                @Override
                public Object apply(Object o1) {
                    Pair codeAndBu = (Pair) o1;
                    ProductFeedbackViewModel viewModel = ProductFeedbackViewModel.this;
                    Product product = viewModel.selectedProduct;
                    LiveData result;
                    if (product != null) {
                        FeedbackRepository repository = viewModel.feedbackRepository;
                        String code = product.getCode();
                        Product current = ProductFeedbackViewModel.this.selectedProduct;
                        if (current == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        result = repository.getProductFeedbacks(code, current.getBu());
                    } else {
                        // With no product selected, a pair supplies its first element as the code
                        // and its second, unboxed, as the business unit.
                        result = codeAndBu != null
                                ? viewModel.feedbackRepository.getProductFeedbacks((String) codeAndBu.getFirst(), ((Number) codeAndBu.getSecond()).intValue())
                                : NullLiveData.nullValue();
                    }
                    return result;
                }
            });
            Intrinsics.checkNotNullExpressionValue(data, "Transformations.switchMa….create()\n        }\n    }");
            this.feedbackState = data;
        } else {
            Intrinsics.checkNotNullParameter(null, "userRepository");
            throw null;
        }
    }

}
