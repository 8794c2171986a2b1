package app.livedata;

import java.util.concurrent.atomic.AtomicBoolean;

import l0.p.m;
import l0.p.s;
import l0.p.t;

import r0.q.c.i;

/**
 * This class is useful when an event happens and need to be stored and wait for an observer to take action.
 * This type of Live data should be used when there is a restriction on the number of observers registered to 1.
 */
public final class SingleLiveEvent<T> extends s<T> {

    /**
     * Set by k and cleared by the first wrapper that sees it, so each value is delivered at most
     * once.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void f(m owner, final t<? super T> observer) {
        if (owner == null) {
            i.e("owner");
            throw null;
        }
        if (observer == null) {
            i.e("observer");
            throw null;
        }

        if (e()) {
            y0.a.a.d_4.i("Multiple observers registered but only one will be notified of changes.", new Object[0]);
        }

        // Observe the internal MutableLiveData
        super.f(owner, new t<T>() {
            @Override
            public final void a(T value) {
                // Only one wrapper can win the compareAndSet, so any extra observer receives
                // nothing for that value.
                if (pending.compareAndSet(true, false)) {
                    observer.a(value);
                }
            }
        });
    }

    @Override
    public void k(T t) {
        // The flag must be set before super.k so it is already true when the wrapper runs.
        pending.set(true);
        super.k(t);
    }
}
