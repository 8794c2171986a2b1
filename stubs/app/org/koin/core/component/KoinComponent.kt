// Koin 2.2+'s names of KoinComponent and inject: the same as the Koin 1.0 stand-in (org.koin.standalone).
package org.koin.core.component

import org.koin.standalone.get

typealias KoinComponent = r.a.f.a

inline fun <reified T : Any> KoinComponent.inject(): Lazy<T> = lazy { get<T>() }
