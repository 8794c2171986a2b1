/*
 * Fetches the page after the current one for a page-keyed paging source and reports it in two
 * ways: a load state posted to the data source, and the offers with the following key handed to
 * the paging callback.
 */
package app.data.zalnebex.announce

import androidx.paging.PageKeyedDataSource
import app.data.network.Result
import com.talrarix.myhome.data.model.zalnebex.AnnounceItem
import com.talrarix.myhome.data.model.zalnebex.Announces
import timber.log.Timber

internal class LoadAfterContinuation(
    private val dataSource: AnnounceDataSource,
    private val params: PageKeyedDataSource.LoadParams<Int>,
    private val callback: PageKeyedDataSource.LoadCallback<Int, AnnounceItem>
) {

    suspend fun load() {
        // Overwrites the page entry in the filters map shared with the data source, so the query
        // reads this key; key 3 becomes the string "3".
        dataSource.filters["page"] = params.key.toString()
        when(val results = dataSource.zalnebexRepository.getAnnouncesWithFilter(dataSource.filters, 10)){
            is Result.Success<*> -> {
                val data = (results.data as Announces)
                dataSource.loadState.postValue(
                        when (data.offers.isEmpty()) {
                            true -> AnnounceDataSource.LoadState.EMPTY
                            else -> AnnounceDataSource.LoadState.LOADED
                        }
                )
                // A null key when hasNext is false tells the paging library that no page follows.
                data.offers?.let { offers ->
                    callback.onResult(offers.toList(), if(data.hasNext) data.nextPage else null)
                }
            }
            is Result.Error -> {
                dataSource.loadState.postValue(AnnounceDataSource.LoadState.ERROR)
                Timber.d("Error while loading initial data ${results.error}")
            }
        }
    }
}
