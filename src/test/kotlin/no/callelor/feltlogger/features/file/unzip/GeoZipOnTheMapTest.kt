package no.callelor.feltlogger.features.file.unzip

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import java.awt.image.BufferedImage
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.map.GeometryModel
import no.callelor.common.model.map.MapPosition
import no.callelor.feature.map.config.MapConfig
import no.callelor.feature.map.coordinates.CoordinateConverter
import no.callelor.feature.map.layers.MapLayerSource
import no.callelor.feature.map.model.MapPoint
import no.callelor.feature.map.view.ArcGisMapView
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.features.file.unzip.state.OpenPath
import org.jetbrains.skia.Bitmap
import org.kodein.di.instance

/**
 * A zipped JPEG with its world file in UTM zone 33N metres and its .prj, put on the map from the zip viewer as the
 * program's container runs it: the map draws the image at its place, over stand B-12, as a layer named by the image's file.
 */
class GeoZipOnTheMapTest {
    private val app = AppContainerRig("geozip")

    @AfterTest
    fun cleanUp() = app.close()

    @Test
    fun anImportedGeoImageIsDrawnAtItsPlace() = runBlocking {
        // A red 20 x 20 px image of 10 m pixels, centred on B-12 (10.743 E, 60.8107 N).
        val (east, north) = CoordinateConverter.convert(10.743, 60.8107)
        val jpg = BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB).apply { createGraphics().run { color = java.awt.Color.RED; fillRect(0, 0, 20, 20) } }
        val zip = File(app.rig.folder, "b12.zip")
        ZipOutputStream(zip.outputStream()).use { out ->
            out.putNextEntry(ZipEntry("b12.jpg")); ImageIO.write(jpg, "jpg", out); out.closeEntry()
            out.putNextEntry(ZipEntry("b12.jgw")); out.write("10\n0\n0\n-10\n${east - 95}\n${north + 95}\n".toByteArray()); out.closeEntry()
            out.putNextEntry(ZipEntry("b12.prj"))
            out.write("""PROJCS["ETRS89 / UTM zone 33N",GEOGCS["ETRS89"],PROJECTION["Transverse_Mercator"],PARAMETER["central_meridian",15]]""".toByteArray())
            out.closeEntry()
        }
        app.di.instance<ZipFileViewerRepository>().openZipFile(OpenPath(zip.path))
        assertEquals(listOf("b12.jpg"), app.di.instance<MapLayerSource>().layers.value.map { it.name }, "the Layers entry is named by the image's file")

        // The map centred on the image's middle: 0.011 degrees across 200 px, so the image spans about 67 x 33 px.
        val scene = ImageComposeScene(200, 200, Density(1f)) {
            ArcGisMapView(Modifier.fillMaxSize(), MapPosition(viewpoint = GeometryModel.Point(MapPoint(10.743, 60.8107))),
                MutableSharedFlow(), false, app.di.instance<MapConfig>(), false) {}
        }
        val image = try { Bitmap.makeFromImage(scene.render()) } finally { scene.close() }
        fun rgb(x: Int, y: Int) = image.getColor(x, y).let { Triple((it shr 16) and 0xff, (it shr 8) and 0xff, it and 0xff) }
        val (r, g, b) = rgb(100, 100)
        assertTrue(r > 180 && g < 90 && b < 90, "the image at its middle: $r,$g,$b")
        val (r1, g1, b1) = rgb(100, 140)
        assertTrue(r1 > 200 && g1 > 200 && b1 > 200, "no image 40 px (110 m) south of it: $r1,$g1,$b1")
    }
}
