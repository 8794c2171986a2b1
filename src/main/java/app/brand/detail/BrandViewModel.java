/*
 * ViewModel for the brand detail screen that holds a loyalty repository, a store repository and
 * two observable states, one for the loyalty event and one for the store list.
 */
package app.brand.detail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talrarix.myhome.data.model.loyalty.Loyalty;
import com.talrarix.myhome.data.model.store.Store;

import java.util.List;

import app.data.network.Resource;
import app.data.repository.LoyaltyRepository;
import app.data.repository.StoreRepository;
import app.livedata.SingleLiveEvent;
import kotlin.jvm.internal.Intrinsics;

public final class BrandViewModel extends ViewModel {
  /**
   * The field is not final, so the loyalty event can be replaced after construction.
   */
  public SingleLiveEvent<Loyalty> loyaltyState;
  public final LoyaltyRepository loyaltyRepository;
  public final StoreRepository storeRepository;
  public final MutableLiveData<Resource<List<Store>>> storesState;
  public final LiveData<Resource<List<Store>>> stores;

  public BrandViewModel(LoyaltyRepository loyaltyRepository, StoreRepository storeRepository) {
    super();
    Intrinsics.checkParameterIsNotNull(loyaltyRepository, "loyaltyRepository");
    Intrinsics.checkParameterIsNotNull(storeRepository, "storeRepository");
    this.loyaltyRepository = loyaltyRepository;
    this.storeRepository = storeRepository;
    // The loyalty event starts with an explicit null value.
    SingleLiveEvent<Loyalty> loyaltyEvent = new SingleLiveEvent<>();
    loyaltyEvent.setValue(null);
    this.loyaltyState = loyaltyEvent;
    this.storesState = new MutableLiveData<>();
    // stores is the same object as storesState, typed as LiveData so observers can watch it while
    // only holders of storesState can set values.
    this.stores = this.storesState;
  }
}
