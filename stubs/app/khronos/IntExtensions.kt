// Stand-in for Khronos's Int extensions (see Khronos.kt).
package khronos

import java.util.Calendar

val Int.days: Duration
    get() = Duration(Calendar.DATE, this)

val Int.hours: Duration
    get() = Duration(Calendar.HOUR_OF_DAY, this)

val Int.minutes: Duration
    get() = Duration(Calendar.MINUTE, this)
