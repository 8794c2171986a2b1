/*
 * Adapts a two-argument user click, made of a user and the clicked view, to the owning adapter's
 * three-argument onUserClick callback.
 */
package app.feedback.ui;

import android.view.View;

import com.talrarix.myhome.data.model.user.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserDetailClickAction extends Lambda implements Function2 {
    public final FeedbackCommentsAdapter owner;

    @Override
    public Object invoke(Object userObj, Object viewObj) {
        User it = (User)userObj;
        View view = (View)viewObj;
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "userDetail");
        }

        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
        }

        FeedbackCommentsAdapter adapter = owner;
        // The third argument is always FALSE here. A null user or view throws in the checks above
        // before this call is reached.
        adapter.onUserClick.invoke(it, view, Boolean.FALSE);
        return Unit.INSTANCE;
    }

    public UserDetailClickAction(FeedbackCommentsAdapter adapter) {
        super(2);
        owner = adapter;
    }
}
