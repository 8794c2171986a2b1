// Stand-in for Khronos (com.github.hotchemi:khronos, Kotlin date extensions, not served): the members the
// app calls, by their library names: Int.days/hours/minutes as a Duration whose `ago` is that long before
// now, Dates.today/tomorrow, Date.with(...), Date.toString(format), beginningOfDay/endOfDay and a range of
// dates.
@file:JvmName("DateExtensionsKt")
package khronos

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/** The date with each field given (not -1) set, the others kept. */
fun Date.with(year: Int = -1, month: Int = -1, day: Int = -1, hour: Int = -1, minute: Int = -1, second: Int = -1): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    if (year > -1) calendar.set(Calendar.YEAR, year)
    if (month > 0) calendar.set(Calendar.MONTH, month - 1)
    if (day > 0) calendar.set(Calendar.DATE, day)
    if (hour > -1) calendar.set(Calendar.HOUR_OF_DAY, hour)
    if (minute > -1) calendar.set(Calendar.MINUTE, minute)
    if (second > -1) calendar.set(Calendar.SECOND, second)
    return calendar.time
}

fun Date.toString(format: String): String = SimpleDateFormat(format).format(this)

val Date.beginningOfDay: Date
    get() = with(hour = 0, minute = 0, second = 0).let { Calendar.getInstance().apply { time = it; set(Calendar.MILLISECOND, 0) }.time }

val Date.endOfDay: Date
    get() = with(hour = 23, minute = 59, second = 59).let { Calendar.getInstance().apply { time = it; set(Calendar.MILLISECOND, 999) }.time }

operator fun Date.rangeTo(other: Date): DateRange = DateRange(this, other)

class DateRange(override val start: Date, override val endInclusive: Date) : ClosedRange<Date>

/** An amount of a Calendar field. */
class Duration(internal val unit: Int, internal val value: Int) {
    val ago: Date
        get() = Calendar.getInstance().apply { add(unit, -value) }.time
}

object Dates {
    val today: Date
        get() = Date()

    val tomorrow: Date
        get() = Calendar.getInstance().apply { add(Calendar.DATE, 1) }.time
}
