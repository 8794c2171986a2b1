package app.announce.card;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.talrarix.myhome.data.model.zalnebex.AnnounceItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler for PagedAnnounceAdapter rows. Both position and item are captured at bind time, so
 * later list changes are not seen.
 */
public final class AnnounceActionClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final PagedAnnounceAdapter this$0;
    public final int $position;
    public final AnnounceItem $announce;

    public AnnounceActionClick(PagedAnnounceAdapter $receiver, int p, AnnounceItem m) {
        super(1);
        this.this$0 = $receiver;
        this.$position = p;
        this.$announce = m;
    }

    @Override
    public Unit invoke(View view) {
        View v = view;
        if (v != null) {
            this.this$0.getOnItemClick().invoke(v, Integer.valueOf(this.$position), this.$announce);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "view");
        throw null;
    }
}
