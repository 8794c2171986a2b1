/*
 * Lazily supplies the SearchFilters that LogoutAwareActivity.onCreate checks, by asking the Koin
 * container reached from the given component.
 */
package app.ui.base;

import kotlin.jvm.internal.Reflection;
import android.content.ComponentCallbacks;

import app.data.zalnebex.SearchFilters;
import org.koin.android.ext.android.ComponentCallbackExtKt;

import r.a.a.a.g;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogoutAwareSessionProvider extends Lambda<SearchFilters> implements Function0<SearchFilters> {
    public final ComponentCallbacks $this_inject;
    public final Function0 $parameters;

    @Override
    public final SearchFilters invoke() {
        // Each call does a new lookup with an empty string and a null qualifier, so the LazyKt
        // wrapper is what makes it run once.
        return (SearchFilters) ComponentCallbackExtKt.getKoin($this_inject).a.b(new g("", Reflection.getOrCreateKotlinClass(SearchFilters.class), null, $parameters));
    }

    /**
     * The string and qualifier arguments are accepted but not stored.
     */
    public LogoutAwareSessionProvider(ComponentCallbacks componentCallbacks, String str, r.a.a.h.a qualifier, Function0 parameters) {
        super(0);
        $this_inject = componentCallbacks;
        $parameters = parameters;
    }
}
