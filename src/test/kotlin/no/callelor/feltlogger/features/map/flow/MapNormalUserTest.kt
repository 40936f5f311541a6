/*
 * Drives the open job's map through the container's MapRepository and IdentifyHandler, as a user
 * without developer mode would. Each test starts with openMap, which launches endless observers as
 * children of the test's runBlocking scope, and ends with cancelChildren so runBlocking can
 * return. Saved features are read back from the native side through GoMapClient, as the values of
 * the Registreringer layer's props whose keys start with feature. Identification waits on the
 * handler's state until it names the expected layer.
 */
package no.callelor.feltlogger.features.map.flow

import java.util.Locale
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okio.ByteString.Companion.encodeUtf8
import no.callelor.common.AttributeValue
import no.callelor.common.FeatureAttributes
import no.callelor.common.FormTemplate
import no.callelor.common.SaveRequest
import no.callelor.common.SlimFeature
import no.callelor.common.model.ModelResult
import no.callelor.common.model.map.AddFeatureSource
import no.callelor.common.model.map.EditFeatureCommand
import no.callelor.common.model.map.EditMode
import no.callelor.common.model.map.EmptySource
import no.callelor.common.model.map.FeatureDescriptor
import no.callelor.common.model.map.GeometryKind
import no.callelor.common.model.map.GeometryModel
import no.callelor.common.model.map.IdentifySource
import no.callelor.common.model.map.LayerSettingsSource
import no.callelor.common.model.map.MapEvent
import no.callelor.common.model.map.MapMode
import no.callelor.common.model.map.NewFeatureKey
import no.callelor.common.model.map.NoFeatureSource
import no.callelor.common.model.session.AuthSession
import no.callelor.common.model.language.Language
import no.callelor.feltlogger.features.language.PickLanguageViewModel
import no.callelor.feature.map.mapfeatures.identify.model.state.FeatureState
import no.callelor.feature.map.mapfeatures.identify.model.state.LoadedFeature
import no.callelor.feature.map.mapfeatures.identify.result.IdentifyFound
import no.callelor.feature.map.mapfeatures.tracking.identify.actions.DeleteFeature
import no.callelor.feature.map.model.MapPoint
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.awaitFirst
import no.callelor.feltlogger.datasources.gateway.GoMapClient
import no.callelor.feltlogger.datasources.go.nativecalls.GoRpcClient
import no.callelor.feltlogger.features.destination.FeatureEditing
import no.callelor.feltlogger.features.map.ui.IdentifyIntentWrapper
import no.callelor.feltlogger.features.map.ui.MapUiModel
import no.callelor.feltlogger.features.map.ui.SaveNewGeometry
import no.callelor.feltlogger.features.map.ui.SetMapContext
import no.callelor.feltlogger.features.map.ui.SetSource
import no.callelor.feltlogger.features.map.ui.bottomsheet.panels.IdentifyItemActions
import org.kodein.di.compose.withDI
import org.kodein.di.instance
import no.callelor.ui.click

/**
 * The map of the open job as a user without developer mode has it (the map menu and the feature panel beside the
 * map), as the program's container wires it.
 */
class MapNormalUserTest {

    private val app = AppContainerRig("mapnormal")

    @AfterTest
    fun cleanUp() = app.close()

    private val map get() = app.di.instance<MapRepository>()

    /** The open job's map model, as the map screen follows it (the repository's observers running). */
    private suspend fun kotlinx.coroutines.CoroutineScope.openMap(): MapUiModel {
        app.logInToDalen()
        app.openJob()
        map.refresh()
        // UNDISPATCHED runs each collector up to its first suspension at once, so it is subscribed
        // before the next step. A plain launch inside runBlocking would not start until the test
        // itself suspends.
        launch(start = CoroutineStart.UNDISPATCHED) { map.observeMapChanges() }
        launch(start = CoroutineStart.UNDISPATCHED) { map.observeSelection() }
        launch(start = CoroutineStart.UNDISPATCHED) { app.di.instance<IdentifyHandler>().startObserving() }
        // Returns the first model with at least one add-feature set; a loading or failed state
        // counts as zero sets through the elvis fallback.
        return map.layerState.awaitFirst { (it.dataOrNull?.addFeature?.featureSets?.size ?: 0) > 0 }.dataOrNull!!
    }

