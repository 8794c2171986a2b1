// Koin 2.0's name of KoinComponent (not served): the same component as the Koin 1.0 stand-in.
package org.koin.core

typealias KoinComponent = r.a.f.a
