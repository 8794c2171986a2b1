package app.data.network

/**
 * What a LiveData Retrofit call delivers: the body, or the error that stopped it.
 */
sealed class ApiResponse<out T>

class ApiSuccess<out T>(@JvmField val data: T) : ApiResponse<T>()

class ApiError<out T>(@JvmField val throwable: Throwable) : ApiResponse<T>()
