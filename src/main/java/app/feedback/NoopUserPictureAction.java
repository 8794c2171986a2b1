package app.feedback;

import com.talrarix.myhome.data.model.user.User;
import com.talrarix.myhome.ui.globals.UserAndBrandPictureView;

/**
 * Default callback taking a {@link User} and a {@link UserAndBrandPictureView} that does nothing.
 */
public final class NoopUserPictureAction extends r0.q.c.j
        implements r0.q.b.p<User, UserAndBrandPictureView, r0.m> {
    /**
     * Shared stateless default for user clicks; neither the user nor the picture view is touched.
     */
    public static final NoopUserPictureAction INSTANCE = new NoopUserPictureAction();

    public NoopUserPictureAction() {
        super(2);
    }

    @Override
    public r0.m invoke(User user, UserAndBrandPictureView view) {
        return r0.m.a;
    }
}
