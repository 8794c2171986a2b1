package com.talrarix.myhome.ui.zalnebex.announces;

import app.announce.card.AnnounceAdapter2;

import l0.p.t;
import app.paging.keyed.a;
import app.paging.keyed.b;
import app.paging.keyed.i;
import app.paging.keyed.o;

/**
 * Hands each paged list from LiveData to the adapter's differ, following AsyncPagedListDiffer's
 * submit rules.
 */
public final class PagedListObserver<T> implements t {
    // Submits the new paged list to the adapter's differ.
    @Override
    public void a(Object value) {
        i pagedList = (i) value;
        a differ = this.adapter.differ;
        if (pagedList != null) {
            // The first list submitted to an empty differ fixes whether it takes contiguous lists;
            // a later list of the other kind throws.
            if (differ.f == null && differ.g == null) {
                differ.e = pagedList.g();
            } else if (pagedList.g() != differ.e) {
                throw new IllegalArgumentException("AsyncPagedListDiffer cannot handle both contiguous and non-contiguous lists.");
            }
        }
        // The counter rises on every submission, even a repeated one. The diff is given this
        // value.
        int runGeneration = ++differ.h;
        i current = differ.f;
        // Submitting the list already shown does nothing beyond raising the counter.
        if (pagedList != current) {
            i snapshot = differ.g;
            i previous = snapshot != null ? snapshot : current;
            // A null list detaches the differ's callback from the old list and reports every old
            // item as removed.
            if (pagedList == null) {
                int removedCount = differ.a();
                i oldList = differ.f;
                if (oldList != null) {
                    oldList.n(differ.i);
                    differ.f = null;
                } else if (differ.g != null) {
                    differ.g = null;
                }
                differ.a_4.a(0, removedCount);
                differ.b(previous, null, null);
            } else if (current == null && snapshot == null) {
                differ.f = pagedList;
                pagedList.b(null, differ.i);
                differ.a_4.c(0, pagedList.size());
                differ.b(null, pagedList, null);
            } else {
                // The current list is frozen into a snapshot (wrapped in o unless already
                // immutable) so the diff sees data that cannot change under it.
                if (current != null) {
                    current.n(differ.i);
                    i oldList = differ.f;
                    differ.g = !oldList.i() ? new o<>(oldList) : oldList;
                    differ.f = null;
                }
                i oldSnapshot = differ.g;
                if (oldSnapshot == null || differ.f != null) {
                    throw new IllegalStateException("must be in snapshot state to diff");
                }
                // The diff runs on the differ's executor, not on the calling thread.
                i newSnapshot = pagedList.i() ? pagedList : new o<>(pagedList);
                differ.b.a.execute(new b(differ, oldSnapshot, newSnapshot, runGeneration, pagedList, null));
            }
        }
    }

    public final AnnounceAdapter2 adapter;

    public PagedListObserver(AnnounceAdapter2 adapter) {
        super();
        this.adapter = adapter;
    }
}
