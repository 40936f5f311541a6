package no.callelor.library.sync.common.monitor

import kotlin.test.Test
import kotlin.test.assertEquals

class SyncStatusTrackerTest {

    @Test
    fun aSyncStartsOnceWhenTheConnectionComesBack() {
        val tracker = SyncStatusTracker()
        // Online at start, a drop, two checks offline, back, still up, a second drop and return.
        val checks = listOf(true, false, false, false, true, true, false, true)
        assertEquals(listOf(false, false, false, false, true, false, false, true), checks.map(tracker::update))
        // Starting offline does not count as a return until the connection comes.
        assertEquals(listOf(false, true), listOf(false, true).map(SyncStatusTracker()::update))
    }
}
