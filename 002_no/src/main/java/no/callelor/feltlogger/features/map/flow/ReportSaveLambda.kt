package no.callelor.feltlogger.features.map.flow

import no.callelor.common.model.location.ElevationUpdate

/**
 * Forwards the given ElevationUpdate unchanged to the repository's formEngine through emit.
 */
internal suspend fun ReportSaveLambda(
    repository: MapRepository,
    event: ElevationUpdate
) {
    repository.formEngine.emit(event)
}
