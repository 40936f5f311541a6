/*
 * Exercises the map's data sources over one NativeTestRig whose seeded native store holds the
 * test's client and order: IdentifyService, DownloadMapDataSource, the smoothing filter and the
 * map search. GoMapClient and GoDataSource both sit on the rig's go initializer, so within a test
 * a write made through one source is seen by the others. Identify results and download states
 * arrive asynchronously. They are read with a timeout from the rig's callback flow or the download
 * flow, not from the call's return value.
 */
package no.callelor.feltlogger.datasources.map

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import no.callelor.common.BoolMessage
import no.callelor.common.GeometryType
import no.callelor.common.MeasuringTicketsRequest
import no.callelor.common.SearchFieldValue
import no.callelor.common.model.SuccessResult
import no.callelor.feature.formengine.FormEngine
import no.callelor.feature.map.geometry.GeometryConverter
import no.callelor.feature.map.model.MapPoint
import no.callelor.feltlogger.NativeTestRig
import no.callelor.feltlogger.datasources.events.AppScope
import no.callelor.feltlogger.datasources.gateway.GoDataSource
import no.callelor.feltlogger.datasources.gateway.GoMapClient
import no.callelor.feltlogger.datasources.gateway.JsonHolder
import no.callelor.feltlogger.datasources.go.dtos.HarvesterRole
import no.callelor.feltlogger.datasources.go.dtos.ProductionInfoDto
import no.callelor.feltlogger.datasources.go.events.MapIdentify
import no.callelor.feltlogger.datasources.map.fetch.DownloadMapDataSource
import no.callelor.feltlogger.datasources.map.fetch.Success

/** The map's data sources against the libfeltlogg stand-in and its seed (client 987654321, order CO-2026-0141). */
class MapServicesTest {

    private val rig = NativeTestRig("feltlogg-map")

    @AfterTest
    fun removeFolder() = rig.close()

    /**
     * Taken from the rig, so every source in a test shares one bridge, one callback flow and one
     * native store.
     */
    private val texts = rig.texts
    private val events = rig.callbacks
    private val bridge = rig.bridge
    private val initializer = rig.go
    private val client = GoMapClient(initializer, JsonHolder())

    private val files = rig.plainFiles
    private val service = IdentifyService(client, GoDataSource(initializer, bridge), FormEngine(), files)

    @Test
    fun aTrackSavedThroughTheServiceIsDrawnOnTheOrdersMapUnderTheRolesTemplate() = runBlocking {
        val before = service.loadFeatureResult(ORG, ORDER, HarvesterRole)
        val tracking = before.mainTracking!!
        // The harvester saves under the track log's first template.
        assertEquals("Sporlogg" to "SporloggHogst", tracking.collectionName to tracking.collectionTemplate)
        assertTrue(before.pbMapViewModel.layers.none { it.name == "Sporlogg" })

        val track = listOf(MapPoint(10.7405, 60.8110), MapPoint(10.7420, 60.8105), MapPoint(10.7440, 60.8100))
        // The points become a geometry string and are saved under the collection and template that
        // the role's tracking names.
        service.identify(ORDER, tracking.collectionName, tracking.collectionTemplate, GeometryConverter.toGeometryString(track))

        val layer = service.loadFeatureResult(ORG, ORDER, HarvesterRole).pbMapViewModel.layers.single { it.name == "Sporlogg" }
        assertEquals(listOf(GeometryType.POLYLINE), layer.items.map { it.geometryType })
        // The layer's props hold the saved coordinates as text, so the check looks for one
        // vertex's longitude and latitude in them.
        assertTrue(layer.props.values.any { "10.742" in it && "60.8105" in it }, layer.props.toString())
    }

