package app.feedback;

import android.view.View;

import com.talrarix.myhome.ui.product.ProductHeaderView;

import java.util.List;

import r0.m;
import r0.q.b.q;
import r0.q.c.i;
import r0.q.c.j;

/**
 * Adapts a three-argument item click to the header's two-argument gallery callback.
 */
public final class GalleryItemClickLambda extends j implements q<View, Integer, String, m>  {
    public final ProductHeaderView header;
    public final List pictures;

    public GalleryItemClickLambda(ProductHeaderView _header, List _pictures) {
        super(3);
        this.header = _header;
        this.pictures = _pictures;
    }

    @Override
    public Object b(Object obj, Object index, Object obj2) {
        int index2 = ((Number) index).intValue();
        View view = (View) obj;
        String item = (String) obj2;
        if (view == null) {
            i.e("<anonymous parameter 0>");
            throw null;
        } else if (item == null) {
            i.e("<anonymous parameter 2>");
            throw null;
        } else {
            // The clicked view and item are only null-checked; the callback gets the whole picture
            // list captured at construction plus the index.
            this.header.galleryClickCallback.invoke(this.pictures, index2);
            return m.a;
        }
    }
}
