/*
 * Kotlin no-argument function that, on each invoke, asks the Koin container reached through the
 * owner for a SearchFilters object, passing along the parameter supplier given at construction.
 * DiscountBottomSheet wraps it in a lazy, so its lookup runs on first use.
 */
package app.brand.detail;

import android.content.ComponentCallbacks;

import app.data.zalnebex.SearchFilters;
import org.koin.android.ext.android.ComponentCallbackExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves the {@link SearchFilters} instance from the owner's dependency container.
 */
public final class DiscountServiceProvider extends Lambda<SearchFilters> implements Function0<SearchFilters> {
    /**
     * Any ComponentCallbacks, such as a fragment, from which getKoin reaches the container.
     */
    public final ComponentCallbacks owner;
    public final Function0 parameters;

    public DiscountServiceProvider(ComponentCallbacks owner, String qualifier, r.a.a.h.a scope, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.parameters = parameters;
    }

    @Override
    public final SearchFilters invoke() {
        return (SearchFilters) ComponentCallbackExtKt.getKoin(this.owner).a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(SearchFilters.class), null, this.parameters));
    }
}
