/*
 * Re-evaluates the search screen's submit state after each edit. onTextChanged calls
 * SearchAddressActivity.updateSubmitState, while beforeTextChanged and afterTextChanged only
 * reject a null argument.
 */
package app.ui.address;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;

import com.talrarix.myhome.ui.address.SearchAddressActivity;


public final class SearchTextWatcher implements TextWatcher {
    public final SearchAddressActivity activity;

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null) {
            Intrinsics.checkNotNullParameter(null, "s");
            throw null;
        }

        // Runs on every change, including deletions, so the submit state tracks the current text;
        // nothing from the change range is used.
        this.activity.updateSubmitState();
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (s == null) {
            Intrinsics.checkNotNullParameter(null, "s");
            throw null;
        }
    }

    public void afterTextChanged(Editable s) {
        if (s == null) {
            Intrinsics.checkNotNullParameter(null, "s");
            throw null;
        }
    }

    public SearchTextWatcher(SearchAddressActivity activity) {
        this.activity = activity;
    }
}
