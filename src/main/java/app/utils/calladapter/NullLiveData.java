package app.utils.calladapter;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NullLiveData<T> extends LiveData<T> {

    public NullLiveData(DefaultConstructorMarker marker) {
        postValue(null);
    }

    /**
     * Each call returns a new instance whose constructor passes null to postValue.
     */
    public static <T> LiveData<T> nullValue() {
        return new NullLiveData<>(null);
    }
}
