/*
 * Turns a brand picked by the user into an action on the MainActivity held as owner. The kind is
 * fixed at construction and picks the branch that every invoke takes. Kind 0 reads the signed-in
 * user from the activity's session and hands it, the brand and a fixed issue type to a new
 * ServiceNowBottomSheet, which it then shows. Kind 1 passes the brand to the activity's
 * redirectToBrand.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.talrarix.myhome.data.model.adeo.BU;
import com.talrarix.myhome.data.model.servicenow.ServiceNowIssueType;
import com.talrarix.myhome.data.model.user.SessionUser;
import com.talrarix.myhome.ui.main.MainActivity;

import app.core.servicenow.ServiceNowBottomSheet;

/**
 * Handles a brand chosen in the card wallet for its host, MainActivity. Kind 0 opens the checkout issue sheet and
 * kind 1 redirects the host to that brand.
 */
public final class BrandIssueDialogAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<BU, kotlin.Unit> {
    /**
     * Set once at construction. Only 0 and 1 are handled; any other value makes invoke throw a
     * NullPointerException from throw null.
     */
    public final int kind;
    /**
     * Stored as Object and cast to MainActivity inside invoke, so a wrong owner type fails on the
     * first call, not at construction.
     */
    public final Object owner;

    public BrandIssueDialogAction(int i, Object obj) {
        super(1);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final kotlin.Unit invoke(BU bu) {
        int i = this.kind;
        if (i == 0) {
            BU bu2 = bu;
            if (bu2 != null) {
                MainActivity mainActivity = (MainActivity) this.owner;
                ServiceNowIssueType type = ServiceNowIssueType.NOT_RECOGNIZED_AT_CHECKOUT;
                SessionUser sessionUser = mainActivity.getSession().user;
                // A session with no user throws here, before any sheet is created.
                if (sessionUser == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The fourth constructor argument is null, and the fragment is shown under
                // MainActivity's simple class name as its tag.
                new ServiceNowBottomSheet(type, bu2, sessionUser, null)
                        .show(mainActivity.getSupportFragmentManager(), MainActivity.class.getSimpleName());
                return kotlin.Unit.INSTANCE;
            }
            // A null brand reaches this line and throws through checkNotNullParameter, naming
            // brand.
            Intrinsics.checkNotNullParameter(null, "brand");
            throw null;
        } else if (i == 1) {
            BU bu3 = bu;
            if (bu3 != null) {
                MainActivity mainActivity2 = (MainActivity) this.owner;
                mainActivity2.redirectToBrand(bu3);
                return kotlin.Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else {
            throw null;
        }
    }
}
