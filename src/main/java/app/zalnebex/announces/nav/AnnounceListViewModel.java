package app.zalnebex.announces.nav;

import androidx.lifecycle.LiveData;

import app.data.zalnebex.announce.AnnounceDataSourceFactory;
import app.data.repository.AnnounceRepository;

import com.talrarix.myhome.data.model.zalnebex.AnnounceItem;

import java.util.concurrent.Executor;

import l0.p.z;
import app.paging.keyed.f;
import app.paging.keyed.i;

/**
 * Exposes the announces as paged LiveData. It is built once here, so every observer shares the
 * same source.
 */
public final class AnnounceListViewModel extends z {
    public AnnounceDataSourceFactory dataSourceFactory;
    public final AnnounceRepository repository;
    public LiveData<i<AnnounceItem>> pagedAnnounces;

    public AnnounceListViewModel(AnnounceRepository zalnebexRepository) {
        if (zalnebexRepository != null) {
            this.repository = zalnebexRepository;
            this.dataSourceFactory = new AnnounceDataSourceFactory(zalnebexRepository, l0.h.b.b.R(this));
            int pageSize = 10;
            // The prefetch distance is three pages: 10 × 3 = 30 items.
            int prefetchDistance = pageSize * 3;
            if (pageSize == 0) {
                throw new IllegalArgumentException("Placeholders and prefetch are the only ways to trigger loading of more data in the PagedList, so either placeholders must be enabled, or prefetch distance must be > 0.");
            } else {
                i.b configuredConfig = new i.b(pageSize, pageSize, false, prefetchDistance, Integer.MAX_VALUE);
                AnnounceDataSourceFactory factory = this.dataSourceFactory;
                if (factory != null) {
                    Executor IO_EXECUTORInsert = l0.c.a.a.a.d;
                    Executor MAIN_THREAD_EXCUTORInsert = l0.c.a.a.a.e;
                    LiveData<i<AnnounceItem>> repeat = new f(MAIN_THREAD_EXCUTORInsert, null, factory, configuredConfig, IO_EXECUTORInsert, MAIN_THREAD_EXCUTORInsert).b;
                    r0.q.c.i.b(repeat, "LivePagedListBuilder<Int\u2026eFactory, config).build()");

                    // Only the built LiveData is kept. The builder is not stored.
                    this.pagedAnnounces = repeat;

                } else {
                    throw new IllegalArgumentException("DataSource.Factory must be provided");
                }
            }
        } else {
            // A null repository always ends in a throw, so no view model is built without one.
            r0.q.c.i.e("zalnebexRepository");
            throw null;
        }
    }
}
