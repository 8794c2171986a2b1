/*
 * Zero-argument callback that records the card-alert contact screen in analytics. It then opens a
 * ServiceNow bottom sheet for a card transformation issue, prefilled with the fragment's BU, the
 * session user and the text typed into the first field to validate.
 */
package app.loyalty.cardform;

import kotlin.jvm.internal.Intrinsics;
import app.core.servicenow.ServiceNowBottomSheet;
import app.data.repository.AppUtils;
import app.session.AnalyticsTracker;
import com.talrarix.myhome.data.model.adeo.BU;
import com.talrarix.myhome.data.model.servicenow.ServiceNowIssueType;
import com.talrarix.myhome.data.model.user.SessionUser;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.loyalty.TransformCardFragment;

public final class OpenContactAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final TransformCardFragment this$0;

    public OpenContactAction(TransformCardFragment transformCardFragment) {
        super(0);
        this.this$0 = transformCardFragment;
    }

    @Override
    public kotlin.Unit invoke() {
        AnalyticsTracker tracker = this.this$0.getAnalytics();
        TransformCardFragment transformCardFragment = this.this$0;
        tracker.trackScreen(R.string.analytics_cardalert_contact, null);
        androidx.fragment.app.FragmentManager fragmentManager = transformCardFragment.getFragmentManager();
        // Without a fragment manager nothing is shown, although the analytics call has already
        // run.
        if (fragmentManager != null) {
            BU bu = transformCardFragment.getBu();
            SessionUser user = transformCardFragment.getSession().user;
            // A missing session user throws a NullPointerException through throwNpe, because the
            // sheet needs a user.
            if (user == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // get(0) needs at least one field to validate; the sheet is tagged with the fragment's
            // simple class name.
            new ServiceNowBottomSheet(ServiceNowIssueType.CARD_TRANSFORMATION, bu, user, transformCardFragment.getViewsToValidate().get(0).getSecond().getText().toString()).show(fragmentManager, transformCardFragment.getClass().getSimpleName());
        }
        return kotlin.Unit.INSTANCE;
    }
}
