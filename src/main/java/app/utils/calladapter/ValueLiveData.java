package app.utils.calladapter;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ValueLiveData<T> extends LiveData<T> {

    public ValueLiveData(Object value, DefaultConstructorMarker marker) {
        postValue((T) value);
    }

    /**
     * The value is passed on to postValue as T with an unchecked cast.
     */
    public static <T> LiveData<T> valueOf(T value) {
        return new ValueLiveData<>(value, null);
    }
}
