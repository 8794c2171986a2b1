/*
 * Moves the login activity's MotionLayout to the form state, bringing the login form back. It is a
 * no-argument function object returning Unit, so it can be stored and invoked later like the other
 * login actions.
 */
package app.login;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.login.LoginActivityV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Shows the login form again
public final class ShowLoginFormAction extends Lambda<Unit> implements Function0<Unit> {
    public final LoginActivityV2 outer;

    public ShowLoginFormAction(final LoginActivityV2 outer) {
        super(0);
        this.outer = outer;
    }

    @Override
    public Unit invoke() {
        ((MotionLayout)outer.findViewById(R.id.ml_login)).transitionToState(R.id.login_form);
        return Unit.INSTANCE;
    }
}
