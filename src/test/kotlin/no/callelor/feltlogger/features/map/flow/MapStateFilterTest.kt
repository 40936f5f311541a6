/*
 * Calls MapStateFilter like a function of a map state and a Boolean, checking four kinds of state.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.runBlocking
import no.callelor.feltlogger.datasources.map.state.Job
import no.callelor.feltlogger.datasources.map.state.Loading
import no.callelor.feltlogger.datasources.map.state.MapSectionImageForJob
import no.callelor.feltlogger.datasources.map.state.NoJobSelected
import kotlin.test.Test
import kotlin.test.assertEquals

/** Which map job states pass the filter: a job only with the check's result, a section image never. */
class MapStateFilterTest {

    @Test
    fun jobPassesOnlyWithResultAndSectionImageNever() = runBlocking {
        val filter = MapStateFilter()
        val job = Job("910000001", "order-1", minimize = false)
        // A Job's outcome follows the flag exactly: with true it passes, with false it is
        // rejected.
        assertEquals(listOf(true, false), listOf(filter(job, true), filter(job, false)))
        assertEquals(false, filter(MapSectionImageForJob("910000001", "order-1"), true))
        // Loading and NoJobSelected pass even with false, so among these states only a Job depends
        // on the flag.
        assertEquals(listOf(true, true), listOf(filter(Loading, false), filter(NoJobSelected, false)))
    }
}