    @Test
    fun identifyReportsTheStandUnderThePointAndNothingBesideIt() = runBlocking {
        // The identify call below is given no order, so the order is first stored as the current
        // job in the native store.
        initializer.storage.callRemote(
            "SetCurrentJob", MeasuringTicketsRequest(orgNum = ORG, orderId = ORDER), MeasuringTicketsRequest.ADAPTER, BoolMessage.ADAPTER,
        )
        suspend fun identifyAt(x: Double, y: Double): List<String> {
            // UNDISPATCHED starts collecting at once, before identify fires, so the MapIdentify
            // answer cannot arrive before the collector is listening.
            val answer = async(start = CoroutineStart.UNDISPATCHED) { events.flow.filterIsInstance<MapIdentify>().first() }
            // identify returns a session id at once. The features arrive later as a MapIdentify
            // event carrying the same id.
            val session = service.identify(x, y, MapPoint.WGS84, emptyList(), 0.0001)
            val result = withTimeout(5_000) { answer.await() }
            assertEquals(session, result.sessionId)
            return result.pbIdentifyCallBack.features
        }
        // Inside stand B-12, away from its edges and from the order's other features.
        val inside = identifyAt(10.7410, 60.8115)
        assertEquals(1, inside.size, inside.toString())
        assertTrue("\"featureId\":\"B-12\"" in inside.single(), inside.single())
        // East of both stands.
        assertEquals(emptyList(), identifyAt(10.7600, 60.8110))
    }

    @Test
    fun downloadingAnOrdersMapEndsInTheDownloadedState() = runBlocking {
        val source = DownloadMapDataSource(client, events, AppScope(), texts)
        // The true return value is checked apart from the end state, which is awaited on
        // downloadFlow with a timeout.
        assertTrue(source.downloadMap(ORG, ORDER))
        val state = withTimeout(10_000) { source.downloadFlow(ORDER, ORG).first() }
        assertEquals(Success("map_downloaded"), state)
    }

    @Test
    fun theSmoothingFilterJudgesAJumpByTheHorizontalAccuracy() = runBlocking {
        val smoothing = MapLocationSmoothFilterDataSource(client)
        // Loads the order's location data for the harvester role before any point is smoothed.
        smoothing.fetchLocationData(ORG, ORDER, "harvester")
        // Arguments: time (ms), lat, lng, heading, its accuracy, altitude, its accuracy, speed, its accuracy, accuracy.
        smoothing.smoothLocation(1_000, 60.8110, 10.7410, 90.0, 10.0, 300.0, 500.0, 1.0, 0.5, 5.0)
        // About 110 m north within a second, with a 5 m position accuracy (the altitude's is 500 m).
        val jumped = smoothing.smoothLocation(2_000, 60.8120, 10.7410, 90.0, 10.0, 300.0, 500.0, 1.0, 0.5, 5.0)
        // The jump is about twenty-two times the 5 m accuracy, and the test expects the full
        // warning level of 1.0 for it.
        assertEquals(1.0, jumped.warningLevel, jumped.toString())
        smoothing.syncRecord()
    }

    @Test
    fun aMapSearchFindsTheStandByItsIdWithItsOutline() = runBlocking {
        val search = MapSearchDataSourceImpl(GoDataSource(initializer, bridge))
        // The first emission must be a SuccessResult, or the cast fails. Its item ids are the
        // searchable layers.
        val offered = (search.loadSearchResults().first() as SuccessResult).data.items.map { it.id }
        assertTrue("stand" in offered, offered.toString())
        val found = search.searchWithFilters("stand", listOf(SearchFieldValue("id", "B-13")))!!.items
        assertEquals(listOf("B-13"), found.map { it.id })
        assertTrue("10.7502" in found.single().geometry, found.single().geometry)
    }

    @Test
    fun productionInfoIsNullWhileLoadingAndWhenTheLookupFails() = runBlocking {
        // The order's two stands, 4.2 and 2.6 ha.
        assertEquals(listOf(null, ProductionInfoDto(2, 7)), service.observeProductionInfo(ORG, ORDER).toList())
        assertEquals(listOf<ProductionInfoDto?>(null, null), service.observeProductionInfo(ORG, "no-such-order").toList())
    }

    private companion object {
        const val ORG = "987654321"
        const val ORDER = "CO-2026-0141"
    }
}
