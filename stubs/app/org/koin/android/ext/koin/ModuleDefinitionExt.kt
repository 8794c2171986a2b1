// Stand-in for koin-android 1.0's ModuleDefinition.androidApplication() (not served).
package org.koin.android.ext.koin

import android.app.Application

fun r.a.c.a.a.androidApplication(): Application =
    f.a.b(r.a.a.a.g("", Application::class, null, r.a.a.e.b.a))
