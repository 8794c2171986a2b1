package app.utils;

import androidx.lifecycle.LiveData;

import app.data.network.ApiResponse;
import app.utils.calladapter.ResponseCallAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import r0.q.c.i;

import x0.e;
import x0.f0;
import x0.j0;

/**
 * Only LiveData return types are handled; returning null leaves every other type to other
 * factories.
 */
public final class LiveDataCallAdapterFactory extends e.a {

    @Override
    public e<?, ?> a(Type type, Annotation[] annotations, f0 retrofit) {
        final Class<?> rawObservableType = j0.f(type);

        if (!i.a(rawObservableType, LiveData.class)) {
            return null;
        }

        // The return type must be parameterized LiveData, since the cast needs a type argument.
        final Type responseType = j0.e(0, (ParameterizedType) type);
        Type bodyType;

        if (!i.a(j0.f(responseType), ApiResponse.class)) {
            throw new IllegalArgumentException("type must be a resource");
        }

        // ApiResponse must carry its body type, e.g. LiveData<ApiResponse<User>> yields User.
        if (responseType instanceof ParameterizedType) {
            bodyType = j0.e(0, (ParameterizedType) responseType);
        } else {
            throw new IllegalArgumentException("resource must be parameterized");
        }

        i.b(bodyType, "bodyType");
        return new ResponseCallAdapter<>(bodyType);
    }
}
