/*
 * Calls FeatureIdentifier.identify on hand-built identify events and checks the model it returns.
 * The identifier gets a DataSource that answers every string resource with its key and a fresh
 * IdentityFetcher. The helper fixes the remaining arguments, including a callback that returns the
 * defaults it is given. Clicks and position lookups are compared, with and without features found.
 */
package no.callelor.feltlogger.features.map.alarm.status

import kotlinx.coroutines.runBlocking
import no.callelor.common.IdentifyCandidate
import no.callelor.common.model.LoadingResult
import no.callelor.common.model.map.ArcGISEvents.IdentifyResult.IdentifiedLayer
import no.callelor.common.model.map.ArcGISEvents.IdentifyResult.IdentityItemEvent
import no.callelor.common.model.map.GeometryKind
import no.callelor.common.model.source.DataSource
import no.callelor.feature.map.mapfeatures.identify.IdentifyRequest
import no.callelor.feature.map.mapfeatures.identify.model.IdentifyEmpty
import no.callelor.feature.map.mapfeatures.identify.model.state.IdentityFetcher
import no.callelor.feature.map.mapfeatures.identify.model.state.LoadedFeature
import no.callelor.feature.map.mapfeatures.identify.model.state.PendingFeature
import no.callelor.feature.map.mapfeatures.identify.result.IdentifyList
import no.callelor.feature.map.model.MapPoint
import org.jetbrains.compose.resources.StringResource
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlin.test.assertTrue

class FeatureIdentifierTest {

    private val identifier = FeatureIdentifier(
        object : DataSource {
            // Returning the resource key keeps any text predictable without loading resources.
            override suspend fun getString(resource: StringResource, vararg formatArgs: Any) = resource.key
        },
        IdentityFetcher(),
    )

    /**
     * A polygon stand with one attribute pair, in the collection the candidate below names.
     */
    private val stand = IdentityItemEvent(
        layerId = "stands",
        layer = IdentifiedLayer(name = "Bestand", type = "Polygon", collectionName = "Hogst"),
        featureId = "7",
        attributes = listOf("treslag" to "gran"),
        photo = null,
        position = """{"rings":[[[15.0,60.0],[15.1,60.0],[15.1,60.1],[15.0,60.0]]]}""",
    )
    /**
     * A polyline road with null attributes, in a collection no candidate names.
     */
    private val road = IdentityItemEvent(
        layerId = "roads",
        layer = IdentifiedLayer(name = "Vei", type = "Polyline", collectionName = "Vei"),
        featureId = "3",
        attributes = null,
        photo = null,
        position = """{"paths":[[[15.0,60.0],[15.2,60.0]]]}""",
    )

    /**
     * Each call passes false, a fixed order id, LoadingResult, the given candidates, an empty map
     * and false. The trailing lambda hands back its third argument unchanged.
     */
    private suspend fun identify(request: IdentifyRequest, candidates: List<IdentifyCandidate> = emptyList()) =
        identifier.identify(request, false, "order-1", LoadingResult, candidates, emptyMap(), false) { _, _, defaults -> defaults }

    @Test
    fun clickListsEachFeatureAtTheGridPointWithTheCandidatesOfItsCollection() = runBlocking {
        val request = IdentifyRequest("s1", listOf(stand, road), MapPoint(15.0, 60.0), fromClick = true)

        // The one candidate shares the stand's collection, so the stand's identity id is the
        // collection and candidate joined by a slash.
        val result = assertIs<IdentifyList>(identify(request, listOf(IdentifyCandidate("Hogst", "Flate"))))

        // The click at 15° east, 60° north comes back as a grid point: x is exactly 500000 and y
        // lies between 6.6 and 6.7 million.
        assertEquals(500000.0, result.point.x, 0.001)
        assertTrue(result.point.y in 6_600_000.0..6_700_000.0)
        // A click gives sourceGps false; the position lookup below gives true.
        assertEquals(false, result.sourceGps)
        val loaded = assertIs<LoadedFeature>(result.items[0])
        assertEquals(listOf("treslag" to "gran"), loaded.attributes)
        assertEquals(listOf("Hogst/Flate"), loaded.identities.map { it.id })
        assertEquals(GeometryKind.Polygon, loaded.identities.single().geometryKind)
        // The road, with null attributes and no candidate for its collection, stays pending with
        // no identities.
        val pending = assertIs<PendingFeature>(result.items[1])
        assertTrue(pending.identities.isEmpty())
    }

    @Test
    fun nothingFoundIsEmptyForAClickButStillAListForAPositionLookUp() = runBlocking {
        // A click that finds nothing gives IdentifyEmpty. The same empty input as a position
        // lookup, with fromClick false, still gives a list, empty and marked as coming from GPS.
        assertEquals(IdentifyEmpty, identify(IdentifyRequest("s2", emptyList(), MapPoint(15.0, 60.0), fromClick = true)))

        val byPosition = assertIs<IdentifyList>(identify(IdentifyRequest("s3", emptyList(), MapPoint(15.0, 60.0), fromClick = false)))
        assertTrue(byPosition.items.isEmpty())
        assertEquals(true, byPosition.sourceGps)
    }
}
