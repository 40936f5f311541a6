/*
 * Combines map-layer commands and elevation data into one chart stream for the current measure
 * selection. chartFlow is cold, so each collector starts its own command subscription.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.ag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import no.callelor.common.model.map.MeasureSelection
import no.callelor.feature.map.layers.MapLayerCache
import no.callelor.feature.map.mapfeatures.model.MapFeatures
import no.callelor.feltlogger.datasources.map.MapUtilDataSource
import no.callelor.common.proto.ChartData

class MeasureChartRepository(
    private val dataSource: MapUtilDataSource,
    private val mapProvider: MapLayerCache,
    internal val measureProvider: MapFeatures
) {
    // Follows the latest measure selection and maps its elevation results to chart data.
    val chartFlow: Flow<ChartData?> = MapSelectionFlow(mapProvider.commands)
        .transformLatest<MeasureSelection?, ChartData?> { selection ->
            emitAll(
                if (selection != null) {
                    // transformLatest cancels the previous elevation observation when a new
                    // selection arrives, so only the newest geometry feeds the chart.
                    MeasureChartFlow(dataSource.observeElevation(selection.geometry, true), this@MeasureChartRepository)
                } else {
                    // A null selection emits a single null, which clears any chart.
                    flowOf(null)
                }
            )
        }
        .flowOn(ag.a())

    private val tag = "MapMeasureChartRepository"
}
