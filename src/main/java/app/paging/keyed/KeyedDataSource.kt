package app.paging.keyed

import app.data.zalnebex.announce.AnnounceDataSource
import app.paging.keyed.callback.LoadCallbackHelper
import java.util.concurrent.Executor
import kotlinx.coroutines.launch

/**
 * Loads run on the subclass's coroutine scope. The three load methods cast this to
 * AnnounceDataSource, so any other subclass throws ClassCastException.
 */
abstract class KeyedDataSource<Key : Any, Value : Any> : DataSourceBase<Key, Value>() {
    /**
     * Guards previousKey and nextKey. loadBefore and loadAfter read them, and
     * BeforeCallback.onResult writes them from the loading coroutine.
     */
    val lock = Any()

    /**
     * A null key means there is no page in that direction, so the load reports EMPTY without
     * launching anything.
     */
    var previousKey: Key? = null
    var nextKey: Key? = null

    class InitialCallback<Key : Any, Value : Any>(
        val dataSource: KeyedDataSource<Key, Value>,
        placeholdersEnabled: Boolean,
        resultCallback: LoadResult.Callback<Value>
    ) : InitialResultBase<Key, Value>() {
        val callback = LoadCallbackHelper(dataSource, 0, null, resultCallback)
    }

    class BeforeCallback<Key : Any, Value : Any>(
        val dataSource: KeyedDataSource<Key, Value>,
        loadType: Int,
        executor: Executor,
        resultCallback: LoadResult.Callback<Value>
    ) : ResultCallback<Key, Value>() {
        val callback = LoadCallbackHelper(dataSource, loadType, executor, resultCallback)

        override fun onResult(data: List<Value>, key: Key) {
            // A result that arrives after the helper reports invalid is dropped, and neither key
            // changes.
            if (callback.isInvalid()) {
                return
            }

            // Load type 1 fetched the page before the current data, any other type the page after it.
            if (callback.loadType == 1) {
                synchronized(dataSource.lock) {
                    dataSource.previousKey = key
                }
            } else {
                synchronized(dataSource.lock) {
                    dataSource.nextKey = key
                }
            }

            // The key is stored before dispatch, so a load started in response to this result
            // reads the new key.
            callback.dispatch(LoadResult(data, 0, 0, 0))
        }
    }

    abstract class InitialResultBase<Key : Any, Value : Any>

    abstract class ResultCallback<Key : Any, Value : Any> {
        abstract fun onResult(data: List<Value>, key: Key)
    }

    class KeyParams<Key : Any>(
        val key: Key,
        loadSize: Int
    )

    final override fun loadInitial(
        key: Key?,
        position: Int,
        pageSize: Int,
        placeholdersEnabled: Boolean,
        executor: Executor,
        callback: LoadResult.Callback<Value>
    ) {
        val params = InitialCallback(this, placeholdersEnabled, callback)
        val dataSource = this as AnnounceDataSource
        /**
         * The state is set before the coroutine starts, so a fast result cannot be overwritten by
         * LOADING.
         */
        dataSource.loadState.i(AnnounceDataSource.LoadState.LOADING)
        dataSource.coroutineScope.launch {
            dataSource.loadInitial(params)
        }

        // Results delivered from now on are posted through the given executor.
        synchronized(params.callback.lock) {
            params.callback.postExecutor = executor
        }
    }

    final override fun loadBefore(
        position: Int,
        item: Value,
        pageSize: Int,
        executor: Executor,
        callback: LoadResult.Callback<Value>
    ) {
        val key = synchronized(lock) { previousKey } ?: run {
            callback.onResult(1, LoadResult.EMPTY)
            return
        }

        val params = KeyParams(key, pageSize)
        val cb = BeforeCallback(this, 1, executor, callback)
        val dataSource = this as AnnounceDataSource
        dataSource.loadState.i(AnnounceDataSource.LoadState.LOADING)
        dataSource.coroutineScope.launch {
            dataSource.loadBefore(params, cb)
        }
    }

    final override fun loadAfter(
        position: Int,
        item: Value,
        pageSize: Int,
        executor: Executor,
        callback: LoadResult.Callback<Value>
    ) {
        val key = synchronized(lock) { nextKey } ?: run {
            callback.onResult(2, LoadResult.EMPTY)
            return
        }

        val params = KeyParams(key, pageSize)
        // BeforeCallback is reused with type 2, because onResult writes nextKey for any type other
        // than 1.
        val cb = BeforeCallback(this, 2, executor, callback)
        val dataSource = this as AnnounceDataSource
        dataSource.loadState.i(AnnounceDataSource.LoadState.LOADING)
        dataSource.coroutineScope.launch {
            dataSource.loadAfter(params, cb)
        }
    }

    /**
     * Always null, so a position never maps to a key here.
     */
    final override fun getKey(position: Int, value: Value): Key? {
        return null
    }

    override val isInvalid = false
}
