/*
 * Fetches the order's measuring tickets through MeasuringTicketsSource, then checks the row order,
 * the ticket ids of one assortment filter and one ticket's buyer.
 */
package no.callelor.feltlogger.datasources.gateway

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.runBlocking
import no.callelor.feltlogger.NativeTestRig

/** The measuring tickets of the seed's order CO-2026-0141 (client 987654321), from the libfeltlogg stand-in. */
class MeasuringTicketsSourceTest {

    private val rig = NativeTestRig("feltlogg-tickets")

    @AfterTest
    fun removeFolder() = rig.close()

    @Test
    fun theTicketsComeNewestFirstAndAreFilteredByAssortment() = runBlocking {
        val source = MeasuringTicketsSource(rig.go)
        val tickets = source.fetchMeasuringTickets("987654321", "CO-2026-0141", false)

        // Rows come newest first, so the higher ticket number leads.
        assertEquals(listOf("MS-48290", "MS-48213"), tickets.dataTable!!.rows.map { it.name })
        // A filter entry names an assortment and holds the ids of the tickets that include it.
        assertEquals(listOf("MS-48213"), tickets.filter.single { it.name == "Spruce saw logs" }.ids)
        assertEquals("Rena Sagbruk AS", source.fetchMeasuringTicketDetail("987654321", "CO-2026-0141", "MS-48213", false).buyer)
    }
}
