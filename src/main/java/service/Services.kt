package service

/**
 * The module service: a single instance from the DI, resolved by MyHomeApplication at start and
 * handed to [Services].
 */
class Service

/**
 * Holds the module service for the process once the application has started.
 */
object Services {

    lateinit var service: Service
        private set

    @JvmStatic
    fun init(service: Service) {
        this.service = service
    }
}
