package app.feedback.ui;

import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.feedback.CreateFeedbackFragment;

import app.ui.base.BaseNavFragment;

/**
 * Navigates from the create-feedback screen to the trustkiller screen, leaving navigate's
 * remaining arguments at their defaults.
 */
public final class NavigateToTrustkillerAction extends r0.q.c.j implements r0.q.b.a<r0.m> {
    public final CreateFeedbackFragment fragment;

    public NavigateToTrustkillerAction(CreateFeedbackFragment createFeedbackFragment) {
        super(0);
        this.fragment = createFeedbackFragment;
    }

    @Override
    public r0.m invoke() {
        BaseNavFragment.navigate$default(this.fragment, new l0.u.a(R.id.action_createFeedbackFragment_to_trustkillerFragment), null, 2, null);
        return r0.m.a;
    }
}
