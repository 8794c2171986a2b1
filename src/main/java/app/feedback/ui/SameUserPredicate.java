/*
 * Matches likes that belong to the session user of a FeedbackLikeObserver by comparing ldap
 * values, for use with removeAll when a like fails.
 */
package app.feedback.ui;

import com.talrarix.myhome.data.model.user.User;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SameUserPredicate extends Lambda implements Function1 {
    public final FeedbackLikeObserver likeObserver;

    @Override
    public Object invoke(Object likeObj) {
        return this.invoke((User)likeObj);
    }

    public final boolean invoke(User like) {
        if (like == null) {
            Intrinsics.checkNotNullParameter(null, "like");
        }

        // The comparison is null-aware, so a like with a null ldap matches when the session user's
        // ldap is also null.
        return Intrinsics.areEqual(like.getLdap(), likeObserver.user.getLdap());
    }

    public SameUserPredicate(FeedbackLikeObserver observer) {
        super(1);
        likeObserver = observer;
    }
}
