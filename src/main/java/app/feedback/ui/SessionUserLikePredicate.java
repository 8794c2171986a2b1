/*
 * Tests whether a like belongs to a given session user by comparing their ldap values; a null like
 * makes the Kotlin check throw.
 */
package app.feedback.ui;

import com.talrarix.myhome.data.model.user.SessionUser;
import com.talrarix.myhome.data.model.user.User;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SessionUserLikePredicate extends Lambda implements Function1 {
    public final SessionUser user;

    @Override
    public Object invoke(Object likeObj) {
        return this.invoke((User)likeObj);
    }

    public final boolean invoke(User like) {
        if (like == null) {
            Intrinsics.checkNotNullParameter(null, "like");
        }

        // Two null ldap values count as equal, because the comparison is null-aware.
        return Intrinsics.areEqual(like.getLdap(), user.getLdap());
    }

    public SessionUserLikePredicate(SessionUser sessionUser) {
        super(1);
        user = sessionUser;
    }
}
