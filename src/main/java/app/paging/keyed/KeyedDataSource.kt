/*
 * Bridges PageKeyedDataSource's three load hooks to coroutine-based loaders. Each hook posts
 * LOADING to the loadState, launches on the data source's coroutine scope, and hands the paging
 * callback to a continuation object whose load() is then called. Before and after also pass their
 * params on.
 */
package app.paging.keyed

import androidx.paging.PageKeyedDataSource
import app.data.zalnebex.announce.AnnounceDataSource
import app.data.zalnebex.announce.LoadAfterContinuation
import app.data.zalnebex.announce.LoadBeforeContinuation
import app.data.zalnebex.announce.LoadInitialContinuation
import com.talrarix.myhome.data.model.zalnebex.AnnounceItem
import kotlinx.coroutines.launch

/**
 * Loads run on the subclass's coroutine scope. The three load methods cast this to
 * AnnounceDataSource, so any other subclass throws ClassCastException.
 * The page keys, the lock guarding them and the result dispatch are PageKeyedDataSource's own.
 */
@Suppress("UNCHECKED_CAST")
abstract class KeyedDataSource<Key : Any, Value : Any> : PageKeyedDataSource<Key, Value>() {

    final override fun loadInitial(
        params: LoadInitialParams<Key>,
        callback: LoadInitialCallback<Key, Value>
    ) {
        val dataSource = this as AnnounceDataSource
        dataSource.loadState.postValue(AnnounceDataSource.LoadState.LOADING)
        // The hook returns as soon as the coroutine is launched. Paging waits for the callback to
        // be invoked, so the hook does not need to block.
        dataSource.coroutineScope.launch {
            // Initial params, such as the requested load size, are not forwarded; the continuation
            // gets only the data source and the callback.
            LoadInitialContinuation(dataSource, callback as LoadInitialCallback<Int, AnnounceItem>).load()
        }
    }

    final override fun loadBefore(
        params: LoadParams<Key>,
        callback: LoadCallback<Key, Value>
    ) {
        val dataSource = this as AnnounceDataSource
        dataSource.loadState.postValue(AnnounceDataSource.LoadState.LOADING)
        dataSource.coroutineScope.launch {
            // These casts are unchecked, so a key that is not an Int fails only where the
            // continuation reads it.
            LoadBeforeContinuation(dataSource, params as LoadParams<Int>, callback as LoadCallback<Int, AnnounceItem>).load()
        }
    }

    final override fun loadAfter(
        params: LoadParams<Key>,
        callback: LoadCallback<Key, Value>
    ) {
        val dataSource = this as AnnounceDataSource
        dataSource.loadState.postValue(AnnounceDataSource.LoadState.LOADING)
        dataSource.coroutineScope.launch {
            // Differs from loadBefore only in which continuation class is built.
            LoadAfterContinuation(dataSource, params as LoadParams<Int>, callback as LoadCallback<Int, AnnounceItem>).load()
        }
    }
}
