// Stand-in for koin-android 1.0's ComponentCallbacks extensions (not served): startKoin, getKoin, inject, get.
package org.koin.android.ext.android

import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import org.koin.standalone.StandAloneContext

/** Starts the global context with the modules; the Android context is declared as Context and Application. */
fun ComponentCallbacks.startKoin(androidContext: Context, modules: List<(r.a.a.c) -> r.a.c.a.a>): r.a.a.c {
    val declared = mutableListOf<r.a.c.b.b<*>>(
        r.a.c.b.b("", Context::class, null, null, r.a.c.b.c.Single, false, false, null, { _: r.a.a.e.a -> androidContext }, 140))
    if (androidContext is Application) {
        declared += r.a.c.b.b("", Application::class, null, null, r.a.c.b.c.Single, false, false, null, { _: r.a.a.e.a -> androidContext }, 140)
    }
    return StandAloneContext.startKoin(modules, declared)
}

fun ComponentCallbacks.getKoin(): r.a.a.c = StandAloneContext.koinContext

inline fun <reified T : Any> ComponentCallbacks.get(name: String = "", noinline parameters: () -> r.a.a.e.a = r.a.a.e.b.a): T =
    getKoin().a.b(r.a.a.a.g(name, T::class, null, parameters))

inline fun <reified T : Any> ComponentCallbacks.inject(name: String = "", noinline parameters: () -> r.a.a.e.a = r.a.a.e.b.a): Lazy<T> =
    lazy { get<T>(name, parameters) }
