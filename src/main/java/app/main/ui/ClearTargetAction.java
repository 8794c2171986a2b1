package app.main.ui;

import r0.m;
import r0.q.b.a;
import r0.q.c.j;

public final class ClearTargetAction extends j implements a<m> {
    public final CardFormFragment fragment;

    /**
     * Takes no arguments; each call clears the target held by the fragment's val$b.
     */
    @Override
    public Object invoke() {
        this.fragment.val$b.target = null;
        return m.a;
    }

    public ClearTargetAction(CardFormFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
