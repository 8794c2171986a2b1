/*
 * Holds one observable CountryCode value that outlives its screen's configuration changes.
 */
package app.ui.address;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class CountryViewModel extends ViewModel {
    public final MutableLiveData<CountryCode> countries = new MutableLiveData<>();
}
