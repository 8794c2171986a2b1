package app.feedback;

import com.talrarix.myhome.data.model.user.User;
import com.talrarix.myhome.ui.globals.UserAndBrandPictureView;

/**
 * Default callback taking a {@link User} and a {@link UserAndBrandPictureView} that does nothing.
 */
public final class NoopUserPictureAction extends kotlin.jvm.internal.Lambda<kotlin.Unit>
        implements kotlin.jvm.functions.Function2<User, UserAndBrandPictureView, kotlin.Unit> {
    /**
     * Shared stateless default for user clicks; neither the user nor the picture view is touched.
     */
    public static final NoopUserPictureAction INSTANCE = new NoopUserPictureAction();

    public NoopUserPictureAction() {
        super(2);
    }

    @Override
    public kotlin.Unit invoke(User user, UserAndBrandPictureView view) {
        return kotlin.Unit.INSTANCE;
    }
}
