/*
 * Passes a picture list and a start index on to the adapter's onGalleryClick callback.
 */
package app.feedback;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ListIndexCallback extends Lambda<Unit> implements Function2<List<? extends String>, Integer, Unit>  {
    public final FeedbackAdapter callbacks;

    public ListIndexCallback(FeedbackAdapter _callbacks) {
        super(2);
        this.callbacks = _callbacks;
    }

    /**
     * The index is unboxed before the list is checked, so a null index throws first; a null list
     * then throws through the Kotlin parameter check.
     */
    @Override
    public Unit invoke(List<? extends String> list, Integer index) {
        List list2 = (List) list;
        int index2 = ((Number) index).intValue();
        if (list2 != null) {
            this.callbacks.onGalleryClick.invoke((List<String>) list2, index2);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "list");
        throw null;
    }
}
