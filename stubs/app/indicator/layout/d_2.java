// Stand-in for a lambda of the loading-button library (not served), under its short name: tells the
// button's state that the morph back to the initial shape starts.
package indicator.layout;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class d_2 implements Function0<Unit> {
    private final CircularProgressButton.State state;

    public d_2(CircularProgressButton.State state) {
        this.state = state;
    }

    @Override
    public Unit invoke() {
        state.revertStart();
        return Unit.INSTANCE;
    }
}
