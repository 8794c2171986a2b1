/*
 * Dialog action that records an analytics screen, passes the fragment's session user and brands to
 * AppUtils.withUserAndBrands together with a ShowContactDialogAction that opens the contact sheet,
 * and then dismisses the dialog.
 */
package app.loyalty.cardform;

import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.loyalty.CreateCardFragment;

import app.data.repository.AppUtils;
import app.rating.MessageDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContactTeamAction extends Lambda implements Function0 {
    public final CreateCardFragment fragment;
    public final MessageDialog dialog;

    @Override
    public Object invoke() {
        this.fragment.getAnalytics().trackScreen(R.string.analytics_cardalert_contact, null);
        // ShowContactDialogAction keeps this action so it can reach the fragment again when it is
        // invoked with the user and brands.
        AppUtils.withUserAndBrands(this.fragment.getSessionUser().user, this.fragment.getSessionUser().brands, new ShowContactDialogAction(this));
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }

    public ContactTeamAction(CreateCardFragment fragment, MessageDialog dialog) {
        super(0);
        this.fragment = fragment;
        this.dialog = dialog;
    }

}
