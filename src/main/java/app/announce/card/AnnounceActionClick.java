package app.announce.card;

import android.view.View;

import com.talrarix.myhome.data.model.zalnebex.AnnounceItem;

import r0.m;

/**
 * Click handler for AnnounceAdapter2 rows. Both position and item are captured at bind time, so
 * later list changes are not seen.
 */
public final class AnnounceActionClick extends r0.q.c.j implements r0.q.b.l<View, r0.m> {
    public final AnnounceAdapter2 this$0;
    public final int $position;
    public final AnnounceItem $announce;

    public AnnounceActionClick(AnnounceAdapter2 $receiver, int p, AnnounceItem m) {
        super(1);
        this.this$0 = $receiver;
        this.$position = p;
        this.$announce = m;
    }

    @Override
    public m invoke(View view) {
        View v = view;
        if (v != null) {
            this.this$0.onItemClick.b(v, Integer.valueOf(this.$position), this.$announce);
            return m.a;
        }
        r0.q.c.i.e("view");
        throw null;
    }
}
