// Stand-in for Koin 1.0's module { } (org.koin.dsl.module, not served): a module is a function of the context that
// fills a ModuleDefinition with the definitions.
package org.koin.dsl.module

fun module(path: String? = null, createOnStart: Boolean = false, override: Boolean = false,
           definition: r.a.c.a.a.() -> Unit): (r.a.a.c) -> r.a.c.a.a =
    { context -> r.a.c.a.a(context).apply(definition) }
