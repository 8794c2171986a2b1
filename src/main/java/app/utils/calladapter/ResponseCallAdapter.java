package app.utils.calladapter;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.CallAdapter;

/**
 * Retrofit adapter that reports the body type for response conversion and wraps each call in a
 * CallLiveData. That wrapper enqueues the call only once it is observed.
 */
public final class ResponseCallAdapter<R> implements CallAdapter<R, Object> {

    public final Type type;

    public ResponseCallAdapter(Type type) {
        this.type = type;
    }

    @Override
    public Type responseType() {
        // Retrofit converts the response body to this type, which the factory extracted from
        // ApiResponse.
        return type;
    }

    @Override
    public Object adapt(Call<R> call) {
        if (call == null) {
            Intrinsics.checkNotNullParameter(null, "call");
            throw null;
        }
        return new CallLiveData(call);
    }
}
