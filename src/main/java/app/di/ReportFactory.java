/*
 * Builds a new StateViewModel with no dependencies, so one shared INSTANCE serves the
 * StateViewModel entry and holds no module.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import app.main.ui.StateViewModel;

public final class ReportFactory extends kotlin.jvm.internal.Lambda<StateViewModel> implements kotlin.jvm.functions.Function1<r.a.a.e.a, StateViewModel> {
    public static final ReportFactory INSTANCE = new ReportFactory();

    public ReportFactory() {
        super(1);
    }

    @Override
    public StateViewModel invoke(r.a.a.e.a obj) {
        // Null is still rejected with NullPointerException.
        if (((r.a.a.e.a) obj) != null) {
            return new StateViewModel();
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
