package app.utils.calladapter;

import androidx.lifecycle.LiveData;

import r0.q.c.f;

public final class NullLiveData<T> extends LiveData<T> {

    public NullLiveData(f marker) {
        i(null);
    }

    /**
     * Each call returns a new instance whose constructor passes null to i.
     */
    public static <T> LiveData<T> nullValue() {
        return new NullLiveData<>(null);
    }
}
