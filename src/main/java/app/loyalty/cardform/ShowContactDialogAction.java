/*
 * Two-argument function that receives a session user and brands, requires both non-null, and shows
 * a ServiceNow bottom sheet for card creation using the BU and session user read from the fragment
 * of the wrapping ContactTeamAction.
 */
package app.loyalty.cardform;

import androidx.fragment.app.FragmentManager;

import com.talrarix.myhome.data.model.adeo.BU;
import com.talrarix.myhome.data.model.adeo.Brands;
import com.talrarix.myhome.data.model.servicenow.ServiceNowIssueType;
import com.talrarix.myhome.data.model.user.SessionUser;

import app.core.servicenow.ServiceNowBottomSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowContactDialogAction extends Lambda implements Function2 {
    public final ContactTeamAction action;

    @Override
    public Object invoke(Object o, Object o2) {
        SessionUser user = (SessionUser) o;
        Brands brands = (Brands) o2;
        Intrinsics.checkParameterIsNotNull(user, "user");
        Intrinsics.checkParameterIsNotNull(brands, "brands");
        FragmentManager fragmentManager = this.action.fragment.getFragmentManager();
        // Without a fragment manager nothing is shown and null is returned instead of Unit.
        if (fragmentManager != null) {
            BU bu = this.action.fragment.getBu();
            SessionUser sessionUser = this.action.fragment.getSessionUser().user;
            // The sheet takes the fragment's own session user, not the user argument; a null one
            // throws NullPointerException before anything is shown.
            if (sessionUser == null) {
                throw new NullPointerException();
            }
            ServiceNowBottomSheet sheet = new ServiceNowBottomSheet(ServiceNowIssueType.CARD_CREATION, bu, sessionUser, null);
            // Tagged with the fragment's simple class name.
            sheet.show(fragmentManager, this.action.fragment.getClass().getSimpleName());
            Unit unit = Unit.INSTANCE;
            return unit;
        }
        Unit unit2 = null;
        return unit2;
    }

    public ShowContactDialogAction(ContactTeamAction contactTeamAction) {
        super(2);
        this.action = contactTeamAction;
    }

}
