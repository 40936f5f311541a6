/*
 * Fetches key figures through GoRepository and checks the saw-log row's cells: the name, three
 * volumes and a percentage.
 */
package no.callelor.feltlogger.datasources.gateway

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.runBlocking
import no.callelor.feltlogger.NativeTestRig

/** The key figures of the seed's order CO-2026-0141 (client 987654321), from the libfeltlogg stand-in. */
class GoRepositoryTest {

    private val rig = NativeTestRig("feltlogg-keyfigures")

    @AfterTest
    fun removeFolder() = rig.close()

    @Test
    fun theKeyFiguresSetEachAssortmentsPlanAgainstWhatIsProducedAndMeasured() = runBlocking {
        val figures = GoRepository(rig.go, JsonHolder()).getKeyFigures("987654321", "CO-2026-0141", "260141", false)

        // Reads each cell's primary text; the not-null assertions make a missing table or text
        // fail with a NullPointerException.
        val sawLogs = figures.dataTable!!.rows.single { it.name == "GS" }.cells.map { it.text!!.primary!!.text }
        // The percentage matches the second volume over the first: 212.4 / 620.0 is about 34.3,
        // shown as 34 %.
        assertEquals(listOf("Spruce saw logs", "620.0 m³", "212.4 m³", "118.2 m³", "34 %"), sawLogs)
    }
}
