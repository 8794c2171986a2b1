package app.utils.calladapter;

import androidx.lifecycle.LiveData;

import app.error.ConflictException;
import app.error.NetException;
import app.data.network.ApiError;
import app.data.network.ApiSuccess;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * LiveData that runs one Retrofit call when it first gets an active observer and posts the outcome
 * as ApiSuccess or ApiError. ResponseCallAdapter wraps each Call in a new instance. The callback
 * below turns the HTTP response or the failure into one posted value. postValue is used because it
 * may be called from any thread.
 */
public final class CallLiveData extends LiveData {

    public final Call call;
    /**
     * Never reset. Observing the same instance again therefore replays the last posted value
     * instead of starting a new request.
     */
    public AtomicBoolean started = new AtomicBoolean(false);

    public CallLiveData(Call call) {
        this.call = call;
    }

    @Override
    public void onActive() {
        // compareAndSet ensures repeated onActive calls never enqueue the call twice, and a finished call
        // is not rerun.
        if (started.compareAndSet(false, true)) {
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    if (call == null) {
                        Intrinsics.checkNotNullParameter(null, "call");
                        throw null;
                    }
                    if (response == null) {
                        Intrinsics.checkNotNullParameter(null, "response");
                        throw null;
                    }

                    try {
                        // A readable error body takes precedence over every other branch. For
                        // example, a 404 with body text posts ApiError(NetException(404, that
                        // text)) and returns.
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            String string = errorBody.string();
                            if (string != null) {
                                CallLiveData.this.postValue(new ApiError(new NetException(response.code(), string)));
                                return;
                            }
                        }

                        // A success with a body posts ApiSuccess. A success with a null body, such
                        // as a 204, posts ApiError wrapping ConflictException. A failed response
                        // without an error body posts NetException with the status code, a null
                        // message and the trailing argument as written.
                        CallLiveData.this.postValue(response.isSuccessful()
                                ? response.body() == null
                                ? new ApiError(new ConflictException())
                                : new ApiSuccess(response.body())
                                : new ApiError(new NetException(response.code(), null, 2)));
                    } catch (Throwable throwable) {
                        // When reading the error body throws, nothing is posted, so observers
                        // receive no value for this call.
                        throw sneakyThrow(throwable);
                    }
                }

                @Override
                public void onFailure(Call call, Throwable throwable) {
                    if (call == null) {
                        Intrinsics.checkNotNullParameter(null, "call");
                        throw null;
                    }
                    if (throwable == null) {
                        Intrinsics.checkNotNullParameter(null, "throwable");
                        throw null;
                    }
                    // Failures Retrofit reports here, including transport errors, are posted as
                    // ApiError holding the throwable unchanged.
                    CallLiveData.this.postValue(new ApiError(throwable));
                }

                // Rethrows checked exceptions (e.g. from reading the error body) without wrapping them
                @SuppressWarnings("unchecked")
                private <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
                    throw (E) throwable;
                }
            });
        }
    }

    public static final int DEFAULT_CODE = 0;
}
