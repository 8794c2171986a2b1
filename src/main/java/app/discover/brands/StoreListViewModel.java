package app.discover.brands;

import androidx.lifecycle.LiveData;

import com.talrarix.myhome.data.model.store.Store;

import java.util.List;

import app.data.network.Resource;
import app.data.repository.StoreRepository;
import kotlin.jvm.internal.Intrinsics;
import l0.p.z;

public final class StoreListViewModel extends z {
    public final StoreRepository repository;
    /**
     * storesLiveData is the same object as stores, typed read-only so observers cannot set values.
     * Writes go through stores.
     */
    public final l0.p.s<Resource<List<Store>>> stores = new l0.p.s<>();
    public final LiveData<Resource<List<Store>>> storesLiveData = stores;

    /**
     * A null repository throws.
     */
    public StoreListViewModel(StoreRepository storeRepository) {
        if (storeRepository != null) {
            this.repository = storeRepository;
        } else {
            Intrinsics.throwParameterIsNullException("storeRepository");
            throw null;
        }
    }
}
