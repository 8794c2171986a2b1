/*
 * Zero-argument callback that calls AnnounceFragment.Companion.enableActions on the captured
 * fragment.
 */
package app.announce.ui;

import com.talrarix.myhome.ui.kolibri.announce.AnnounceFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadAction extends Lambda<Unit> implements Function0<Unit> {
    public final AnnounceFragment this$0;

    public ReloadAction(AnnounceFragment $receiver) {
        super(0);
        this.this$0 = $receiver;
    }

    @Override
    public Unit invoke() {
        AnnounceFragment.Companion.enableActions(this.this$0);
        return Unit.INSTANCE;
    }
}
