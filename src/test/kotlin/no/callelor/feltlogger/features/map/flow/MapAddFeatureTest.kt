package no.callelor.feltlogger.features.map.flow

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs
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
import no.callelor.common.model.map.GeometryKind
import no.callelor.common.model.map.GeometryModel
import no.callelor.common.model.map.MapEvent
import no.callelor.common.model.map.MapPosition
import no.callelor.feature.map.view.ArcGisMapView
import no.callelor.feltlogger.datasources.gateway.GoMapClient
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.awaitFirst
import no.callelor.feature.map.mapfeatures.identify.result.IdentifyList
import no.callelor.feature.map.mapfeatures.tracking.identify.actions.DeleteFeature
import no.callelor.feltlogger.features.map.ui.IdentifyIntentWrapper
import org.kodein.di.instance
import no.callelor.ui.click

/**
 * Adding a feature on the map, as the program's container wires it: the map model of the open job
 * offers the items of the job's map layers, as the native side gives them, and a point item picked
 * and placed on the map is saved.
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

        // Picking the landing and clicking the map (the map view over the map's own context) saves a landing there.
        map.handleIntent(model.addFeature.featureSets.single { it.title == "landing" }.features.single().intent)
        val clicks = mutableListOf<MapEvent>()
        val scene = ImageComposeScene(200, 200, Density(1f)) {
            ArcGisMapView(Modifier.fillMaxSize(), MapPosition(), MutableSharedFlow(), false, app.di.instance(), false) { clicks += it }
        }
        try {
            scene.render()
            scene.click(Offset(120f, 80f), 16_000_000)
        } finally {
            scene.close()
        }
        val click = assertIs<MapEvent.FeatureTapped>(clicks.single())
        map.handleMapEvent(click)
        observing.cancel()

        // The native side keeps it as a landing (Velteplass) of the order's registrations.
        val saved = app.di.instance<GoMapClient>().getMapViewModel("987654321", "CO-2026-0141").layers.single { it.name == "Registreringer" }
        assertEquals(listOf(GeometryModel.Point(click.point).toEsriJson()), saved.props.filterKeys { it.startsWith("feature.") }.values.toList())

        // A click on it (identify, as the map view model hands it on) shows it in the identify panel; delete deletes it.
        val identify = app.di.instance<IdentifyHandler>()
        val following = launch { identify.startObserving() }
        identify.handleIdentifyEvent(MapEvent.Identify(click.point, emptyList(), 0.0001))
        // The topmost hit: the landing placed (on the corner of stands B-12 and B-13, found under it).
        val found = (identify.stateFlow.awaitFirst { it.result is IdentifyList }.result as IdentifyList).items.first()
        assertEquals("Registreringer", found.layerId)
        identify.handleAction(IdentifyIntentWrapper(DeleteFeature(found.layerId, found.featureId)))
        following.cancel()
        val after = app.di.instance<GoMapClient>().getMapViewModel("987654321", "CO-2026-0141").layers.firstOrNull { it.name == "Registreringer" }
        assertEquals(emptyList(), after?.props.orEmpty().filterKeys { it.startsWith("feature.") }.values.toList())
    }
}
