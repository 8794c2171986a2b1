package app.data.repository

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.AppExecutors
import app.data.network.ApiResponse
import app.data.network.Resource

/**
 * Publishes Loading first, then the response as ResourceSuccess or ResourceError.
 */
abstract class NetworkBoundResource<ResultType>(
    @JvmField val appExecutors: AppExecutors
) {
    @JvmField val result = MediatorLiveData<Resource<ResultType>>()

    // query disk cache
    @MainThread
    protected abstract fun loadFromDb(): LiveData<ApiResponse<ResultType>>
    @WorkerThread
    protected open fun saveCallResult(item: ResultType) {}

    // fetch() only supports fetching; it fails when this returns false
    @MainThread
    protected open fun shouldFetch(): Boolean = true

    /**
     * Assigns only when unequal, so observers are not notified of an identical resource.
     */
    protected fun setValue(newValue: Resource<ResultType>?) {
        if (result.value != newValue) {
            result.value = newValue
        }
    }

    fun fetch(): NetworkBoundResource<ResultType> {
        // set our state to loading
       result.value = Resource.LoadingState()

        when (shouldFetch()) {
            true -> Unit
            false -> throw NotImplementedError("An operation is not implemented.")
        }
        val dbSource = loadFromDb()
        // The first emission only swaps observers; its response is not passed on here, only values
        // reaching the second observer are published, by ResponseObserver.
        result.addSource(dbSource) { response ->
            // we are erasing previous resource during the process
            result.removeSource(dbSource)

            result.addSource(dbSource, ResponseObserver<ResultType>(this, dbSource))
        }
        // Returns itself so calls chain, as in fetch().getAsLiveData().
        return this
    }

    @MainThread
    fun getAsLiveData() = result as LiveData<Resource<ResultType>>

    fun start() = fetch()

    fun asLiveData() = getAsLiveData()
}
