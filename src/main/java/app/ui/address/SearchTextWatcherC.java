package app.ui.address;

import android.text.Editable;
import android.text.TextWatcher;

import com.talrarix.myhome.ui.address.SearchAddressActivity;

import r0.q.c.i;

/**
 * Watcher for another field on the same activity. Every text change re-evaluates whether
 * submission is allowed.
 */
public final class SearchTextWatcherC implements TextWatcher {
    public final SearchAddressActivity activity;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null) {
            i.e("s");
            throw null;
        }
        // Runs for insertions and deletions alike, so an emptied field updates the state too.
        this.activity.updateSubmitState();
    }

    /**
     * Only rejects a null s; the state is updated in onTextChanged alone.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (s == null) {
            i.e("s");
            throw null;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s == null) {
            i.e("s");
            throw null;
        }
    }

    public SearchTextWatcherC(SearchAddressActivity activity) {
        this.activity = activity;
    }
}
