/*
 * Checks identify on layers built from Esri JSON. It returns the hits at a map point, each with
 * its layer and feature, within a tolerance that is 0.5 unless a test passes another. Polygons hit
 * inside and near their outline but not in a hole; lines and points hit within the tolerance.
 * Results list the topmost, later layer first, skip hidden layers, and, when only is non-empty,
 * leave out layers not named there.
 */
package no.callelor.feature.map

import no.callelor.common.model.map.GeometryModel
import no.callelor.feature.map.identify.identify
import no.callelor.feature.map.layers.MapFeature
import no.callelor.feature.map.layers.MapLayer
import no.callelor.feature.map.model.MapPoint
import kotlin.test.Test
import kotlin.test.assertEquals

/** Identify's hit-testing rules. */
class IdentifyTest {

    private fun geometry(json: String) = GeometryModel.fromEsriJson(json)

    // A 10 x 10 square with a 4 x 4 hole in the middle.
    private val parcel = MapFeature(
        "parcel",
        geometry("""{"rings":[[[0,0],[10,0],[10,10],[0,10],[0,0]],[[3,3],[7,3],[7,7],[3,7],[3,3]]]}"""),
    )
    private val road = MapFeature("road", geometry("""{"paths":[[[0,20],[10,20]]]}"""))
    private val well = MapFeature("well", geometry("""{"x":1,"y":1}"""))

    /**
     * Maps hits to feature ids, keeping identify's order so the tests can check topmost-first
     * ordering.
     */
    private fun ids(layers: List<MapLayer>, x: Double, y: Double, tolerance: Double = 0.5, only: List<String> = emptyList()) =
        identify(layers, MapPoint(x, y), tolerance, only).map { it.feature.id }

    @Test
    fun polygonHitInsideAndNearItsOutlineButNotInItsHole() {
        val layers = listOf(MapLayer("a", "A", listOf(parcel)))
        assertEquals(listOf("parcel"), ids(layers, 1.5, 8.0))
        assertEquals(emptyList(), ids(layers, 5.0, 5.0))
        // (10.3, 5) is 0.3 outside the right edge, within 0.5, so it hits; (11, 5) is 1.0 out and
        // misses.
        assertEquals(listOf("parcel"), ids(layers, 10.3, 5.0))
        assertEquals(emptyList(), ids(layers, 11.0, 5.0))
    }

    @Test
    fun linesAndPointsHitWithinTheTolerance() {
        val layers = listOf(MapLayer("a", "A", listOf(road, well)))
        // The road runs along y = 20, so 20.4 is 0.4 away and hits, while 20.6 is 0.6 away and
        // misses.
        assertEquals(listOf("road"), ids(layers, 5.0, 20.4))
        assertEquals(emptyList(), ids(layers, 5.0, 20.6))
        // Past the end of the path the distance is to its end point, not to the line's extension.
        assertEquals(emptyList(), ids(layers, 10.6, 20.0))
        // The well at (1, 1) is about 0.42 from (1.3, 1.3), within the tolerance.
        assertEquals(listOf("well"), ids(layers, 1.3, 1.3))
    }

    @Test
    fun topmostFirstHiddenLayersSkippedAndOnlyTheAskedLayers() {
        val base = MapLayer("base", "Base", listOf(parcel))
        val top = MapLayer("top", "Top", listOf(parcel.copy(id = "under"), well))
        // At (1, 1) both parcels contain the point and the well sits on it. The top layer's hits
        // come first, and within that layer the later-listed well comes before under.
        assertEquals(listOf("well", "under", "parcel"), ids(listOf(base, top), 1.0, 1.0))
        assertEquals(listOf("parcel"), ids(listOf(base, top.copy(visible = false)), 1.0, 1.0))
        // Only base is asked for, so the visible top layer's hits are left out.
        assertEquals(listOf("parcel"), ids(listOf(base, top), 1.0, 1.0, only = listOf("base")))
    }
}
