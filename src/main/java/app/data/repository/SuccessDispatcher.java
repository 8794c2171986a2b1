/*
 * Runs on the disk executor for a single ApiSuccess. It passes the payload to the resource's
 * saveCallResult, then posts a task that wraps the same payload in a ResourceSuccess.
 */
package app.data.repository;

import app.data.network.ApiResponse;
import app.data.network.ApiSuccess;
import app.data.network.Resource;

/**
 * Saves a successful response, then publishes it on the main thread.
 */
public final class SuccessDispatcher implements Runnable {
    public final ResponseObserver observer;
    public final ApiResponse response;

    @Override
    public final void run() {
        NetworkBoundResource boundResource = observer.boundResource;
        ApiSuccess success = (ApiSuccess) response;
        boundResource.saveCallResult(success.data);
        // Publishing is queued on the main executor only after saveCallResult has returned, so
        // observers never receive the success before saving has finished.
        observer.boundResource.appExecutors.mainThread.execute(() -> {
            NetworkBoundResource owner = observer.boundResource;
            ApiSuccess result = (ApiSuccess) response;
            owner.setValue(new Resource.ResourceSuccess<>(result.data));
        });
    }

    public SuccessDispatcher(ResponseObserver observer, ApiResponse response) {
        this.observer = observer;
        this.response = response;
    }
}
