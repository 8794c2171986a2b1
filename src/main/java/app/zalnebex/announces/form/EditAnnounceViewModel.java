/*
 * Holds the announce repository for the edit form and a LiveData of state strings, the kind of
 * value EditAnnounceStateObserver handles. A null repository ends in a NullPointerException.
 * Otherwise status starts as "loading" and state starts with no value, exactly as in
 * CreateAnnounceViewModel.
 */
package app.zalnebex.announces.form;

import kotlin.jvm.internal.Intrinsics;
import app.data.repository.AnnounceRepository;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;


public final class EditAnnounceViewModel extends ViewModel {
    public final MutableLiveData<String> state;
    public final AnnounceRepository repository;
    public String status;

    public EditAnnounceViewModel(AnnounceRepository zalnebexRepository) {
        if (zalnebexRepository != null) {
            this.repository = zalnebexRepository;
            this.state = new MutableLiveData<>();
            this.status = "loading";
        } else {
            Intrinsics.checkNotNullParameter(null, "zalnebexRepository");
            throw null;
        }
    }


}
