/*
 * When invoked, navigates the create-feedback fragment along its action to the trustkiller screen,
 * using an action-only direction with no arguments and passing null as the second argument.
 */
package app.feedback.ui;

import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.feedback.CreateFeedbackFragment;

import app.ui.base.BaseNavFragment;

public final class NavigateToTrustkillerAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final CreateFeedbackFragment fragment;

    public NavigateToTrustkillerAction(CreateFeedbackFragment createFeedbackFragment) {
        super(0);
        this.fragment = createFeedbackFragment;
    }

    @Override
    public kotlin.Unit invoke() {
        this.fragment.navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.action_createFeedbackFragment_to_trustkillerFragment), null);
        return kotlin.Unit.INSTANCE;
    }
}
