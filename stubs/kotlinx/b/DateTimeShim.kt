// Stand-in for the shortened names of kotlinx-datetime (kotlinx.datetime) statics and types:
// G = LocalDate; T.Companion.a() = TimeZone.currentSystemDefault() (T is only named as that holder:
// through a typealias `T.Companion` would not resolve); k.a() = DateTimeUnit.DAY;
// y.a(instant, value, unit, zone) = instant.plus(value, unit, zone);
// V.a(instant, zone) = instant.toLocalDateTime(zone).
package kotlinx.b

import kotlin.time.Instant
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

typealias G = LocalDate

object T {
    object Companion {
        /** TimeZone.currentSystemDefault(): the zone the system is set to. */
        @JvmStatic
        fun a(): TimeZone = TimeZone.currentSystemDefault()
    }
}

object k {
    /** DateTimeUnit.DAY: one calendar day, as counted in a time zone. */
    @JvmStatic
    fun a(): DateTimeUnit.DayBased = DateTimeUnit.DAY
}

object y {
    /** plus(value, unit, timeZone): [value] units of [unit] after [instant], counted in [timeZone]. */
    @JvmStatic
    fun a(instant: Instant, value: Long, unit: DateTimeUnit, timeZone: TimeZone): Instant =
        instant.plus(value, unit, timeZone)
}

object V {
    /** toLocalDateTime(timeZone): the wall-clock date and time of [instant] in [timeZone]. */
    @JvmStatic
    fun a(instant: Instant, timeZone: TimeZone): LocalDateTime = instant.toLocalDateTime(timeZone)
}
