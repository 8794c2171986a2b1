/*
 * Predicate that tells whether a given user equals the one captured at construction, comparing
 * them with equals through the null-safe Intrinsics.areEqual.
 */
package app.feedback;

import kotlin.jvm.internal.Intrinsics;
import com.talrarix.myhome.data.model.user.User;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserEqualsPredicate extends Lambda<Boolean> implements Function1<User, Boolean>  {
    public final User user;

    public UserEqualsPredicate(User _user) {
        super(1);
        this.user = _user;
    }

    /**
     * A null argument throws instead of returning false.
     */
    @Override
    public Boolean invoke(User obj) {
        User user2 = (User) obj;
        if (user2 != null) {
            return Intrinsics.areEqual(user2, this.user);
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
