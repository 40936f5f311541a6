/*
 * Axis label carrying a start instant, a locale and a date pattern.
 */
package no.callelor.chart.model

import java.util.Locale
import kotlin.time.Instant

data class DateFrom(
    val startDate: Instant,
    val locale: Locale,
    val datePattern: String,
) : AxisLabel()
