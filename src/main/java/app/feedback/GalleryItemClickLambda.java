/*
 * Adapts a three-argument click callback (view, index, item string) to the header's gallery
 * callback, which receives the whole picture list held here plus the clicked index rather than the
 * clicked string.
 */
package app.feedback;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.talrarix.myhome.ui.product.ProductHeaderView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class GalleryItemClickLambda extends Lambda<Unit> implements Function3<View, Integer, String, Unit>  {
    public final ProductHeaderView header;
    public final List pictures;

    public GalleryItemClickLambda(ProductHeaderView _header, List _pictures) {
        super(3);
        this.header = _header;
        this.pictures = _pictures;
    }

    /**
     * The index is unboxed first, so a null index throws; after that the view and the item string
     * are only checked for null, and a null in either throws.
     */
    @Override
    public Unit invoke(View obj, Integer index, String obj2) {
        int index2 = ((Number) index).intValue();
        View view = (View) obj;
        String item = (String) obj2;
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
            throw null;
        } else if (item == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 2>");
            throw null;
        } else {
            this.header.galleryClickCallback.invoke((List<String>) this.pictures, index2);
            return Unit.INSTANCE;
        }
    }
}
