/*
 * Runs MapStateManager over an in-memory SQLite database built from FeltDatabase's schema. It
 * follows one job from no state, through a minimized job shown on a fullscreen map, to an embedded
 * map beside the job's panel. mapState starts as HiddenMapState until the stored current job has
 * been read, so each check waits with a timeout for the first state of the wanted kind. In these
 * steps popMap consumes back only while the minimized job's map fills the screen.
 */
package no.callelor.feltlogger.datasources.map.state

import app.cash.sqldelight.driver.jdbc.sqlite.JdbcSqliteDriver
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import no.callelor.feltlogger.core.FeltDatabase
import no.callelor.feltlogger.core.JobQueries
import no.callelor.feltlogger.core.LastConnectedTimes
import no.callelor.feltlogger.datasources.adapters.forwardStateConverter
import no.callelor.feltlogger.datasources.adapters.harvestRoleConverter
import no.callelor.feltlogger.datasources.events.AppScope

class MapStateManagerTest {

    @Test
    fun backOnAMinimizedJobBringsItsPanelBackBesideTheMap() = runBlocking {
        val driver = JdbcSqliteDriver(JdbcSqliteDriver.IN_MEMORY)
        FeltDatabase.Schema.create(driver)
        val queries = JobQueries(driver, LastConnectedTimes(harvestRoleConverter, forwardStateConverter))
        val manager = MapStateManager(queries, AppScope())

        // No current job is stored, so once it has been read the map has nothing to show or pop.
        assertEquals(NoMapState, withTimeout(5_000) { manager.mapState.first { it != HiddenMapState } })
        assertFalse(manager.popMap())

        // A minimized job makes the map active and shows it fullscreen without a section image.
        manager.setJobState(Job("910", "o1", minimize = true))
        assertTrue(manager.isMapActive)
        assertEquals(
            FullscreenMapState("910", "o1", sectionImage = false),
            withTimeout(5_000) { manager.mapState.first { it is FullscreenMapState } },
        )

        // Back un-minimizes the job instead of clearing it, so the map moves to its embedded
        // state.
        assertTrue(manager.popMap())
        assertEquals(Job("910", "o1", minimize = false), manager.jobState.value)
        assertFalse(manager.isMapActive)
        assertEquals(EmbeddedMapState("910", "o1"), withTimeout(5_000) { manager.mapState.first { it is EmbeddedMapState } })
        // The job's panel is open: back now belongs to the screens.
        assertFalse(manager.popMap())
        driver.close()
    }
}
