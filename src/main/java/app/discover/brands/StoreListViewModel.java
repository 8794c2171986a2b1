/*
 * View model that holds a store repository and a mutable LiveData of store-list resources;
 * storesLiveData exposes that same object under the read-only LiveData type.
 */
package app.discover.brands;

import androidx.lifecycle.LiveData;

import com.talrarix.myhome.data.model.store.Store;

import java.util.List;

import app.data.network.Resource;
import app.data.repository.StoreRepository;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;

public final class StoreListViewModel extends ViewModel {
    public final StoreRepository repository;
    /**
     * Starts with no value. Nothing in this class sets it, so observers see a value only once
     * other code posts to it.
     */
    public final androidx.lifecycle.MutableLiveData<Resource<List<Store>>> stores = new androidx.lifecycle.MutableLiveData<>();
    public final LiveData<Resource<List<Store>>> storesLiveData = stores;

    public StoreListViewModel(StoreRepository storeRepository) {
        if (storeRepository != null) {
            this.repository = storeRepository;
        } else {
            Intrinsics.checkNotNullParameter(null, "storeRepository");
            throw null;
        }
    }
}
