package app.data.zalnebex.announce;

import kotlin.jvm.internal.Intrinsics;
import com.talrarix.myhome.data.model.zalnebex.AnnounceItem;

import app.data.repository.AnnounceRepository;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.MutableLiveData;
import app.paging.keyed.KeyedDataSource;


/**
 * Keyed paging source of announce items. It carries the repository, coroutine scope and string
 * filter map it was built with, plus a LiveData for its own load state. The constructor checks its
 * three arguments in order and fails on the first null one. It keeps the filter map reference it
 * was given, so later changes to that map show through this source.
 */
public final class AnnounceDataSource extends KeyedDataSource<Integer, AnnounceItem> {
    public final AnnounceRepository zalnebexRepository;
    public final CoroutineScope coroutineScope;
    public final Map<String, String> filters;
    public final MutableLiveData<LoadState> loadState;

    public enum LoadState {
        LOADING,
        LOADED,
        EMPTY,
        ERROR
    }

    public AnnounceDataSource(AnnounceRepository zalnebexRepository, CoroutineScope coroutineScope, Map<String, String> map) {
        if (zalnebexRepository == null) {
            Intrinsics.checkNotNullParameter(null, "zalnebexRepository");
            throw null;
        } else if (coroutineScope == null) {
            Intrinsics.checkNotNullParameter(null, "coroutineScope");
            throw null;
        } else if (map != null) {
            this.zalnebexRepository = zalnebexRepository;
            this.coroutineScope = coroutineScope;
            this.filters = map;
            // Each source gets its own LiveData, so observers of an older source's state never see
            // the loads of a newer source. It starts with no value.
            this.loadState = new MutableLiveData<>();
        } else {
            Intrinsics.checkNotNullParameter(null, "filters");
            throw null;
        }
    }
}
