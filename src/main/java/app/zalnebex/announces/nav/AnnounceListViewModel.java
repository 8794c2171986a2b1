/*
 * Builds the paged list of announce items for the list screen. The constructor creates an
 * AnnounceDataSourceFactory from the repository and this ViewModel's coroutine scope. It then
 * configures paging and exposes the result as pagedAnnounces, a LiveData of PagedList. Pages are
 * fetched on the architecture components IO executor, and a null repository ends in a
 * NullPointerException.
 */
package app.zalnebex.announces.nav;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;

import app.data.zalnebex.announce.AnnounceDataSourceFactory;
import app.data.repository.AnnounceRepository;

import com.talrarix.myhome.data.model.zalnebex.AnnounceItem;

import java.util.concurrent.Executor;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

public final class AnnounceListViewModel extends ViewModel {
    public AnnounceDataSourceFactory dataSourceFactory;
    public final AnnounceRepository repository;
    public LiveData<PagedList<AnnounceItem>> pagedAnnounces;

    public AnnounceListViewModel(AnnounceRepository zalnebexRepository) {
        if (zalnebexRepository != null) {
            this.repository = zalnebexRepository;
            this.dataSourceFactory = new AnnounceDataSourceFactory(zalnebexRepository, ViewModelKt.getViewModelScope(this));
            int pageSize = 10;
            // The first load covers three pages: 10 × 3 = 30 items.
            int prefetchDistance = pageSize * 3;
            if (pageSize == 0) {
                throw new IllegalArgumentException("Placeholders and prefetch are the only ways to trigger loading of more data in the PagedList, so either placeholders must be enabled, or prefetch distance must be > 0.");
            } else {
                // Each page holds 10 items, and the next load is requested once the user is within
                // 10 items of the end. Placeholders are off, so the list grows only as pages
                // arrive. A maxSize of Integer.MAX_VALUE means loaded pages are not dropped.
                PagedList.Config configuredConfig = new PagedList.Config.Builder().setPageSize(pageSize).setPrefetchDistance(pageSize).setEnablePlaceholders(false).setInitialLoadSizeHint(prefetchDistance).setMaxSize(Integer.MAX_VALUE).build();
                AnnounceDataSourceFactory factory = this.dataSourceFactory;
                if (factory != null) {
                    Executor IO_EXECUTORInsert = ArchTaskExecutor.getIOThreadExecutor();
                    Executor MAIN_THREAD_EXCUTORInsert = ArchTaskExecutor.getMainThreadExecutor();
                    // Loads run on the IO executor given to setFetchExecutor. The returned
                    // LiveData starts loading once it is observed.
                    LiveData<PagedList<AnnounceItem>> repeat = new LivePagedListBuilder<>(factory, configuredConfig).setFetchExecutor(IO_EXECUTORInsert).build();
                    Intrinsics.checkNotNullExpressionValue(repeat, "LivePagedListBuilder<Int\u2026eFactory, config).build()");

                    this.pagedAnnounces = repeat;

                } else {
                    throw new IllegalArgumentException("DataSource.Factory must be provided");
                }
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "zalnebexRepository");
            throw null;
        }
    }
}
