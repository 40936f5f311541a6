package no.callelor.feltlogger.features.job.measurementticket.list

import java.util.Date
import kotlin.math.roundToLong
import no.callelor.feltlogger.keyfigures.PBMeasurementTicketsViewModel

/**
 * Converts the model's timestamp in seconds to a [Date].
 */
class MeasurementTimestampLambda :
    suspend (PBMeasurementTicketsViewModel) -> Date {
    /**
     * Seconds to milliseconds, e.g. 1.5 becomes 1500; computed in Double to keep precision for
     * large second values.
     */
    override suspend fun invoke(h: PBMeasurementTicketsViewModel) =
        Date((h.updated.toDouble() * 1000.0).roundToLong())
}
