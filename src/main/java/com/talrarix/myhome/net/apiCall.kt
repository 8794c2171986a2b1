/*
 * Runs a Retrofit call on the given dispatcher and folds every outcome into a Result: a successful
 * response with a body becomes Success, and anything else is thrown inside the try so the single
 * catch turns it into Error.
 */
package com.talrarix.myhome.net

import com.talrarix.myhome.BuildConfig
import app.data.network.Result
import app.error.ConflictException
import app.error.NetException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.JsonDataException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response
import timber.log.Timber

suspend fun <T : Any> apiCall(dispatcher: CoroutineDispatcher, block: suspend () -> Response<T>): Result<T> =
    withContext(dispatcher) {
        try {
            val result = block.invoke()
            if (result.isSuccessful) {
                // A 2xx response with no body, such as 204, is treated as ConflictException and so
                // ends up as Error.
                val body = result.body() ?: throw ConflictException()
                Result.Success(body)
            } else {
                Timber.d("NET EXCEPTION")
                // Carries the status code and error body text for callers such as login to
                // inspect.
                throw NetException(result.code(), result.errorBody()?.string())
            }
        } catch (ex: Throwable) {
            Timber.e(ex.toString())
            // Only JsonDataException is recorded to Crashlytics, and only when the build flag allows.
            when (ex) {
                is JsonDataException -> if (BuildConfig.ENABLE_CRASHLYTICS) FirebaseCrashlytics.getInstance().recordException(ex)
                // HTTP errors are not reported to Crashlytics
                is NetException -> Unit
            }
            Result.Error(null, error = ex)
        }
    }
