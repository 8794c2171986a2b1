package com.talrarix.myhome.ui.zalnebex.announces;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import app.announce.card.PagedAnnounceAdapter;

/**
 * Hands each paged list from LiveData to the adapter's differ, following AsyncPagedListDiffer's
 * submit rules.
 */
public final class PagedListObserver<T> implements Observer {
    // Submits the new paged list to the adapter's differ.
    @Override
    public void onChanged(Object value) {
        PagedList pagedList = (PagedList) value;
        // The differ diffs a new list against the shown one on its background executor; a null
        // list reports every old item as removed.
        this.adapter.submitList(pagedList);
    }

    public final PagedAnnounceAdapter adapter;

    public PagedListObserver(PagedAnnounceAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
