/*
 * Two-argument callback taking a User and a UserAndBrandPictureView. It only checks that both are
 * non-null and then returns Unit. Kinds 0 and 1 behave identically, and FIRST and SECOND are
 * shared instances of them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.talrarix.myhome.data.model.user.User;
import com.talrarix.myhome.ui.globals.UserAndBrandPictureView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class UserPictureBinder extends Lambda<Unit> implements Function2<User, UserAndBrandPictureView, Unit> {
    public static final UserPictureBinder FIRST = new UserPictureBinder(0);
    public static final UserPictureBinder SECOND = new UserPictureBinder(1);
    // Selects which action invoke() runs.
    public final int kind;

    @Override
    public final Unit invoke(User obj, UserAndBrandPictureView obj2) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                // Any kind other than 0 or 1 throws a NullPointerException.
                throw null;
            }
            User user = (User) obj;
            UserAndBrandPictureView userAndBrandPictureView = (UserAndBrandPictureView) obj2;
            // A null user fails the Kotlin null-parameter check for the first argument. That check
            // throws by itself, so the throw after it is not reached.
            if (user == null) {
                Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
                throw null;
            } else if (userAndBrandPictureView != null) {
                return Unit.INSTANCE;
            } else {
                Intrinsics.checkNotNullParameter(null, "<anonymous parameter 1>");
                throw null;
            }
        }
        User user2 = (User) obj;
        UserAndBrandPictureView userAndBrandPictureView2 = (UserAndBrandPictureView) obj2;
        // Kind 0 runs the same checks in the same order, user first and then view, so a call with
        // both null reports the first parameter.
        if (user2 == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
            throw null;
        } else if (userAndBrandPictureView2 != null) {
            return Unit.INSTANCE;
        } else {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 1>");
            throw null;
        }
    }

    public UserPictureBinder(int i) {
        super(2);
        this.kind = i;
    }
}
