/*
 * Adapter-bound handler for a header gallery tap: passes the image list and index to whatever
 * onImagesClick the adapter holds at that moment.
 */
package app.feedback.ui;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class GalleryClickForwarder extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<List<? extends String>, Integer, kotlin.Unit> {
    public final FeedbackCommentsAdapter adapter;

    public GalleryClickForwarder(FeedbackCommentsAdapter feedbackCommentsAdapter) {
        super(2);
        this.adapter = feedbackCommentsAdapter;
    }

    @Override
    public kotlin.Unit invoke(List<? extends String> list, Integer index) {
        // The index is unboxed first, so a null index throws before the list check; a null list is
        // rejected rather than forwarded.
        int intValue = index.intValue();
        if (list == null) {
            Intrinsics.checkNotNullParameter(null, "list");
            throw null;
        }
        this.adapter.onImagesClick.invoke((List<String>) list, intValue);
        return kotlin.Unit.INSTANCE;
    }
}
