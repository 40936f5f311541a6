package no.callelor.feltlogger.features.map.flow

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.ModelResult
import no.callelor.common.model.map.LayerSettingsSource
import no.callelor.common.model.map.MapPosition
import no.callelor.common.model.map.SearchSource
import no.callelor.feature.map.layers.MapLayerSource
import no.callelor.feature.map.view.ArcGisMapView
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.awaitFirst
import no.callelor.feltlogger.features.map.bottomsheet.content.MapContent
import no.callelor.feltlogger.features.map.ui.LayerOpacityChanged
import org.jetbrains.skia.Bitmap
import org.kodein.di.instance
import kotlin.math.abs

/**
 * Seeing the open job on the map, as the program's container wires it: the map draws the layers of the job's map
 * view model, as the native side gives them.
 */
class MapJobLayersTest {

    private val app = AppContainerRig("maplayers")

    @AfterTest
    fun cleanUp() = app.close()

    @Test
    fun theOpenJobsLayersAreDrawn() = runBlocking {
        app.logInToDalen()
        app.openJob()
        val map = app.di.instance<MapRepository>()
        map.refresh()
        val observing = launch(start = CoroutineStart.UNDISPATCHED) { map.observeMapChanges() }
        val model = map.layerState.awaitFirst { it is ModelResult.Success }.dataOrNull!!
        // Without developer mode the map menu's Layers and Search show the layer drawer's settings and the search in
        // the feature panel (MapFeatureContent).
        for ((title, source) in listOf("Layers" to LayerSettingsSource, "Search" to SearchSource)) {
            map.handleIntent(model.menu.items.single { it.label.title == title }.intent!!)
            map.layerState.awaitFirst { it.dataOrNull?.arcGISMapUiModel?.source == source }
        }
        observing.cancel()

        // The seed's order CO-2026-0141: its stands B-12 and B-13, its landing F-1 and its no-go zone F-2.
        val layers = app.di.instance<MapLayerSource>().layers.value
        assertEquals(
            listOf("stands" to listOf("B-12", "B-13"), "landing" to listOf("F-1"), "nogo" to listOf("F-2")),
            layers.map { layer -> layer.name to layer.features.map { it.id }.sorted() },
        )

        // The map view fits the job's extent: its centre lies in stand B-12, filled in the stands' green (#558B2F at
        // 35 % over the background #F2EFE9).
        fun centre(): List<Int> {
            val scene = ImageComposeScene(200, 200, Density(1f)) {
                ArcGisMapView(Modifier.fillMaxSize(), MapPosition(), MutableSharedFlow(), false, app.di.instance(), false) {}
            }
            val centre = try {
                Bitmap.makeFromImage(scene.render()).getColor(100, 100)
            } finally {
                scene.close()
            }
            return listOf((centre shr 16) and 0xff, (centre shr 8) and 0xff, centre and 0xff)
        }
        var rgb = centre()
        assertTrue(rgb.zip(listOf(187, 204, 168)).all { (got, want) -> abs(got - want) <= 4 }, "centre pixel $rgb")

        // The layer drawer's opacity slider down to 0 hides the stands: the map's background shows there.
        map.handleIntent(LayerOpacityChanged(layers.first().id, 0f))
        rgb = centre()
        assertEquals(listOf(0xF2, 0xEF, 0xE9), rgb, "centre pixel with the stands hidden")
    }

    @Test
    fun theMapScreenShowsTheJobAndStopsLoadingWhenShownAgain() = runBlocking {
        app.logInToDalen()
        app.openJob()
        val map = app.di.instance<MapViewModel>()
        // The map screen left (MapScreenDisposable) and shown again: loading ends, as the job is read.
        map.refresh()
        map.dataSource.loadingStates().awaitFirst { !it }
        // The job menu on top of the left stack: the navigation host sets the map invisible, and a large window
        // still shows the map beside the menu.
        map.dataSource.mapDataSource.setMapVisible(false)

        // The map screen as a user without developer mode gets it: the map (the whole width, no panel beside it)
        // shows the job's stands at its centre (the device's accuracy ring, a few metres, does not cover it).
        val scene = ImageComposeScene(400, 300, Density(1f)) { MapContent(map, app.di.instance(), false) }
        try {
            var rgb = listOf(0, 0, 0)
            for (frame in 1..100) {
                val centre = Bitmap.makeFromImage(scene.render(frame * 16_000_000L)).getColor(130, 120)
                rgb = listOf((centre shr 16) and 0xff, (centre shr 8) and 0xff, centre and 0xff)
                if (rgb[1] > rgb[0] + 15 && rgb[1] > rgb[2] + 15) break
                Thread.sleep(100)
            }
            assertTrue(rgb[1] > rgb[0] + 15 && rgb[1] > rgb[2] + 15, "map centre pixel $rgb")
        } finally {
            scene.close()
        }
    }
}
