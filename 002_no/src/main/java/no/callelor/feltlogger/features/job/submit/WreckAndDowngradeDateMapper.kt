package no.callelor.feltlogger.features.job.submit

import java.util.Date
import kotlin.math.roundToLong
import no.callelor.feltlogger.datasources.go.dtos.WreckAndDowngradeDto

// The DTO timestamp is in seconds; Date expects milliseconds.
internal suspend fun wreckAndDowngradeDateMapper(dto: WreckAndDowngradeDto): Date = Date(
    (dto.updated * 1000).roundToLong()
)
