/*
 * Tests the FeltDatabase queries against a SQLite file in a fresh temporary folder for each test.
 * open() builds a driver with createSqliteDriver and the role, service-type and hosting-mode
 * column adapters. It keeps each driver so closeAndDelete can close them all before the folder is
 * removed. The tests cover the single current job, the per-organisation job listing, and replacing
 * and deleting logged-in users. They also open a file left at schema version 3, which must come up
 * at version 4 with its rows kept.
 */
package no.callelor.feltlogger.core

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.jdbc.sqlite.JdbcSqliteDriver
import java.io.File
import kotlin.io.path.createTempDirectory
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue
import no.callelor.feltlogger.datasources.adapters.forwardStateConverter
import no.callelor.feltlogger.datasources.adapters.harvestRoleConverter
import no.callelor.feltlogger.datasources.adapters.hostingModeConverter
import no.callelor.feltlogger.datasources.adapters.model.DeviationStatus
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole
import no.callelor.feltlogger.di.createSqliteDriver

class FeltDatabaseTest {
    private val dataDir: File = createTempDirectory("feltlogg").toFile()
    private val dbFile = File(dataDir, "feltlogg.db").path
    /**
     * Holds every driver opened by open(). They are closed before the folder is deleted so the
     * database file is released.
     */
    private val drivers = mutableListOf<SqlDriver>()

    @AfterTest
    fun closeAndDelete() {
        drivers.forEach { it.close() }
        dataDir.deleteRecursively()
    }

    private fun open(): FeltDatabase {
        val driver = createSqliteDriver(dbFile, FeltDatabase.Schema, false).also { drivers += it }
        return FeltDatabase(
            driver = driver,
            LastConnectedTimesAdapter = LastConnectedTimes(
                roleAdapter = harvestRoleConverter,
                serviceTypeAdapter = forwardStateConverter,
            ),
            SyncStatusAdaptersAdapter = SyncStatusAdapters(adapter = hostingModeConverter),
        )
    }

    /**
     * Only the org number, order id, time added and role vary; every other column is fixed filler.
     */
    private fun job(orgNum: String, orderId: String, added: Long, role: HarvestRole = HarvestRole.NotSet) =
        JobDb(orderId, orgNum, "Client $orgNum", 100L, "Supplier", "T-1", "S-1", "Mark", "", added, role,
            DeviationStatus.Produced, false, false, false)

    @Test
    fun currentJobIsTheOnlyOneAndJobsAreListedPerOrgNewestFirst() {
        val jobs = open().serviceQueries
        jobs.insertJob(job("910", "a", added = 1))
        jobs.insertJob(job("910", "b", added = 3, role = HarvestRole.Forwarder))
        jobs.insertJob(job("920", "c", added = 2))

        jobs.setActiveJob("910", "a")
        jobs.setActiveJob("920", "c")

        // Two setActiveJob calls on different organisations still leave a single current job, the
        // last one set.
        val current = jobs.getCurrentJob().executeAsList()
        assertEquals(listOf("c"), current.map { it.orderId })
        assertTrue(current.single().isCurrent)

        val listed = jobs.getJobsByOrgNum("910").executeAsList()
        // Jobs are ordered by time added, newest first: b (added 3) comes before a (added 1), and
        // c belongs to org 920 so it is left out.
        assertEquals(listOf("b", "a"), listed.map { it.orderId })
        assertEquals(HarvestRole.Forwarder, listed.first().role)
        // Role and service type come back as enums through the adapters given in open().
        assertEquals(DeviationStatus.Produced, listed.first().serviceType)

        // Clearing another organisation's current job leaves this one current.
        jobs.deleteActiveJob("910")
        assertEquals("c", jobs.getCurrentJob().executeAsOneOrNull()?.orderId)
        jobs.deleteActiveJob("920")
        assertNull(jobs.getCurrentJob().executeAsOneOrNull())
    }

    @Test
    fun loggedInOrgUserIsReplacedAndDeleted() {
        val users = open().settingsQueries
        users.insertOrReplace(LoggedInOrgUserDb("910", "user", "old", fromFelLoggUser = true, isSkogData = true))
        // The same org number is used again, so this insert replaces the first row rather than
        // adding one.
        users.insertOrReplace(LoggedInOrgUserDb("910", "user", "new", fromFelLoggUser = false, isSkogData = true))

        val stored = users.getAllUsers().executeAsList()
        assertEquals(1, stored.size)
        assertEquals("new", stored.single().password)
        // Empty, because the surviving row has fromFelLoggUser set to false.
        assertTrue(users.getUserFromFeltLoggUser().executeAsList().isEmpty())

        users.deleteByOrgNum("910")
        assertNull(users.getUserByOrgNum("910").executeAsOneOrNull())
    }

    @Test
    fun versionThreeFileIsMigratedToFourOnOpen() {
        // Builds a version 3 file by hand with a raw driver: the user table, one row and
        // user_version 3. The driver is closed before open() runs.
        JdbcSqliteDriver("jdbc:sqlite:$dbFile").use { old ->
            old.execute(null, "CREATE TABLE LoggedInOrgUserDb (orgNum TEXT NOT NULL PRIMARY KEY, userName TEXT NOT NULL, password TEXT NOT NULL, fromFelLoggUser INTEGER NOT NULL, isSkogData INTEGER NOT NULL DEFAULT 1)", 0)
            old.execute(null, "INSERT INTO LoggedInOrgUserDb VALUES ('910', 'user', 'pw', 1, 0)", 0)
            old.execute(null, "PRAGMA user_version = 3", 0)
        }

        val database = open()

        // open() has run the migration, so user_version now reads 4.
        assertEquals(4L, drivers.single().executeQuery(null, "PRAGMA user_version", { c ->
            c.next()
            QueryResult.Value(c.getLong(0))
        }, 0).value)
        assertEquals("pw", database.settingsQueries.getUserByOrgNum("910").executeAsOne().password)
        // The control file table, which the version 3 file lacked, exists and works after the
        // migration.
        database.controlFileQueries.insertControlFile(ControlFileDb("ssid", "m1", 5L, "f.ctl", byteArrayOf(1)))
        assertEquals("f.ctl", database.controlFileQueries.lastConnectedControlFile().executeAsOne().fileName)
    }
}
