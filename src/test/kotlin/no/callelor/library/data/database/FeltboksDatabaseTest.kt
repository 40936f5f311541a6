/*
 * Opens a real SQLite file through createSqliteDriver with the FeltboksDatabase schema and checks
 * that insertOrReplace keys boxes by ssid. Three inserts with two distinct ssids leave two rows,
 * the later FB-1 row having replaced the first. use closes the driver, and finally removes the
 * temp directory even when an assertion fails.
 */
package no.callelor.library.data.database

import java.io.File
import kotlin.io.path.createTempDirectory
import kotlin.test.Test
import kotlin.test.assertEquals
import no.callelor.common.DeviceRole
import no.callelor.common.model.location.GeoCoordinate
import no.callelor.feltlogger.di.createSqliteDriver

class FeltboksDatabaseTest {

    @Test
    fun boxIsSavedAndListedInAFreshFile() {
        val dataDir = createTempDirectory("feltboks").toFile()
        try {
            createSqliteDriver(File(dataDir, "feltboks.db").path, FeltboksDatabase.Schema, true).use { driver ->
                val boxes = FeltboksDatabase(driver, FeltboksAdapter(boksKategoriConverter, geoJsonConverter)).feltboksQueries
                val placed = Feltboks("FB-1", "pw", "Truck", "", DeviceRole.harvester, GeoCoordinate(lat = 60.5, lnm = 10.25),
                    isUpToDate = true, token = null, macAddress = null, lastUpdatedTime = 0)
                boxes.insertOrReplace(placed)
                boxes.insertOrReplace(placed.copy(ssid = "FB-2", kategori = DeviceRole.forwarder, geoJson = null))
                // Saving the same ssid again replaces the box.
                boxes.insertOrReplace(placed.copy(alias = "Truck 2", isUpToDate = false))

                // Sorting by ssid keeps the comparison independent of the order in which selectAll
                // returns rows.
                val listed = boxes.selectAll().executeAsList().sortedBy { it.ssid }
                assertEquals(listOf(placed.copy(alias = "Truck 2", isUpToDate = false),
                    placed.copy(ssid = "FB-2", kategori = DeviceRole.forwarder, geoJson = null)), listed)
                assertEquals("Truck 2", boxes.selectBySsid("FB-1").executeAsOne().alias)
            }
        } finally {
            dataDir.deleteRecursively()
        }
    }
}
