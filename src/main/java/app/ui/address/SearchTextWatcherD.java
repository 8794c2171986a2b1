/*
 * Watches a text field on the address search screen and asks SearchAddressActivity to update its
 * submit state whenever the text changes. The other two callbacks perform only the null check.
 */
package app.ui.address;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;

import com.talrarix.myhome.ui.address.SearchAddressActivity;


public final class SearchTextWatcherD implements TextWatcher {
    public final SearchAddressActivity activity;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null) {
            Intrinsics.checkNotNullParameter(null, "s");
            throw null;
        }

        // Nothing from the edit is passed, so the activity works out the state itself rather than
        // from this change's range.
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

    public SearchTextWatcherD(SearchAddressActivity activity) {
        this.activity = activity;
    }

}
