package app.livedata;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * This class is useful when an event happens and need to be stored and wait for an observer to take action.
 * This type of Live data should be used when there is a restriction on the number of observers registered to 1.
 */
public final class SingleLiveEvent<T> extends MutableLiveData<T> {

    /**
     * Set by setValue and cleared by the first wrapper that sees it, so each value is delivered at most
     * once.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        if (owner == null) {
            Intrinsics.checkNotNullParameter(null, "owner");
            throw null;
        }
        if (observer == null) {
            Intrinsics.checkNotNullParameter(null, "observer");
            throw null;
        }

        if (hasActiveObservers()) {
            Timber.w("Multiple observers registered but only one will be notified of changes.", new Object[0]);
        }

        // Observe the internal MutableLiveData
        super.observe(owner, new Observer<T>() {
            @Override
            public final void onChanged(T value) {
                // Only one wrapper can win the compareAndSet, so any extra observer receives
                // nothing for that value.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(value);
                }
            }
        });
    }

    @Override
    public void setValue(T t) {
        // The flag must be set before super.setValue so it is already true when the wrapper runs.
        pending.set(true);
        super.setValue(t);
    }
}