    /** The saved features of the order's registrations (Registreringer), as the native side keeps them. */
    private suspend fun registrations() = app.di.instance<GoMapClient>().getMapViewModel("987654321", "CO-2026-0141")
        .layers.firstOrNull { it.name == "Registreringer" }?.props.orEmpty().filterKeys { it.startsWith("feature.") }

    /** What a click identifies at point (its one hit, of layer layerId), through the container's identify handler. */
    private suspend fun identified(point: MapPoint, layerId: String): FeatureState {
        val identify = app.di.instance<IdentifyHandler>()
        identify.handleIdentifyEvent(MapEvent.Identify(point, emptyList(), 0.0001))
        // The safe cast skips states that are not IdentifyFound, so this suspends until a found
        // feature of layerId arrives; a hit on another layer does not end the wait.
        return (identify.stateFlow.awaitFirst { (it.result as? IdentifyFound)?.items?.layerId == layerId }.result as IdentifyFound).items
    }

    /**
     * The landing is placed through the Add source and an EditFeatureCommand in Add mode for the
     * landing layer, and the next map tap must save exactly that point.
     */
    @Test
    fun theMenusAddPlacesALandingOfTheLandingLayer() = runBlocking {
        val model = openMap()
        // The menu's Add opens the add panel (AddFeatureSheetContent), whose Point of the landing layer is placed by
        // the next click on the map.
        map.handleIntent(model.menu.items.single { it.intent == SetSource(AddFeatureSource) }.intent!!)
        map.layerState.awaitFirst { it.dataOrNull?.arcGISMapUiModel?.source == AddFeatureSource }
        val landing = model.layerSettings.layers.single { it.name == "landing" }
        map.handleIntent(SetMapContext(EditFeatureCommand(FeatureDescriptor(landing.id, NewFeatureKey(""), GeometryKind.Point, landing.name), NoFeatureSource, EditMode.Add, false)))
        val point = MapPoint(10.7430, 60.8080)
        map.handleMapEvent(MapEvent.FeatureTapped(point))
        // Expects exactly one saved value, equal to the tapped point in Esri JSON; any extra saved
        // feature fails the test.
        assertEquals(listOf(GeometryModel.Point(point).toEsriJson()), registrations().values.toList())
        coroutineContext.cancelChildren()
    }

    /**
     * A stand and a saved landing are identified in turn, and a click where Edit sits in each
     * panel must navigate to a form for the landing only.
     */
    @Test
    fun editAndDeleteAreOfferedForASavedFeatureOnly() = runBlocking {
        openMap()
        map.handleIntent(SaveNewGeometry(null, "Registreringer", "Velteplass", GeometryModel.Point(MapPoint(10.7430, 60.8080)).toEsriJson()))
        val navigated = mutableListOf<Any>()
        // Undispatched so the collector is subscribed before any click can emit a navigation
        // event.
        launch(start = CoroutineStart.UNDISPATCHED) { app.di.instance<AuthSession>().navigationEvents().collect { navigated += it } }
        // The identified feature's panel, and a click where its Edit is (after the back arrow).
        for ((point, layerId) in listOf(MapPoint(10.7450, 60.8110) to "stands", MapPoint(10.7430, 60.8080) to "Registreringer")) {
            val feature = identified(point, layerId)
            // withDI hands the container's DI to the composable so IdentifyItemActions can resolve
            // its dependencies.
            val scene = ImageComposeScene(400, 200, Density(1f)) { withDI(app.di.di) { IdentifyItemActions(feature) {} } }
            try {
                scene.render()
                scene.click(Offset(76f, 24f), 16_000_000)
            } finally {
                scene.close()
            }
        }
        // A fixed wait for the clicks' navigation events to reach the collector before the list is
        // read.
        delay(300)
        // Stand B-12 offers nothing; the saved landing opens its form of Registreringer/Velteplass.
        val edit = navigated.filterIsInstance<FeatureEditing>().single().feature
        // The single() before this fails if the stand's click also navigated, or if nothing
        // navigated.
        assertEquals(listOf("Registreringer", "Velteplass"), listOf(edit.collection, edit.type))
        coroutineContext.cancelChildren()
    }

