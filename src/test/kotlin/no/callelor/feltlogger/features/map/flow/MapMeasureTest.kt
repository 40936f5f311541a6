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
import no.callelor.ui.frame
import no.callelor.ui.nodeWithText
import no.callelor.ui.nodesWithText
import kotlinx.coroutines.delay
import no.callelor.common.model.map.EmptySource
import no.callelor.feltlogger.features.map.bottomsheet.content.MapContent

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

    @Test
    fun theMenusMeasureEndsOnItsSecondClickAndTheChartsCloseEndsIt() = runBlocking<Unit> {
        app.logInToDalen()
        app.openJob()
        val map = app.di.instance<MapViewModel>()
        map.refresh()
        val commands = app.di.instance<MapLayerCache>().commands
        // The map screen as a user without developer mode has it: the map menu under the map.
        val scene = ImageComposeScene(900, 600, Density(1f)) { MapContent(map, app.di.instance(), false) }
        var nanos = 0L
        suspend fun clickOn(text: String) {
            repeat(100) {
                scene.render(++nanos * 16_000_000)
                scene.nodesWithText(text).firstOrNull()?.let { return scene.click(it.boundsInRoot.center, ++nanos * 16_000_000) }
                delay(100)
            }
            throw AssertionError("no $text on the map screen")
        }
        suspend fun measuring(expected: Boolean) = commands.awaitFirst { (it is MeasureCommand) == expected }
        try {
            clickOn("Measure")
            measuring(true)
            // The map's model is built anew (the device's position moves), then Measure is clicked again: it ends.
            val shown = map.layerState.value
            map.layerState.awaitFirst { it !== shown }
            clickOn("Measure")
            measuring(false)

            // Measure once more: the elevation panel's Close shows (dark on the light panel) and ends the measure.
            clickOn("Measure")
            measuring(true)
            map.layerState.awaitFirst { it.dataOrNull?.arcGISMapUiModel?.source is AttributeTableSource }
            val shot = scene.frame(++nanos * 16_000_000)
            val close = scene.nodeWithText("Close").boundsInRoot
            val dark = (close.left.toInt() until close.right.toInt()).sumOf { x ->
                (close.top.toInt() until close.bottom.toInt()).count { y -> (shot.getColor(x, y) and 0xff) < 128 }
            }
            assertTrue(dark > 0, "the Close text shows")
            clickOn("Close")
            measuring(false)
            map.layerState.awaitFirst { it.dataOrNull?.arcGISMapUiModel?.source == EmptySource }
        } finally {
            scene.close()
        }
    }
}
