/*
 * Creates AnnounceDataSource instances for paging and hands each one the factory's repository,
 * scope and current filter map. Each new source is also published through sourceLiveData, so
 * observers can reach the latest one. The filters start as an empty HashMap.
 */
package app.data.zalnebex.announce;

import com.talrarix.myhome.data.model.zalnebex.AnnounceItem;

import app.data.repository.AnnounceRepository;

import java.util.HashMap;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

public final class AnnounceDataSourceFactory extends DataSource.Factory<Integer, AnnounceItem> {
    public final CoroutineScope coroutineScope;
    /**
     * Every source created by create() gets this same map instance. Mutate or replace it before the
     * next create() call for new filters to take effect.
     */
    public Map<String, String> filters;
    public final AnnounceRepository zalnebexRepository;
    /**
     * Holds the source from the most recent create() call, once the posted value has been
     * delivered.
     */
    public final MutableLiveData<AnnounceDataSource> sourceLiveData;
    public AnnounceDataSourceFactory(AnnounceRepository zalnebexRepository, CoroutineScope coroutineScope) {
        this.zalnebexRepository = zalnebexRepository;
        this.coroutineScope = coroutineScope;
        this.filters = new HashMap<>();
        this.sourceLiveData = new MutableLiveData<>();
    }

    @Override
    public DataSource<Integer, AnnounceItem> create() {
        AnnounceDataSource announceDataSource = new AnnounceDataSource(this.zalnebexRepository, this.coroutineScope, this.filters);
        // postValue delivers on the main thread later, so observers may see the source only after
        // create() has returned it. Several quick calls can coalesce, and then only the last
        // source is delivered.
        this.sourceLiveData.postValue(announceDataSource);
        return announceDataSource;
    }
}
