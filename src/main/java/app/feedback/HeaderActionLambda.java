package app.feedback;

import r0.m;
import r0.q.b.a;
import r0.q.c.j;

public final class HeaderActionLambda extends j implements a<m>  {
    public final FeedbackAdapter2 callbacks;

    public HeaderActionLambda(FeedbackAdapter2 _callbacks) {
        super(0);
        this.callbacks = _callbacks;
    }

    @Override
    public Object invoke() {
        // Takes no arguments and forwards straight to the adapter's retry callback.
        this.callbacks.onRetryClick.invoke();
        return m.a;
    }
}
