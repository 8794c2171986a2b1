/*
 * Handles one network response for a NetworkBoundResource. It first detaches the call's LiveData
 * from the resource's result. A success is then handed to the disk executor through
 * SuccessDispatcher, while an error is published directly as an error Resource. Errors caused by a
 * Moshi JsonDataException are also reported to Crashlytics before that Resource is set.
 */
package app.data.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.Constants;
import app.data.network.ApiError;
import app.data.network.ApiResponse;
import app.data.network.ApiSuccess;
import app.data.network.Resource;

import timber.log.Timber;

public final class ResponseObserver<T> implements Observer {
    public final NetworkBoundResource boundResource;
    public final LiveData liveData;

    @Override
    public void onChanged(Object o) {
        ApiResponse response = (ApiResponse) o;
        // Removing the source before anything else means later emissions from the same call
        // LiveData are no longer delivered to the result, so each response is processed once.
        boundResource.result.removeSource(liveData);
        Timber.d(response.toString());
        if (response instanceof ApiSuccess) {
            boundResource.appExecutors.diskIo.execute(new SuccessDispatcher(this, response));
        } else if (response instanceof ApiError) {
            Timber.e(response.toString());
            ApiError error = (ApiError) response;
            Throwable throwable = error.throwable;
            if (throwable instanceof com.squareup.moshi.JsonDataException) {
                int defaultValue = Constants.DEFAULT;
                FirebaseCrashlytics.getInstance().recordException(throwable);
            }
            // The error Resource carries no data, only the throwable from the failed call, so
            // observers cannot read stale content from it.
            boundResource.setValue(new Resource.ResourceError<>(null, error.throwable, 1));
        }
    }

    public ResponseObserver(NetworkBoundResource boundResource, LiveData liveData) {
        this.boundResource = boundResource;
        this.liveData = liveData;
    }
}
