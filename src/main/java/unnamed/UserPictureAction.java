/*
 * Forwards a user and the picture view passed with it to the onUserClick callback of the
 * FeedbackAdapter held as owner. Both arguments are checked in order, user first and then view, so
 * when both are null the error names user. Kinds 0 and 1 run identical code, and any other kind
 * throws a NullPointerException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.talrarix.myhome.data.model.user.User;
import com.talrarix.myhome.ui.globals.UserAndBrandPictureView;

import app.feedback.FeedbackAdapter;

/**
 * Two-argument callback whose kind picks the branch. For kinds 0 and 1 the owner must be a
 * FeedbackAdapter, or the cast fails.
 */
public final class UserPictureAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<User, UserAndBrandPictureView, kotlin.Unit> {
    public final int kind;
    /**
     * Typed Object and cast only inside invoke, so the cast failure named in the class comment
     * happens on the first call, not at construction.
     */
    public final Object owner;

    public UserPictureAction(int i, Object obj) {
        super(2);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final kotlin.Unit invoke(User user, UserAndBrandPictureView userAndBrandPictureView) {
        int i = this.kind;
        if (i == 0) {
            User user2 = user;
            UserAndBrandPictureView userAndBrandPictureView2 = userAndBrandPictureView;
            // A null user is reported before the view is checked.
            if (user2 == null) {
                Intrinsics.checkNotNullParameter(null, "user");
                throw null;
            } else if (userAndBrandPictureView2 != null) {
                FeedbackAdapter feedbackAdapter2 = (FeedbackAdapter) this.owner;
                // onUserClick receives both arguments exactly as the caller passed them, including
                // the same view instance.
                feedbackAdapter2.onUserClick.invoke(user2, userAndBrandPictureView2);
                return kotlin.Unit.INSTANCE;
            } else {
                Intrinsics.checkNotNullParameter(null, "view");
                throw null;
            }
        } else if (i == 1) {
            User user3 = user;
            UserAndBrandPictureView userAndBrandPictureView3 = userAndBrandPictureView;
            if (user3 == null) {
                Intrinsics.checkNotNullParameter(null, "user");
                throw null;
            } else if (userAndBrandPictureView3 != null) {
                FeedbackAdapter feedbackAdapter22 = (FeedbackAdapter) this.owner;
                // This is the same call as kind 0, so choosing kind 1 changes nothing in what
                // onUserClick receives.
                feedbackAdapter22.onUserClick.invoke(user3, userAndBrandPictureView3);
                return kotlin.Unit.INSTANCE;
            } else {
                Intrinsics.checkNotNullParameter(null, "view");
                throw null;
            }
        } else {
            throw null;
        }
    }
}
