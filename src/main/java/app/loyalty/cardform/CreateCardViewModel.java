/*
 * View model of the create-card screen that holds the loyalty and store repositories and one
 * SingleLiveEvent of Loyalty, exposed under two fields.
 */
package app.loyalty.cardform;

import com.talrarix.myhome.data.model.loyalty.Loyalty;

import app.data.repository.LoyaltyRepository;
import app.data.repository.StoreRepository;
import app.livedata.SingleLiveEvent;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class CreateCardViewModel extends ViewModel {
    public SingleLiveEvent<Loyalty> mutableLoyalty;
    public final SingleLiveEvent<Loyalty> loyalty;

    public final LoyaltyRepository loyaltyRepository;
    public final StoreRepository storeRepository;

    public CreateCardViewModel(LoyaltyRepository loyaltyRepository, StoreRepository storeRepository) {
        super();
        Intrinsics.checkParameterIsNotNull(loyaltyRepository, "loyaltyRepository");
        Intrinsics.checkParameterIsNotNull(storeRepository, "storeRepository");

        this.loyaltyRepository = loyaltyRepository;
        this.storeRepository = storeRepository;
        // mutableLoyalty and loyalty start as the same event, so a value set through one is seen
        // by observers of the other; assigning a new event to the non-final mutableLoyalty would
        // break that link.
        SingleLiveEvent<Loyalty> it = new SingleLiveEvent<>();
        this.mutableLoyalty = it;
        this.loyalty = it;
    }
}
