/*
 * Shared do-nothing callback taking a user and a view; it returns Unit without acting, but still
 * rejects a null user or view through Kotlin's parameter check, naming the parameter by position.
 */
package app.feedback.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.talrarix.myhome.data.model.user.User;

public final class NoOpUserViewAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<User, View, kotlin.Unit> {
    public static final NoOpUserViewAction INSTANCE = new NoOpUserViewAction();

    public NoOpUserViewAction() {
        super(2);
    }

    @Override
    public kotlin.Unit invoke(User user, View view) {
        if (user == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
            throw null;
        }
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 1>");
            throw null;
        }
        return kotlin.Unit.INSTANCE;
    }
}
