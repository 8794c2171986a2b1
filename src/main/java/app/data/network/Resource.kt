package app.data.network

/**
 * State of a load published to the UI: loading, a success with its data, or an error with its
 * cause.
 */
sealed class Resource<out T> {

    class LoadingState<out T> : Resource<T>()

    class ResourceSuccess<out T>(@JvmField val data: T) : Resource<T>()

    class ResourceError<out T>(@JvmField val message: String? = null, @JvmField val throwable: Throwable? = null) : Resource<T>() {
        @JvmField val error: Throwable? = throwable

        // The Java callers pass the Kotlin default mask: bit 0 drops the message.
        constructor(message: String?, throwable: Throwable?, mask: Int) : this(if (mask and 1 != 0) null else message, throwable)

        fun getError(): Throwable? = error
    }
}
