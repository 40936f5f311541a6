/*
 * Tags each incoming elevation result with the session id of a measure target before forwarding
 * it.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.DataResult
import no.callelor.feature.map.mapfeatures.elevation.data.model.ElevationPoint
import no.callelor.feature.map.mapfeatures.measure.elevation.model.MeasureTarget

class MappingCollector<T>(
    private val mappingCollector: FlowCollector<MeasureResult>,
    private val transformer: MeasureTarget
) : FlowCollector<T> {

    override suspend fun emit(result: T) {
        // Because of erasure, this cast is unchecked, so a wrong element type is not caught here.
        // Exactly one MeasureResult is emitted for each input.
        mappingCollector.emit(MeasureResult(transformer.sessionId, result as DataResult<ElevationPoint>))
    }
}
