/*
 * Tests SchemaMigration on in-memory SQLite. create() builds the current schema, and migrate()
 * takes a hand-built version 1 layout to version 4, running AfterVersion callbacks between steps.
 * tables() lists table names from sqlite_master in name order, so results compare against sorted
 * lists.
 */
package no.callelor.feltlogger.database

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.driver.jdbc.sqlite.JdbcSqliteDriver
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import no.callelor.feltlogger.core.ControlFileDb
import no.callelor.feltlogger.core.ControlFileQueries

class SchemaMigrationTest {

    @Test
    fun createdSchemaStoresAndReadsControlFiles() {
        val driver = JdbcSqliteDriver(JdbcSqliteDriver.IN_MEMORY)
        SchemaMigration.create(driver)
        val queries = ControlFileQueries(driver)

        queries.insertControlFile(ControlFileDb("ssid-1", "m1", 10L, "a.ctl", byteArrayOf(1, 2)))
        // Same ssid: INSERT OR REPLACE keeps one row, the newer one.
        queries.insertControlFile(ControlFileDb("ssid-1", "m1", 20L, "b.ctl", byteArrayOf(3)))

        val rows = queries.controlFiles().executeAsList()
        assertEquals(1, rows.size)
        assertEquals("b.ctl", rows.single().fileName)
        assertContentEquals(byteArrayOf(3), rows.single().fileBytes)
        // The schema the migration targets is version 4.
        assertEquals(4L, SchemaMigration.version)
    }

    @Test
    fun migrationRunsEachCallbackRightAfterItsVersion() {
        val driver = JdbcSqliteDriver(JdbcSqliteDriver.IN_MEMORY)
        // The version 1 layout, as far as the migration steps touch it.
        driver.execute(null, "CREATE TABLE EmailFileDb (id TEXT)", 0)
        driver.execute(null, "CREATE TABLE SkogDataUserDb (orgNum TEXT NOT NULL PRIMARY KEY, userName TEXT NOT NULL, password TEXT NOT NULL, fromFelLoggUser INTEGER NOT NULL)", 0)
        // A user row with fromFelLoggUser 0, used to check the column added along the way.
        driver.execute(null, "INSERT INTO SkogDataUserDb VALUES ('910', 'u', 'p', 0)", 0)
        // Filled by the version 2 callback with the tables present at that moment.
        val seen = mutableListOf<String>()

        SchemaMigration.migrate(driver, 1, 4, AfterVersion(2) { d ->
            // Steps 1 and 2 have run: the table is renamed, ControlFileDb (step 3) is not there yet.
            seen += tables(d)
        })

        assertEquals(listOf("LoggedInOrgUserDb"), seen)
        // After all steps EmailFileDb is gone, and ControlFileDb exists beside the renamed user
        // table.
        assertEquals(listOf("ControlFileDb", "LoggedInOrgUserDb"), tables(driver))
        val isSkogData = driver.executeQuery(null, "SELECT isSkogData FROM LoggedInOrgUserDb", { c ->
            c.next(); app.cash.sqldelight.db.QueryResult.Value(c.getLong(0))
        }, 0).value
        // The existing row was given isSkogData 1 by the migration.
        assertEquals(1L, isSkogData)
    }

    private fun tables(driver: app.cash.sqldelight.db.SqlDriver): List<String> =
        driver.executeQuery(null, "SELECT name FROM sqlite_master WHERE type = 'table' ORDER BY name", { c ->
            val names = mutableListOf<String>()
            // Walks the cursor to its end, unlike the single-row reads elsewhere that call next
            // once.
            while (c.next().value) names += c.getString(0)!!
            app.cash.sqldelight.db.QueryResult.Value(names)
        }, 0).value
}
