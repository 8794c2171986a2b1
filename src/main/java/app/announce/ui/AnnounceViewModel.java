package app.announce.ui;

import com.talrarix.myhome.data.model.zalnebex.Announce;

import java.util.List;

import app.data.repository.AnnounceRepository;

import l0.p.s;
import l0.p.z;

/**
 * Each state holder starts empty here, and a repository is required.
 */
public final class AnnounceViewModel extends z {
    public final s<Announce> announce;
    public final s<Boolean> loading;
    public final s<String> replyTo;
    public final s<List<String>> senderNames;
    public final AnnounceRepository repository;

    public AnnounceViewModel(AnnounceRepository zalnebexRepository) {
        super();
        // A null repository does not return normally.
        if (zalnebexRepository == null) {
            r0.q.c.i.e("zalnebexRepository");
            throw null;
        }
        this.repository = zalnebexRepository;
        new s<>();
        this.announce = new s<>();
        this.loading = new s<>();
        this.replyTo = new s<>();
        this.senderNames = new s<>();
    }
}
