package app.announce.ui;

import com.talrarix.myhome.ui.zalnebex.announce.AnnounceFragment;
import com.talrarix.myhome.ui.zalnebex.announce.AnnounceFragment$ReloadListener;

public final class ReloadAction extends r0.q.c.j implements r0.q.b.a<r0.m> {
    public final AnnounceFragment$ReloadListener this$0;

    public ReloadAction(AnnounceFragment$ReloadListener $receiver) {
        super(0);
        this.this$0 = $receiver;
    }

    @Override
    public r0.m invoke() {
        // This only calls AnnounceFragment.enableActions on the owning fragment; nothing is
        // fetched here.
        AnnounceFragment.enableActions(this.this$0.this$0);
        return r0.m.a;
    }
}
