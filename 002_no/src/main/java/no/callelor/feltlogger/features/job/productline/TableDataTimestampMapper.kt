package no.callelor.feltlogger.features.job.productline

import java.util.Date
import kotlin.math.roundToLong
import no.callelor.feltlogger.datasources.go.dtos.TableDataDto

/**
 * Converts the DTO's fractional seconds to a Date, rounding to the nearest millisecond, so 1.2345
 * s becomes 1235 ms.
 */
internal class TableDataTimestampMapper {
    // The DTO carries seconds; Date expects milliseconds.
    operator fun invoke(dto: TableDataDto): Date = Date((dto.updated * 1000.0).roundToLong())
}
