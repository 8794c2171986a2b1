package app.feedback;

import java.util.List;

import r0.m;
import r0.q.b.p;
import r0.q.c.i;
import r0.q.c.j;

public final class ListIndexCallback extends j implements p<List<? extends String>, Integer, m>  {
    public final FeedbackAdapter2 callbacks;

    public ListIndexCallback(FeedbackAdapter2 _callbacks) {
        super(2);
        this.callbacks = _callbacks;
    }

    @Override
    public Object invoke(Object list, Object index) {
        List list2 = (List) list;
        int index2 = ((Number) index).intValue();
        // A null list is rejected here, but the index is unboxed first, so a null index fails
        // earlier.
        if (list2 != null) {
            this.callbacks.onGalleryClick.invoke(list2, index2);
            return m.a;
        }
        i.e("list");
        throw null;
    }
}
