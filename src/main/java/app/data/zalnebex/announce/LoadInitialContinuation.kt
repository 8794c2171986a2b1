/*
 * Loads the first page for a page-keyed paging source: it resets the page filter, queries the
 * repository, posts a load state, and passes the offers with both neighbouring keys to the
 * initial-load callback.
 */
package app.data.zalnebex.announce

import androidx.paging.PageKeyedDataSource
import app.data.network.Result
import com.talrarix.myhome.data.model.zalnebex.AnnounceItem
import com.talrarix.myhome.data.model.zalnebex.Announces
import timber.log.Timber

internal class LoadInitialContinuation(
    private val dataSource: AnnounceDataSource,
    private val callback: PageKeyedDataSource.LoadInitialCallback<Int, AnnounceItem>
) {

    @Suppress("DEPRECATION")
    suspend fun load() {
        // Initial loads always start from page "0", which overwrites any key an earlier load left
        // in the shared filters.
        dataSource.filters["page"] = "0"
        when(val results = dataSource.zalnebexRepository.getAnnouncesWithFilter(dataSource.filters, 10)){
            is Result.Success<*> -> {
                val data = (results.data as Announces)
                dataSource.loadState.postValue(
                    when (data.offers.isEmpty()) {
                        true -> AnnounceDataSource.LoadState.EMPTY
                        else -> AnnounceDataSource.LoadState.LOADED
                    }
                )
                // Each neighbouring key is null when the response reports no such page, which
                // tells the paging library to stop loading in that direction.
                data.offers?.let { offers ->
                    callback.onResult(offers.toList(),
                        if(data.hasPrevious) data.previousPage else null,
                        if(data.hasNext) data.nextPage else null
                    )
                }
            }
            is Result.Error -> {
                dataSource.loadState.postValue(AnnounceDataSource.LoadState.ERROR)
                Timber.d("Error while loading initial data ${results.error}")
            }
        }
    }
}
