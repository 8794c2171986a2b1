// Stand-in for Koin 1.0's org.koin.standalone KoinComponent, inject and get (not served): lookups in the global context.
package org.koin.standalone

typealias KoinComponent = r.a.f.a

inline fun <reified T : Any> KoinComponent.get(name: String = "", noinline parameters: () -> r.a.a.e.a = r.a.a.e.b.a): T =
    getKoin().a.b(r.a.a.a.g(name, T::class, null, parameters))

inline fun <reified T : Any> KoinComponent.inject(name: String = "", noinline parameters: () -> r.a.a.e.a = r.a.a.e.b.a): Lazy<T> =
    lazy { get<T>(name, parameters) }
