package app.utils;

import androidx.lifecycle.LiveData;

import app.data.network.ApiResponse;
import app.utils.calladapter.ResponseCallAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Retrofit call-adapter factory for service methods declared as LiveData<ApiResponse<X>>. It hands
 * them a ResponseCallAdapter built with X as the body type. Returning null for any other return
 * type lets Retrofit try its remaining factories.
 */
public final class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        final Class<?> rawObservableType = getRawType(type);

        if (!Intrinsics.areEqual(rawObservableType, LiveData.class)) {
            return null;
        }

        // For LiveData<ApiResponse<User>>, responseType is ApiResponse<User> and bodyType below
        // becomes User.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) type);
        Type bodyType;

        if (!Intrinsics.areEqual(getRawType(responseType), ApiResponse.class)) {
            // Any other wrapper inside LiveData is rejected outright rather than skipped. A raw
            // ApiResponse with no type argument fails at the next check.
            throw new IllegalArgumentException("type must be a resource");
        }

        if (responseType instanceof ParameterizedType) {
            bodyType = getParameterUpperBound(0, (ParameterizedType) responseType);
        } else {
            throw new IllegalArgumentException("resource must be parameterized");
        }

        Intrinsics.checkNotNullExpressionValue(bodyType, "bodyType");
        return new ResponseCallAdapter<>(bodyType);
    }
}
