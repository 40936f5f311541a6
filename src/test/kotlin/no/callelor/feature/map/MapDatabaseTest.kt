/*
 * Checks that MapLayerSource keeps its layers in a map database file. One source over a fresh
 * map.db takes a series of add, remove and visibility actions. A second source, over a new driver
 * to the same file, is compared without any dispatch, so its layers come from the file alone.
 */
package no.callelor.feature.map

import java.nio.file.Files
import no.callelor.common.model.map.GeometryModel
import no.callelor.data.map.database.MapDatabase
import no.callelor.feature.map.database.MapDriverFactory
import no.callelor.feature.map.layers.AddMapLayer
import no.callelor.feature.map.layers.MapFeature
import no.callelor.feature.map.layers.MapLayer
import no.callelor.feature.map.layers.MapLayerSource
import no.callelor.feature.map.layers.RemoveMapLayer
import no.callelor.feature.map.layers.SetLayerVisible
import kotlin.test.Test
import kotlin.test.assertEquals

/** Layers kept in map.db come back in the next run in their drawing order, as last changed. */
class MapDatabaseTest {

    @Test
    fun layersComeBackFromMapDbInOrderWithTheirChanges() {
        val file = Files.createTempDirectory("mapdb").resolve("map.db").toString()
        val square = GeometryModel.fromEsriJson("""{"rings":[[[0,0],[1,0],[1,1],[0,0]]]}""")
        val first = MapLayerSource(MapDatabase(MapDriverFactory().createDriver(file)))
        first.dispatch(AddMapLayer(MapLayer("a", "A", listOf(MapFeature("f", square, mapOf("name" to "Teig 1"))))))
        first.dispatch(AddMapLayer(MapLayer("b", "B", emptyList())))
        first.dispatch(AddMapLayer(MapLayer("c", "C", emptyList())))
        // Removing b leaves a and c, in that order.
        first.dispatch(RemoveMapLayer("b"))
        first.dispatch(SetLayerVisible("a", false))
        // Replacing a layer keeps its place under the layers added after it.
        first.dispatch(AddMapLayer(MapLayer("a", "A2", first.layers.value[0].features, visible = false)))

        val next = MapLayerSource(MapDatabase(MapDriverFactory().createDriver(file)))
        // The lists are equal as a whole: names, visibility, order and features all survive
        // reopening.
        assertEquals(first.layers.value, next.layers.value)
        assertEquals(listOf("A2" to false, "C" to true), next.layers.value.map { it.name to it.visible })
        // The square's geometry comes back equal to the parsed one, so its coordinates round-trip
        // through storage.
        assertEquals(square, next.layers.value[0].features.single().geometry)
    }
}
