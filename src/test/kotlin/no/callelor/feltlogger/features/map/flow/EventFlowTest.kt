/*
 * Feeds EventFlow a string, a map event, null, an integer and a refresh event, and expects only
 * the two map events back, in their original order.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.map.MapEvent
import no.callelor.common.model.map.MapEventRefresh
import no.callelor.feature.map.model.MapPoint
import kotlin.test.Test
import kotlin.test.assertEquals

class EventFlowTest {

    @Test
    fun keepsOnlyMapEventsInOrder() = runBlocking {
        val tap = MapEvent.FeatureTapped(MapPoint(10.0, 60.0))
        val events = EventFlow(flowOf("text", tap, null, 42, MapEventRefresh)).toList()
        assertEquals(listOf<Any?>(tap, MapEventRefresh), events)
    }
}
