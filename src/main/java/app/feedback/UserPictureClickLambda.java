/*
 * Forwards a clicked user and the picture view that was tapped to the product header's
 * userClickCallback, after checking both for null.
 */
package app.feedback;

import kotlin.jvm.internal.Intrinsics;
import com.talrarix.myhome.data.model.user.User;
import com.talrarix.myhome.ui.globals.UserAndBrandPictureView;
import com.talrarix.myhome.ui.product.ProductHeaderView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class UserPictureClickLambda extends Lambda<Unit> implements Function2<User, UserAndBrandPictureView, Unit>  {
    public final ProductHeaderView header;

    public UserPictureClickLambda(ProductHeaderView _header) {
        super(2);
        this.header = _header;
    }

    /**
     * The user is checked first, so when both are null the exception names the user; a null
     * picture throws only when a user is present.
     */
    @Override
    public Unit invoke(User obj, UserAndBrandPictureView picture) {
        User user = (User) obj;
        UserAndBrandPictureView picture2 = (UserAndBrandPictureView) picture;
        if (user == null) {
            Intrinsics.checkNotNullParameter(null, "user");
            throw null;
        } else if (picture2 != null) {
            this.header.userClickCallback.invoke(user, picture2);
            return Unit.INSTANCE;
        } else {
            Intrinsics.checkNotNullParameter(null, "picture");
            throw null;
        }
    }
}
