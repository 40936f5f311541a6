/*
 * Round-trips measurement-ticket protobuf messages through their adapters, checking that repeated
 * filters keep their order and that a message holding only default values encodes to zero bytes.
 */
package no.callelor.feltlogger.keyfigures

import kotlin.test.Test
import kotlin.test.assertEquals

class MeasurementTicketsWireTest {

    @Test
    fun ticketListKeepsItsFiltersInOrderThroughTheAdapter() {
        val model = PBMeasurementTicketsViewModel(
            filter = listOf(KeyFiguresFilter(name = "Gran"), KeyFiguresFilter(name = "Furu", ids = listOf("7"))),
            updated = 12.5f,
        )

        val decoded = PBMeasurementTicketsViewModel.ADAPTER.decode(PBMeasurementTicketsViewModel.ADAPTER.encode(model))

        assertEquals(model, decoded)
        assertEquals(listOf("Gran", "Furu"), decoded.filter.map { it.name })
        assertEquals(12.5f, decoded.updated)
    }

    @Test
    fun ticketDetailWithOnlyDefaultsEncodesToNothing() {
        // Zero bytes, because fields left at their defaults are not written.
        assertEquals(0, TicketDetailViewModel.ADAPTER.encode(TicketDetailViewModel()).size)
        // A buyer set to a non-default value is written and decodes back.
        assertEquals("Buyer AS", TicketDetailViewModel.ADAPTER.decode(
            TicketDetailViewModel.ADAPTER.encode(TicketDetailViewModel(buyer = "Buyer AS"))).buyer)
    }
}
