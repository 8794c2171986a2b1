/*
 * Calls SearchAddressActivity.updateSubmitState on every text change so the submit control can
 * follow the input. The before-change and after-change callbacks only check their argument for
 * null.
 */
package app.ui.address;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;

import com.talrarix.myhome.ui.address.SearchAddressActivity;


public final class SearchTextWatcherC implements TextWatcher {
    public final SearchAddressActivity activity;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null) {
            Intrinsics.checkNotNullParameter(null, "s");
            throw null;
        }
        // Called for each keystroke, paste or deletion without filtering, so updateSubmitState
        // runs as often as the text changes.
        this.activity.updateSubmitState();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (s == null) {
            Intrinsics.checkNotNullParameter(null, "s");
            throw null;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s == null) {
            Intrinsics.checkNotNullParameter(null, "s");
            throw null;
        }
    }

    public SearchTextWatcherC(SearchAddressActivity activity) {
        this.activity = activity;
    }
}
