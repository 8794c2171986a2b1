/*
 * Loads feedback detail and product data for the detail screen through two trigger LiveData
 * values. Setting feedbackIdTrigger, or calling setProductTrigger, makes the matching switchMap
 * swap in a new repository request. Each result LiveData forwards whatever its current request
 * emits. Both triggers start at null, which maps to NullLiveData.nullValue() instead of a request.
 * Other screen code also reaches the feedback repository directly for delete requests.
 */
package app.feedback.ui;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.talrarix.myhome.data.model.feedback.Feedback;
import com.talrarix.myhome.data.model.product.Product;

import app.data.network.Resource;
import app.data.repository.FeedbackRepository;
import app.data.repository.ProductRepository;
import app.data.repository.SessionRepository;
import app.utils.calladapter.NullLiveData;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackDetailViewModel2 extends ViewModel {
    public final LiveData<Resource<Product>> productResult;
    public final LiveData<Resource<Feedback>> feedbackResult;
    public MutableLiveData<String> feedbackIdTrigger;
    public final MutableLiveData<Pair<String, Integer>> productTrigger;
    public final FeedbackRepository feedbackRepository;
    public final ProductRepository productRepository;
    public final SessionRepository userRepository;

    /**
     * Packs the id and type into one Pair so that a single trigger value starts one product
     * request. For example, ("p1", 2) leads to productRepository.getProduct("p1", 2).
     */
    public final void setProductTrigger(String productId, int type) {
        if (productId == null) {
            Intrinsics.checkNotNullParameter(null, "productId");
        }

        MutableLiveData<Pair<String, Integer>> trigger = this.productTrigger;
        Integer boxedType = type;
        trigger.setValue(new Pair<>(productId, boxedType));
    }

    public FeedbackDetailViewModel2(FeedbackRepository feedbackRepository, ProductRepository productRepository, SessionRepository userRepository) {
        if (feedbackRepository == null) {
            Intrinsics.checkNotNullParameter(null, "feedbackRepository");
        }

        if (productRepository == null) {
            Intrinsics.checkNotNullParameter(null, "productRepository");
        }

        if (userRepository == null) {
            Intrinsics.checkNotNullParameter(null, "userRepository");
        }

        this.feedbackRepository = feedbackRepository;
        this.productRepository = productRepository;
        this.userRepository = userRepository;
        MutableLiveData trigger = new MutableLiveData();
        trigger.setValue(null);
        // feedbackResult is built from the trigger object assigned here; it does not see a new
        // object assigned to this field later.
        this.feedbackIdTrigger = trigger;
        trigger = new MutableLiveData();
        trigger.setValue(null);
        this.productTrigger = trigger;
        // switchMap drops the previous source when the trigger changes, so only the latest id's
        // request feeds feedbackResult. The mapping runs only while feedbackResult has an active
        // observer.
        LiveData liveData = Transformations.switchMap(this.feedbackIdTrigger, new Function() {
            @Override
            public LiveData apply(Object input) {
                String feedbackId = (String)input;
                LiveData result;
                // A null id yields NullLiveData.nullValue(), so the initial null value starts no
                // request.
                if (feedbackId == null) {
                    result = NullLiveData.nullValue();
                } else {
                    final FeedbackRepository repository = FeedbackDetailViewModel2.this.feedbackRepository;

                    result = repository.getFeedbackDetail(feedbackId);
                }

                return result;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(liveData, "Transformations.switchMa…etail(it)\n        }\n    }");
        this.feedbackResult = liveData;
        liveData = Transformations.switchMap(this.productTrigger, new Function() {
            @Override
            public LiveData apply(Object input) {
                Pair request = (Pair)input;
                LiveData result;
                if (request == null) {
                    result = NullLiveData.nullValue();
                } else {
                    final ProductRepository repository = FeedbackDetailViewModel2.this.productRepository;

                    // The boxed type is unboxed back to an int through Number before the
                    // repository is called.
                    result = repository.getProduct((String)request.getFirst(), ((Number)request.getSecond()).intValue());
                }

                return result;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(liveData, "Transformations.switchMa…t.second)\n        }\n    }");
        this.productResult = liveData;
    }
}
