/*
 * Lazily supplies the AnalyticsTracker behind BaseActivity.getUserSession by asking the Koin
 * container reached from the given component.
 */
package app.ui.base;

import kotlin.jvm.internal.Reflection;
import android.content.ComponentCallbacks;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import app.session.AnalyticsTracker;

import r.a.a.a.g;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BaseActivitySessionProvider extends Lambda<AnalyticsTracker> implements Function0<AnalyticsTracker> {
    public final ComponentCallbacks $this_inject;
    public final Function0 $parameters;

    @Override
    public final AnalyticsTracker invoke() {
        // Each call does a new lookup with an empty string and a null qualifier, so the LazyKt
        // wrapper is what makes it run once.
        return (AnalyticsTracker) ComponentCallbackExtKt.getKoin($this_inject).a.b(new g("", Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, $parameters));
    }

    /**
     * The string and qualifier arguments are accepted but not stored.
     */
    public BaseActivitySessionProvider(ComponentCallbacks componentCallbacks, String str, r.a.a.h.a qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$parameters = parameters;
    }
}
