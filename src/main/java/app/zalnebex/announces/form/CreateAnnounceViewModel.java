/*
 * Holds the announce repository for the create form and a LiveData of state strings, the kind of
 * value CreateAnnounceStateObserver handles. A null repository ends in a NullPointerException.
 * Otherwise status starts as "loading" and state starts with no value.
 */
package app.zalnebex.announces.form;

import kotlin.jvm.internal.Intrinsics;
import app.data.repository.AnnounceRepository;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;


public final class CreateAnnounceViewModel extends ViewModel {
    public final MutableLiveData<String> state;
    public final AnnounceRepository repository;
    public String status;

    public CreateAnnounceViewModel(AnnounceRepository zalnebexRepository) {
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
