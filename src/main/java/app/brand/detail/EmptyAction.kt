package app.brand.detail

/**
 * Shared no-op used as the default dismissal callback.
 */
internal object EmptyAction : () -> Unit {

    override fun invoke() {
        // Do nothing by default
    }
}
