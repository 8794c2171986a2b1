package app.zalnebex.announces.form;

import app.data.repository.AnnounceRepository;

import l0.p.s;
import l0.p.z;

import r0.q.c.i;

/**
 * Holds the create form state. status starts as "loading".
 */
public final class CreateAnnounceViewModel extends z {
    public final s<String> state;
    public final AnnounceRepository repository;
    public String status;

    public CreateAnnounceViewModel(AnnounceRepository zalnebexRepository) {
        // A null repository always ends in a throw.
        if (zalnebexRepository != null) {
            this.repository = zalnebexRepository;
            this.state = new s<>();
            this.status = "loading";
        } else {
            i.e("zalnebexRepository");
            throw null;
        }
    }

}
