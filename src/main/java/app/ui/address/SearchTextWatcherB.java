package app.ui.address;

import android.text.Editable;
import android.text.TextWatcher;

import com.talrarix.myhome.ui.address.SearchAddressActivity;

import r0.q.c.i;

/**
 * A second watcher with the same behaviour, attached to its own field. Any edit re-evaluates the
 * activity's submit state.
 */
public final class SearchTextWatcherB implements TextWatcher  {
    public final SearchAddressActivity activity;

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        if (s == null) {
            i.e("s");
            throw null;
        }
        // Runs after every change, including one that empties the field.
        this.activity.updateSubmitState();
    }

    /**
     * Before and after hooks only reject a null s; no work happens there.
     */
    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        if (s == null) {
            i.e("s");
            throw null;
        }
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s)
    {
        if (s == null) {
            i.e("s");
            throw null;
        }
    }

    public SearchTextWatcherB(SearchAddressActivity activity) {
        this.activity = activity;
    }

}
