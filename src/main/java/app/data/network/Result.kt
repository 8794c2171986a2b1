package app.data.network

/**
 * Outcome of a suspend repository call: the data, or the error that stopped it.
 */
sealed class Result<out T> {

    class Success<out T>(@JvmField val data: T) : Result<T>() {
        val value: T get() = data
    }

    class Error(@JvmField val message: String? = null, @JvmField val error: Throwable? = null) : Result<Nothing>() {
        val throwable: Throwable? get() = error
        val exception: Throwable? get() = error
    }

    fun toResource(): Resource<T> = when (this) {
        is Success -> Resource.ResourceSuccess(data)
        is Error -> Resource.ResourceError(message, error)
    }
}
