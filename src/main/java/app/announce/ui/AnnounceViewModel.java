/*
 * Holds the announce screen's observable state in four MutableLiveData holders, together with the
 * repository passed in. None of the holders is given a value here, so observers receive nothing
 * until other code sets one.
 */
package app.announce.ui;

import kotlin.jvm.internal.Intrinsics;
import com.talrarix.myhome.data.model.zalnebex.Announce;

import java.util.List;

import app.data.repository.AnnounceRepository;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class AnnounceViewModel extends ViewModel {
    public final MutableLiveData<Announce> announce;
    public final MutableLiveData<Boolean> archived;
    public final MutableLiveData<String> replyTo;
    public final MutableLiveData<List<String>> senderNames;
    public final AnnounceRepository repository;

    /**
     * The repository is required. A null throws before any LiveData is created.
     */
    public AnnounceViewModel(AnnounceRepository zalnebexRepository) {
        super();
        if (zalnebexRepository == null) {
            Intrinsics.checkNotNullParameter(null, "zalnebexRepository");
            throw null;
        }
        this.repository = zalnebexRepository;
        new MutableLiveData<>();
        this.announce = new MutableLiveData<>();
        this.archived = new MutableLiveData<>();
        this.replyTo = new MutableLiveData<>();
        this.senderNames = new MutableLiveData<>();
    }
}