    /**
     * The landing is saved through the RPC client with two attribute values, and identify must
     * show only a title taken from field 2, not the order number in field 1.
     */
    @Test
    fun aSavedFeatureIsIdentifiedByItsName() = runBlocking {
        openMap()
        val point = MapPoint(10.7430, 60.8080)
        val values = listOf(AttributeValue(fieldId = 1, stringValue = "CO-2026-0141"), AttributeValue(fieldId = 2, stringValue = "Velteplass Nord"))
        val landing = SlimFeature(FeatureAttributes(values), template = FormTemplate(name = "Velteplass", collectionName = "Registreringer"),
            data = GeometryModel.Point(point).toEsriJson().encodeUtf8())
        app.di.instance<GoRpcClient>().saveSlimFeature(SaveRequest(landing, collectionName = "Registreringer"))
        assertEquals(listOf("title" to "Velteplass Nord"), (identified(point, "Registreringer") as LoadedFeature).attributes)
        coroutineContext.cancelChildren()
    }

    /**
     * Deleting from the identify panel must take the map back to EmptySource and leave no saved
     * feature.
     */
    @Test
    fun deletingTheIdentifiedFeatureClosesItsPanel() = runBlocking {
        openMap()
        val point = MapPoint(10.7430, 60.8080)
        map.handleIntent(SaveNewGeometry(null, "Registreringer", "Velteplass", GeometryModel.Point(point).toEsriJson()))
        // Re-reads the job so the saved layer appears; the wait below makes sure it is listed
        // before any identify.
        map.refresh()
        map.layerState.awaitFirst { model -> model.dataOrNull?.layerSettings?.layers.orEmpty().any { it.name == "Registreringer" } }
        val identify = app.di.instance<IdentifyHandler>()
        // The click (as the map view model hands it on) opens the identify panel on the landing.
        map.handleMapEvent(MapEvent.Identify(point, emptyList(), 0.0001))
        // A second identify, through the handler itself, supplies the layer and feature ids the
        // delete needs.
        val found = identified(point, "Registreringer")
        map.layerState.awaitFirst { it.dataOrNull?.arcGISMapUiModel?.source is IdentifySource }
        identify.handleAction(IdentifyIntentWrapper(DeleteFeature(found.layerId, found.featureId)))
        map.layerState.awaitFirst { it.dataOrNull?.arcGISMapUiModel?.source == EmptySource }
        // registrations() turns a missing layer into an empty map too, so either outcome passes.
        assertEquals(emptyMap(), registrations())
        coroutineContext.cancelChildren()
    }

    @Test
    fun theDevicesPositionIsOnTheMap() = runBlocking {
        openMap()
        // The stand-in's receiver, found at the start, reports the machine's positions.
        map.layerState.awaitFirst { it.dataOrNull?.arcGISMapUiModel?.device != null }
        coroutineContext.cancelChildren()
    }

    /**
     * Full width without a panel, then split width with the layer settings open, with the menu
     * labels read after the language is set to Norwegian.
     */
    @Test
    fun theMapTakesTheWidthWithoutAPanelAndTheMenuReadsNorwegian() = runBlocking {
        // The JVM's default Locale is kept and put back in finally, so whatever the language
        // switch does to it stays within this test.
        val locale = Locale.getDefault()
        try {
            assertEquals(MapMode.FULL, openMap().arcGISMapUiModel.mode)
            // Norsk picked, then the layer settings opened beside the map: the map shares the width, and the menu's
            // labels that the string tables have read Norwegian.
            app.di.instance<PickLanguageViewModel>().setLanguage(Language.Norwegian)
            delay(500)
            map.handleIntent(SetSource(LayerSettingsSource))
            val model = map.layerState.awaitFirst { it.dataOrNull?.arcGISMapUiModel?.mode == MapMode.SPLIT }.dataOrNull!!
            val labels = listOf("Legg til", "Kartlag", "Søk", "Produksjonsrapport")
            // The filter keeps only the four expected labels, so other items may exist, but all
            // four must be present and in this order; an untranslated label would drop out and
            // shorten the list.
            assertEquals(labels, model.menu.items.map { it.label.title }.filter { it in labels })
        } finally {
            Locale.setDefault(locale)
        }
        coroutineContext.cancelChildren()
    }
}
