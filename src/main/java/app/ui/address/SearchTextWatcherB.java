/*
 * Keeps a SearchAddressActivity's submit state in step with a text field. Every onTextChanged call
 * triggers updateSubmitState, and the other two callbacks do nothing beyond throwing on a null
 * argument.
 */
package app.ui.address;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;

import com.talrarix.myhome.ui.address.SearchAddressActivity;


public final class SearchTextWatcherB implements TextWatcher  {
    /**
     * Set once in the constructor; each text change calls back into it.
     */
    public final SearchAddressActivity activity;

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        if (s == null) {
            Intrinsics.checkNotNullParameter(null, "s");
            throw null;
        }
        // start, before and count are ignored, so any edit triggers the same call.
        this.activity.updateSubmitState();
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        if (s == null) {
            Intrinsics.checkNotNullParameter(null, "s");
            throw null;
        }
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s)
    {
        if (s == null) {
            Intrinsics.checkNotNullParameter(null, "s");
            throw null;
        }
    }

    public SearchTextWatcherB(SearchAddressActivity activity) {
        this.activity = activity;
    }

}
