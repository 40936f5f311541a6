package no.callelor.feltlogger.features.map.flow

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.ModelResult
import no.callelor.common.model.map.GeometryModel
import no.callelor.common.model.map.MapEvent
import no.callelor.common.model.map.MapPosition
import no.callelor.common.model.map.MeasureCommand
import no.callelor.feature.map.layers.MapLayerCache
import no.callelor.feature.map.view.ArcGisMapView
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.awaitFirst
import no.callelor.feltlogger.features.map.ui.SetMapContext
import no.callelor.common.model.map.AttributeTableSource
import no.callelor.common.model.map.PlotAttributeValue
import no.callelor.common.model.map.ProductionReportSource
import no.callelor.feltlogger.features.map.productionreport.ProductionReportRepository
import org.kodein.di.instance
import no.callelor.ui.click

/**
 * Measuring on the map, as the program's container wires it: the map's measure button starts a measure, each click on
 * the map adds a point to the measured path, and the measure chart shows the path's elevation.
 */
class MapMeasureTest {

    private val app = AppContainerRig("mapmeasure")

    @AfterTest
    fun cleanUp() = app.close()

    @Test
    fun clicksWhileMeasuringMakeThePathWhoseElevationIsCharted() = runBlocking {
        app.logInToDalen()
        app.openJob()
        val map = app.di.instance<MapRepository>()
        map.refresh()
        val observing = launch(start = CoroutineStart.UNDISPATCHED) { map.observeMapChanges() }
        val model = map.layerState.awaitFirst { it is ModelResult.Success }.dataOrNull!!

        // The map menu's Measure (the measure button of MapContent likewise) hands the map view model
        // MeasureCommand(null), as SetMapContext; the feature panel then shows the elevation chart.
        map.handleIntent(model.menu.items.single { it.label.title == "Measure" }.intent!!)
        map.layerState.awaitFirst { it.dataOrNull?.arcGISMapUiModel?.source == AttributeTableSource(PlotAttributeValue) }
        val clicks = mutableListOf<MapEvent>()
        val scene = ImageComposeScene(200, 200, Density(1f)) {
            ArcGisMapView(Modifier.fillMaxSize(), MapPosition(), MutableSharedFlow(), false, app.di.instance(), false) { clicks += it }
        }
        try {
            scene.render()
            for (at in listOf(Offset(60f, 100f), Offset(140f, 100f), Offset(100f, 60f))) {
                scene.click(at, 16_000_000)
                map.handleMapEvent(clicks.last())
            }
        } finally {
            scene.close()
        }

        val points = clicks.map { (it as MapEvent.FeatureTapped).point }
        val measured = app.di.instance<MapLayerCache>().commands.value as MeasureCommand
        assertEquals(GeometryModel.Paths(listOf(points)), measured.selection?.geometry)
        // The chart: the native side's elevation along the path, from its start to its end.
        val chart = app.di.instance<MeasureChartRepository>().chartFlow.awaitFirst { (it?.points?.size ?: 0) > 2 }!!
        assertEquals(0.0, chart.points.first().time)
        assertTrue(chart.points.last().time > 200, "path length ${chart.points.last().time} m")

        // The menu's production report, for the area the measured points enclose: the stems inside it.
        map.handleIntent(model.menu.items.single { it.label.title == "Area production" }.intent!!)
        val selection = (map.layerState.awaitFirst { it.dataOrNull?.arcGISMapUiModel?.source is ProductionReportSource }
            .dataOrNull!!.arcGISMapUiModel.source as ProductionReportSource).selection
        assertEquals(GeometryModel.Polygons(listOf(points + points.first())).toEsriJson(), selection.featureIds)
        val report = app.di.instance<ProductionReportRepository>().fetchProductionReports(selection.projectId, selection.layerId, selection.featureIds)
        assertTrue(report.awaitFirst { it !is ModelResult.Loading }.dataOrNull != null, "report ${report.value}")
        observing.cancel()
    }
}
