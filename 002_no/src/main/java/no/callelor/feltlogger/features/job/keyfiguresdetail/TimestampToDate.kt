/*
 * Converts the updated field, read as seconds, into a Date in milliseconds; for example, 1.5
 * becomes 1500 ms after rounding.
 */
package no.callelor.feltlogger.features.job.keyfiguresdetail

import java.util.Date
import kotlin.math.roundToLong
import no.callelor.feltlogger.keyfigures.KeyFiguresDetailViewModel as KeyFigures

/**
 * Get the updated date from keyfigures
 */
internal class TimestampToDate {
    suspend operator fun invoke(value: KeyFigures): Date =
        Date((value.updated.toDouble() * 1000.0).roundToLong())
}
