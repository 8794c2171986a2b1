/*
 * Dialog action that records the FAQ analytics screen, opens FAQActivity with an origin naming the
 * brand of the fragment's BU, and then dismisses the dialog.
 */
package app.loyalty.cardform;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.talrarix.myhome.data.model.loyalty.ContactTeamIntentOrigin;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.faq.FAQActivity;
import com.talrarix.myhome.ui.loyalty.CreateCardFragment;

import app.data.repository.AppUtils;
import app.rating.MessageDialog;
import app.session.AnalyticsTracker;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.internals.AnkoInternals;

public final class OpenFaqAction2 extends Lambda<Unit> implements Function0<Unit> {
    public final CreateCardFragment fragment;
    public final MessageDialog dialog;

    @Override
    public Unit invoke() {
        AnalyticsTracker tracker = this.fragment.getAnalytics();
        int res = R.string.analytics_cardalert_faq;
        tracker.trackScreen(res, null);
        CreateCardFragment this$0 = this.fragment;
        FragmentActivity activity = this$0.getActivity();
        Intent intent = null;
        if (activity != null) {
            Class clazz = FAQActivity.class;
            // The origin is a ContactTeamIntentOrigin.CreateCard built from the BU's brand name;
            // AnkoInternals.createIntent puts the pair into the intent extras under
            // INTENT_EXTRA_ORIGIN.
            Pair pair = new Pair("INTENT_EXTRA_ORIGIN", new ContactTeamIntentOrigin.CreateCard(this.fragment.getBu().getBrand().getName()));
            intent = AnkoInternals.createIntent(activity, clazz, new Pair[]{pair});
        }
        this$0.startActivity(intent);
        // The dialog is closed after startActivity returns, so it stays up while the new activity
        // is being launched.
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }

    public OpenFaqAction2(CreateCardFragment fragment, MessageDialog dialog) {
        super(0);
        this.fragment = fragment;
        this.dialog = dialog;
    }

}
