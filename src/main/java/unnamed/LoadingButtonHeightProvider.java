/*
 * Supplies a height for a CircularProgressButton. Kinds 0 and 2 return its current height. Kind 1
 * returns its final height minus twice the difference between the background drawable's top and
 * left padding.
 */
package unnamed;

import android.graphics.Rect;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingButtonHeightProvider extends Lambda<Integer> implements Function0<Integer> {
    // Selects which height invoke() returns.
    public final int kind;
    public final Object target;

    @Override
    public final Integer invoke() {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                Rect rect = new Rect();
                ((CircularProgressButton) this.target).getDrawableBackground().getPadding(rect);
                // For example, a final height of 100 with padding top 10 and left 4 gives 100 -
                // |10 - 4| * 2 = 88.
                return ((CircularProgressButton) this.target).getFinalHeight() - Math.abs(rect.top - rect.left) * 2;
            } else if (i != 2) {
                // Kinds 0 and 2 fall through to the current height below, and every other kind
                // throws.
                throw null;
            }
        }
        return ((CircularProgressButton) this.target).getHeight();
    }

    public LoadingButtonHeightProvider(int i, Object obj) {
        super(0);
        this.kind = i;
        this.target = obj;
    }
}
