/*
 * Renders ArcGisMapView in a 200 by 200 image scene over a MapLayerSource that holds a green
 * polygon layer and a red point layer. Pixel colours then show where each was drawn. A PNG of the
 * frame is written under target/map-view. A click inside the polygon must produce one Identify
 * event. Its point, tolerance and layer ids are passed to identify, which must find only the
 * polygon.
 */
package no.callelor.feature.map

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import no.callelor.common.model.map.GeometryModel
import no.callelor.common.model.map.MapEvent
import no.callelor.common.model.map.MapPosition
import no.callelor.feature.map.config.MapConfig
import no.callelor.feature.map.identify.identify
import no.callelor.feature.map.layers.AddMapLayer
import no.callelor.feature.map.layers.MapFeature
import no.callelor.feature.map.layers.MapLayerSource
import no.callelor.feature.map.layers.MapLayer
import no.callelor.feature.map.view.ArcGisMapView
import org.jetbrains.skia.Bitmap
import org.jetbrains.skia.EncodedImageFormat
import java.io.File
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlin.test.assertTrue
import no.callelor.ui.click

/** The map view draws a polygon layer and a point layer where their coordinates say, and a click identifies. */
class MapViewTest {

    // A 1 x 1 degree square stand, and a point in its lower right part.
    private val stand = GeometryModel.fromEsriJson(
        """{"rings":[[[10,59],[11,59],[11,60],[10,60],[10,59]]],"spatialReference":{"wkid":4326}}"""
    )
    /**
     * (10.8, 59.2) lies inside the stand, 0.2 degrees from its east and south edges.
     */
    private val landing = GeometryModel.fromEsriJson("""{"x":10.8,"y":59.2}""")

    /**
     * Splits the packed colour into red, green and blue by shifting out 16 and 8 bits and masking
     * one byte each; alpha is dropped.
     */
    private fun Bitmap.rgb(x: Int, y: Int): Triple<Int, Int, Int> {
        val c = getColor(x, y)
        return Triple((c shr 16) and 0xff, (c shr 8) and 0xff, c and 0xff)
    }

    @Test
    fun drawsLayersAtTheirCoordinatesAndAClickOnThePolygonIdentifiesIt() {
        val source = MapLayerSource()
        source.dispatch(AddMapLayer(MapLayer("stands", "Stands", listOf(MapFeature("s1", stand)), color = 0xFF2E7D32)))
        source.dispatch(AddMapLayer(MapLayer("landings", "Landings", listOf(MapFeature("p1", landing)), color = 0xFFC62828)))
        val config = MapConfig(source, emptyFlow())
        val events = mutableListOf<MapEvent>()

        val scene = ImageComposeScene(200, 200, Density(1f)) {
            ArcGisMapView(Modifier.fillMaxSize(), MapPosition(), MutableSharedFlow(), false, config, false) { events += it }
        }
        try {
            val rendered = scene.render()
            File("target/map-view").mkdirs()
            // The !! fails the test if PNG encoding gives null.
            File("target/map-view/polygon-and-point.png").writeBytes(rendered.encodeToData(EncodedImageFormat.PNG)!!.bytes)
            val image = Bitmap.makeFromImage(rendered)
            // The view fits the layers' extent (10..11 by 59..60) with a margin: the square spans
            // about 91 px each side of the centre, north up.
            val (r0, g0, b0) = image.rgb(100, 100)
            // Green must lead both red and blue by more than 15, as the layer's green colour does.
            assertTrue(g0 > r0 + 15 && g0 > b0 + 15, "polygon fill at its centre: $r0,$g0,$b0")
            val (r1, g1, b1) = image.rgb(3, 3)
            // The corner is 97 px from the centre, beyond the square's 91 px half-width, so it
            // must be near white.
            assertTrue(r1 > 200 && g1 > 200 && b1 > 200, "background outside the polygon: $r1,$g1,$b1")
            // (10.8, 59.2) lies 0.3 degrees east and south of the centre (10.5, 59.5): 54.5 px.
            val (r2, g2, b2) = image.rgb(154, 154)
            assertTrue(r2 > 150 && g2 < 90 && b2 < 90, "the point: $r2,$g2,$b2")
            // (154, 46) mirrors the point above the centre and must still show the polygon's
            // green, which proves the y axis is not flipped.
            val (r3, g3, b3) = image.rgb(154, 46)
            assertTrue(g3 > r3 + 15 && g3 > b3 + 15, "no point mirrored north: $r3,$g3,$b3")

            // Click inside the square, away from the point.
            scene.click(Offset(60f, 60f), 16_000_000)
        } finally {
            // Closed in finally, so a failed pixel check still releases the scene.
            scene.close()
        }

        // assertIs fails unless the only event is an Identify, and casts it for the checks below.
        val click = assertIs<MapEvent.Identify>(events.single())
        assertTrue(click.point.x in 10.2..10.35 && click.point.y in 59.65..59.8, "map point of the click: ${click.point}")
        val hits = identify(source.layers.value, click.point, click.tolerance, click.layerIds)
        assertEquals(listOf("stands" to "s1"), hits.map { it.layer.id to it.feature.id })
    }
}
