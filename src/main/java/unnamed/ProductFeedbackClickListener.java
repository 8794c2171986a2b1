/*
 * Click listener on a product header that hands its stored Feedback item to a callback on the
 * ProductHeaderView. Kind 0 passes it to modifyFeedbackClickCallback and kind 1 to
 * ownFeedbackClickCallback.
 */
package unnamed;

import android.view.View;

import com.talrarix.myhome.data.model.feedback.Feedback;
import com.talrarix.myhome.ui.product.ProductHeaderView;

public final class ProductFeedbackClickListener implements View.OnClickListener {
    // Selects which action onClick() runs.
    public final int kind;
    public final Object target;
    public final Object item;

    @Override public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                // Any kind other than 0 or 1 throws a NullPointerException, so only these two
                // callbacks can be reached.
                throw null;
            }
            ((ProductHeaderView) this.target).ownFeedbackClickCallback.invoke((Feedback) this.item);
            return;
        }
        ((ProductHeaderView) this.target).modifyFeedbackClickCallback.invoke((Feedback) this.item);
    }

    public ProductFeedbackClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.item = obj2;
    }
}
