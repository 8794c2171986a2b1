/*
 * Performs the same LoginStatus lookup as BaseActivityConnectionProvider, but reaches the
 * container through StoreRepository.utils and is typed to j and r0.q.b.a.
 */
package app.ui.base;

import kotlin.jvm.internal.Reflection;
import android.content.ComponentCallbacks;

import app.data.repository.StoreRepository;
import app.session.LoginStatus;

import r.a.a.a.g;

import r0.q.c.j;

public final class BaseActivityConnectionProviderAlt extends j implements r0.q.b.a<LoginStatus> {
    public final ComponentCallbacks $this_inject;
    public final r0.q.b.a $parameters;

    @Override
    public final LoginStatus invoke() {
        // Only the component and the parameters from the constructor reach this lookup.
        return (LoginStatus) StoreRepository.utils.getKoin($this_inject).a.b(new g("", Reflection.getOrCreateKotlinClass(LoginStatus.class), null, $parameters));
    }

    /**
     * The string and qualifier arguments are not kept.
     */
    public BaseActivityConnectionProviderAlt(ComponentCallbacks componentCallbacks, String str, r.a.a.h.a qualifier, r0.q.b.a parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$parameters = parameters;
    }
}
