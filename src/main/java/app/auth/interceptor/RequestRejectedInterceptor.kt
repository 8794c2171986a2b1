/*
 * Reads each response body into a string and returns a rebuilt response that carries the same
 * text. Meanwhile, a coroutine on its own single thread checks whether the body is an HTML page
 * mentioning "Request Rejected". If it is, the coroutine logs and reports it. The one string feeds
 * both the background check and the new body, so it is read exactly once.
 */
package app.auth.interceptor

import app.data.repository.AppUtils
import app.error.HttpBodyException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import timber.log.Timber

class RequestRejectedInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val responseBody = response.body
        val responseBodyString: String? = responseBody?.string()

        // Each intercepted response gets a fresh thread, which is closed in invokeOnCompletion
        // once the check ends.
        val dispatcher = newSingleThreadContext("RequestRejectedInterceptorThread")
        GlobalScope.launch(dispatcher) {
            // A null body, or a body that does not begin with "<html>", is passed on without being
            // reported.
            if (responseBodyString != null && responseBodyString.startsWith("<html>") && responseBodyString.contains("Request Rejected")) {
                val bodyException = HttpBodyException(request.url.toString(), responseBodyString)
                Timber.e(bodyException)
                AppUtils.reportError(bodyException)
            }
        }.invokeOnCompletion { dispatcher.close() }

        val contentType: MediaType? = responseBody?.contentType()

        // The body was consumed above, so the response is rebuilt with its text
        val contentResponse = ResponseBody.create(contentType, responseBodyString ?: "")

        return Response
            .Builder()
            .request(request)
            .protocol(response.protocol)
            .headers(response.headers)
            .body(contentResponse)
            .code(response.code)
            .message(response.message)
            .build()
    }

}
