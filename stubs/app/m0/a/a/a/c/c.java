// Stand-in for a lambda of the loading-button library (not served), under its short name: tells the
// button's state that the morph back to the initial shape ends.
package m0.a.a.a.c;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class c implements Function0<Unit> {
    private final CircularProgressButton.State state;

    public c(CircularProgressButton.State state) {
        this.state = state;
    }

    @Override
    public Unit invoke() {
        state.revertEnd();
        return Unit.INSTANCE;
    }
}
