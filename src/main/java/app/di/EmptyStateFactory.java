/*
 * Returns a fresh CountryViewModel on each call. It has no dependencies, so it keeps no scope and
 * is used through a shared INSTANCE.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import app.ui.address.CountryViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyStateFactory extends Lambda<CountryViewModel> implements Function1<r.a.a.e.a, CountryViewModel> {
    public static final EmptyStateFactory INSTANCE = new EmptyStateFactory();

    public EmptyStateFactory() {
        super(1);
    }

    @Override
    public CountryViewModel invoke(r.a.a.e.a parametersHolder) {
        // Null arguments throw NullPointerException instead of returning.
        if (parametersHolder == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        return new CountryViewModel();
    }
}
