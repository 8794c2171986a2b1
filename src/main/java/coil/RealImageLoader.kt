/*
 * Wires an image loader around a component registry and a main-thread scope. The init block
 * extends the passed registry with type-keyed entries through builder.b and builder.a, then
 * subscribes to memory callbacks. b() launches each request on the scope and returns a handle.
 * shutdown() cancels that scope and releases the callbacks and the network observer.
 */
package coil

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Looper
import java.io.File
import java.util.UUID
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RealImageLoader(
    val context: Context,
    val defaults: n0.c,
    val cache: n0.k.a,
    val callbacks: n0.r.a,
    val memoryTrimmer: n0.r.j,
    callFactory: u0.i.a,
    componentRegistry: n0.b,
) : n0.d, ComponentCallbacks2 {
    /**
     * SupervisorJob keeps one failed request from cancelling the others. Main.immediate skips
     * re-dispatch when the caller is already on the main thread.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Keyed by CoroutineExceptionHandler's key, so it acts as the handler for every job launched
     * with it. Uncaught failures stop here instead of reaching the default crash handler.
     */
    val exceptionHandler: CoroutineExceptionHandler = LoggingExceptionHandler(CoroutineExceptionHandler)
    val lifecycleObserver = n0.r.b(this, callbacks)
    val referenceCounter = n0.r.m()
    val keyer = n0.m.f(cache)
    val networkObserver = n0.s.c(context)

    var isShutdown = false
    val componentRegistry: n0.b

    init {
        val builder = n0.b.a(componentRegistry)
        builder.b(String::class.java, n0.q.f())
        builder.b(Uri::class.java, n0.q.a())
        builder.b(Uri::class.java, n0.q.e(context))
        builder.b(Int::class.javaObjectType, n0.q.d(context))
        builder.a(Uri::class.java, n0.o.j(callFactory))
        builder.a(u0.w::class.java, n0.o.k(callFactory))
        builder.a(File::class.java, n0.o.h())
        builder.a(Uri::class.java, n0.o.a(context))
        builder.a(Uri::class.java, n0.o.c(context))
        builder.a(Uri::class.java, n0.o.l(context, keyer))
        builder.a(Drawable::class.java, n0.o.d(context, keyer))
        builder.a(Bitmap::class.java, n0.o.b(context))
        builder.d.add(n0.m.a(context))
        this.componentRegistry = builder.c()
        // Registration happens after the registry is built. From then until shutdown, onTrimMemory
        // calls reach this loader.
        context.registerComponentCallbacks(this)
    }

    override fun a(): n0.c {
        return defaults
    }

    override fun b(request: n0.t.c): n0.t.i {
        // The job may begin executing before b returns when called on the main thread, because of
        // Main.immediate.
        val job = scope.launch(exceptionHandler) {
            execute(request, request.b)
        }
        val target = request.c
        return when (target) {
            // Register the current request if the target is a view.
            is n0.v.c -> {
                val requestInfo = n0.y.e.d(target.a())
                val previousRequestId = requestInfo.b
                val requestId = when {
                    // The previous id is reused only when one exists, the call is on the main
                    // thread and requestInfo.d is true. For example, a call from a background
                    // thread always gets a fresh UUID.
                    previousRequestId == null || Looper.myLooper() != Looper.getMainLooper() || !requestInfo.d -> UUID.randomUUID()
                    else -> previousRequestId
                }
                requestInfo.b = requestId
                // The per-view info keeps the newest job together with its id.
                requestInfo.c = job

                n0.t.j(requestId, target)
            }
            else -> n0.t.a(job)
        }
    }

    /**
     * Runs the block built by n0.i on the main dispatcher; the cast to a suspend lambda is
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun execute(request: n0.t.c, data: Any?) = withContext(
        Dispatchers.Main.immediate,
        n0.i(this, request, data, null) as suspend CoroutineScope.() -> Any?
    )

    class RequestDelegate(
        val scope: CoroutineScope,
        val target: n0.u.f?,
        val targetDelegate: n0.r.n,
        val request: n0.t.g
    ) {
        var listener: n0.u.e? = null
    }

    // Swallows exceptions thrown by the load jobs.
    class LoggingExceptionHandler(
        key: CoroutineContext.Key<*>
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {}
    }

    override fun onConfigurationChanged(newConfiguration: Configuration) {}

    @Suppress("OVERRIDE_BY_INLINE")
    override inline fun onLowMemory() = onTrimMemory(level = ComponentCallbacks2.TRIM_MEMORY_COMPLETE)

    override fun onTrimMemory(level: Int) {
        // Trims memoryTrimmer before the cache.
        memoryTrimmer.a(level)
        cache.a(level)
    }
    @Synchronized
    override fun shutdown() {
        // @Synchronized makes this check-and-set atomic, so a second or concurrent call returns
        // without repeating teardown.
        if (isShutdown) return
        isShutdown = true

        scope.cancel()
        context.unregisterComponentCallbacks(this)
        val observer = networkObserver
        // The c flag ensures stop() is called on the observer at most once.
        if (!observer.c) {
            observer.c = true
            observer.a.stop()
        }

        // Runs after cancellation, so the final COMPLETE trim is not followed by work from jobs on
        // this scope.
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
    }
}
