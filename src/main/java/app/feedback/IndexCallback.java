package app.feedback;

import r0.m;
import r0.q.b.l;
import r0.q.c.j;

public final class IndexCallback extends j implements l<Integer, m>  {
    public final FeedbackAdapter2 callbacks;

    public IndexCallback(FeedbackAdapter2 _callbacks) {
        super(1);
        this.callbacks = _callbacks;
    }

    @Override
    public Object invoke(Object obj) {
        Integer index = (Integer) obj;
        // The index is passed on unchecked, so a null from the caller reaches the rating callback.
        this.callbacks.onRatingClick.invoke(index);
        return m.a;
    }
}
