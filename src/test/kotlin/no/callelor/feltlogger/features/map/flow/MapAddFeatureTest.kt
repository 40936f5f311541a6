package no.callelor.feltlogger.features.map.flow

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.ModelResult
import no.callelor.common.model.map.GeometryKind
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.awaitFirst
import org.kodein.di.instance

/**
 * Adding a feature on the map, as the program's container wires it: the map model of the open job
 * offers the items of the job's map layers, as the native side gives them.
 */
class MapAddFeatureTest {

    private val app = AppContainerRig("mapadd")

    @AfterTest
    fun cleanUp() = app.close()

    @Test
    fun theOpenJobsLayerItemsCanBeAdded() = runBlocking {
        app.logInToDalen()
        app.openJob()
        val map = app.di.instance<MapRepository>()
        map.refresh()
        val observing = launch(start = CoroutineStart.UNDISPATCHED) { map.observeMapChanges() }

        val model = map.layerState.awaitFirst { it is ModelResult.Success }.dataOrNull!!
        // The seed's order CO-2026-0141: its stands, its landing and its no-go zone.
        assertEquals(
            listOf("stands" to listOf(GeometryKind.Polygon), "landing" to listOf(GeometryKind.Point), "nogo" to listOf(GeometryKind.Polygon)),
            model.addFeature.featureSets.map { set -> set.title to set.features.map { it.itemUI.result?.kind } },
        )
        observing.cancel()
    }
}
