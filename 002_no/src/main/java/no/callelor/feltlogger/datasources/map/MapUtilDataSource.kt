package no.callelor.feltlogger.datasources.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import no.callelor.common.model.DataResult
import no.callelor.common.model.map.GeometryModel
import no.callelor.common.Logger
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.LoadingResult
import no.callelor.common.model.Result2
import no.callelor.common.model.SuccessResult
import no.callelor.feature.map.mapfeatures.elevation.data.model.ElevationPoint
import no.callelor.feltlogger.datasources.gateway.GoMapClient
import no.callelor.feltlogger.features.map.flow.ElevationData
import no.callelor.util.toLogString

class MapUtilDataSource(
    private val elevationSource: GoMapClient
) {

    private val logTag: String = "MapUtilDataSource"

    /**
     * Cold flow: each collection calls the elevation source again. isLine is passed unchanged into
     * every ElevationPoint.
     */
    fun observeElevationGraph(
        geometryJSON: String,
        isLine: Boolean
    ): Flow<Result2<ElevationPoint>> = flow {
        // A failed lookup is caught and emitted as an ErrorResult, so the flow completes normally
        // instead of throwing into the collector.
        val graph = try {
            elevationSource.getElevationGraph(geometryJSON)
        } catch (e: Exception) {
            Logger.log(logTag, "Failed to get elevation graph:  ${e.toLogString()}")

            emit(ErrorResult(e))
            return@flow
        }
        emit(SuccessResult(ElevationPoint(graph, isLine)))
    }

    /**
     * The elevation profile of a measured geometry, as [observeElevationGraph] gives it, for the
     * measure chart: a success carries the [ElevationData] of the geometry (its Esri JSON is the
     * session id), a failure is passed on as it came.
     */
    fun observeElevation(geometry: GeometryModel, isLine: Boolean): Flow<DataResult<ElevationData>> {
        val geometryJSON = geometry.toEsriJson()
        return observeElevationGraph(geometryJSON, isLine).map { result ->
            when (result) {
                is SuccessResult -> SuccessResult(ElevationData(geometryJSON, result))
                is ErrorResult -> result
                is LoadingResult -> LoadingResult
            }
        }
    }
}
