/*
 * Zero-argument callback that records the card-alert FAQ screen in analytics, opens the FAQ
 * activity with the transform-card context as its origin, and dismisses the captured dialog.
 */
package app.loyalty.cardform;

import org.jetbrains.anko.internals.AnkoInternals;
import android.content.Intent;
import android.widget.EditText;

import app.data.repository.AppUtils;
import app.rating.MessageDialog;
import app.session.AnalyticsTracker;
import com.talrarix.myhome.data.model.loyalty.ContactTeamIntentOrigin;
import com.talrarix.myhome.data.model.loyalty.MembershipField;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.faq.FAQActivity;
import com.talrarix.myhome.ui.loyalty.TransformCardFragment;

import java.util.List;

public final class OpenFaqAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final MessageDialog $dialog;
    public final TransformCardFragment this$0;

    public OpenFaqAction(TransformCardFragment transformCardFragment, MessageDialog messageDialog) {
        super(0);
        this.this$0 = transformCardFragment;
        this.$dialog = messageDialog;
    }

    @Override
    public kotlin.Unit invoke() {
        AnalyticsTracker tracker = this.this$0.getAnalytics();
        TransformCardFragment transformCardFragment = this.this$0;
        tracker.trackScreen(R.string.analytics_cardalert_faq, null);
        androidx.fragment.app.FragmentActivity activity = transformCardFragment.getActivity();
        // getActivity is null while the fragment is detached, so the intent only exists when the
        // fragment is attached to an activity.
        Intent intent = activity != null ? AnkoInternals.createIntent(activity, FAQActivity.class, new kotlin.Pair[0]) : null;
        List<kotlin.Pair<MembershipField, EditText>> list = this.this$0.getViewsToValidate();
        if (intent != null) {
            // The origin carries the first field's typed text, the BU's brand name and that
            // field's membership type; get(0) needs a non-empty list.
            intent.putExtra("INTENT_EXTRA_ORIGIN", new ContactTeamIntentOrigin.TransformCard(list.get(0).getSecond().getText().toString(), this.this$0.getBu().getBrand().getName(), list.get(0).getFirst().getType()));
        }
        this.this$0.startActivity(intent);
        // Runs after startActivity, so the dialog closes once the FAQ launch has been requested.
        this.$dialog.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
