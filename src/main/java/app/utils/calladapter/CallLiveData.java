package app.utils.calladapter;

import androidx.lifecycle.LiveData;

import app.error.ConflictException;
import app.error.NetException;
import app.data.network.ApiError;
import app.data.network.ApiSuccess;

import java.util.concurrent.atomic.AtomicBoolean;

import r0.q.c.i;

import u0.k0_2;

import x0.e0;
import x0.f;

/**
 * Runs the wrapped call at most once and exposes its outcome as ApiSuccess or ApiError.
 */
public final class CallLiveData extends LiveData {

    public final x0.d_2 call;
    public AtomicBoolean started = new AtomicBoolean(false);

    public CallLiveData(x0.d_2 call) {
        this.call = call;
    }

    @Override
    public void g() {
        // compareAndSet ensures repeated g calls never enqueue the call twice, and a finished call
        // is not rerun.
        if (started.compareAndSet(false, true)) {
            call.t(new f() {
                @Override
                public void a(x0.d_2 call, e0 response) {
                    if (call == null) {
                        i.e("call");
                        throw null;
                    }
                    if (response == null) {
                        i.e("response");
                        throw null;
                    }

                    // A readable error body takes precedence over the status code and carries its
                    // text into NetException.
                    try {
                        k0_2 errorBody = response.c;
                        if (errorBody != null) {
                            String string = errorBody.j();
                            if (string != null) {
                                CallLiveData.this.i(new ApiError(new NetException(response.a.c, string)));
                                return;
                            }
                        }

                        // A success with a null body becomes ConflictException; any other failure
                        // gets NetException without text.
                        CallLiveData.this.i(response.a()
                                ? response.b == null
                                ? new ApiError(new ConflictException())
                                : new ApiSuccess(response.b)
                                : new ApiError(new NetException(response.a.c, null, 2)));
                    } catch (Throwable throwable) {
                        throw sneakyThrow(throwable);
                    }
                }

                @Override
                public void b(x0.d_2 call, Throwable throwable) {
                    if (call == null) {
                        i.e("call");
                        throw null;
                    }
                    if (throwable == null) {
                        i.e("throwable");
                        throw null;
                    }
                    // Transport failures pass the throwable through unchanged inside ApiError.
                    CallLiveData.this.i(new ApiError(throwable));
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
