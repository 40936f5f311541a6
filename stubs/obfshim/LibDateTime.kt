// Stand-in for the shortened member names of kotlinx-datetime (kotlinx.datetime) on its real types.
package obfshim

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaLocalDateTime

/** LocalDateTime.toJavaLocalDateTime(), for java.time formatting. */
fun LocalDateTime.a(): java.time.LocalDateTime = toJavaLocalDateTime()
