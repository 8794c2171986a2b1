package app.utils.calladapter;

import androidx.lifecycle.LiveData;

import r0.q.c.f;

public final class ValueLiveData<T> extends LiveData<T> {

    public ValueLiveData(Object value, f marker) {
        i((T) value);
    }

    /**
     * The value is passed on to i as T with an unchecked cast.
     */
    public static <T> LiveData<T> valueOf(T value) {
        return new ValueLiveData<>(value, null);
    }
}
