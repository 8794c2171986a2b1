package app.feedback.ui;

import java.util.List;

/**
 * Passes a header image tap to the adapter's current onImagesClick. index is unboxed first, so a
 * null index throws before the list check.
 */
public final class GalleryClickForwarder extends r0.q.c.j implements r0.q.b.p<List<? extends String>, Integer, r0.m> {
    public final FeedbackCommentsAdapter adapter;

    public GalleryClickForwarder(FeedbackCommentsAdapter feedbackCommentsAdapter) {
        super(2);
        this.adapter = feedbackCommentsAdapter;
    }

    @Override
    public r0.m invoke(List<? extends String> list, Integer index) {
        int intValue = index.intValue();
        if (list == null) {
            r0.q.c.i.e("list");
            throw null;
        }
        this.adapter.onImagesClick.invoke((List<String>) list, intValue);
        return r0.m.a;
    }
}
