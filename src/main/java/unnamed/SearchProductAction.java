/*
 * Actions for the product search screen. Kind 0 opens ScanActivity for a result with request code
 * 2. Kind 1 shows the photo permission denied dialog on the search activity.
 */
package unnamed;

import org.jetbrains.anko.internals.AnkoInternals;
import app.utils.UiMessages;

import com.talrarix.myhome.ui.scan.ScanActivity;
import com.talrarix.myhome.ui.search.SearchProductActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchProductAction extends Lambda<Unit> implements Function0<Unit> {
    // Selects which action invoke() runs.
    public final int kind;
    public final Object target;

    @Override
    public final Unit invoke() {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                // Any kind other than 0 or 1 throws a NullPointerException.
                throw null;
            }
            UiMessages.INSTANCE.showPermissionDeniedDialog((SearchProductActivity) this.target, UiMessages.PermissionDeniedReason.DENIED_PHOTO);
            return Unit.INSTANCE;
        }
        SearchProductActivity context = (SearchProductActivity) this.target;
        // The empty Pair array means the intent built for ScanActivity carries no extras.
        context.startActivityForResult(AnkoInternals.createIntent(context, ScanActivity.class, new kotlin.Pair[0]), 2);
        return Unit.INSTANCE;
    }

    public SearchProductAction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.target = obj;
    }
}
