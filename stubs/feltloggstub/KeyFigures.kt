// Stand-in for the key figures and measuring tickets of the native library libfeltlogg and the clients'
// forestry system behind it: an order's planned, produced and measured volumes per assortment (the key
// figures and their detail per assortment), and the scaler's measuring tickets of the timber delivered
// from it (the list with its filters, and one ticket), and the order's product lines (its assortments as a
// table). Everything is computed from the order in the
// store (Store.kt): its assortments, reported volumes and tickets.
package feltloggstub

import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Locale
import kotlinx.serialization.json.Json
import no.callelor.common.ContractorOrderId
import no.callelor.common.JsonStringResult
import no.callelor.common.KeyFiguresDetailRequest
import no.callelor.common.KeyFiguresRequest
import no.callelor.common.MeasuringTicketDetailRequest
import no.callelor.common.MeasuringTicketsRequest
import no.callelor.common.PickupLocation
import no.callelor.common.cards.InfoCard
import no.callelor.common.charts.MeasuredValue
import no.callelor.common.charts.MeasurementChart
import no.callelor.common.proto.CardCell
import no.callelor.common.proto.CardLabel
import no.callelor.common.proto.CardList
import no.callelor.common.proto.CardPage
import no.callelor.common.proto.CardRow
import no.callelor.common.proto.ChartData
import no.callelor.common.proto.ChartDataPoint
import no.callelor.common.proto.ChartDataRange
import no.callelor.common.proto.DataCell
import no.callelor.common.proto.DataRow
import no.callelor.common.proto.DataTable
import no.callelor.common.proto.FontWeight
import no.callelor.common.proto.InfoItem
import no.callelor.common.proto.StyledText
import no.callelor.common.proto.TableSection
import no.callelor.common.proto.TextCell
import no.callelor.feltlogger.datasources.go.dtos.TableDataDto
import no.callelor.feltlogger.keyfigures.KeyFiguresDetailMeasurement
import no.callelor.feltlogger.keyfigures.KeyFiguresDetailMeasuringTickets
import no.callelor.feltlogger.keyfigures.KeyFiguresDetailPickupLocation
import no.callelor.feltlogger.keyfigures.KeyFiguresDetailProduction
import no.callelor.feltlogger.keyfigures.KeyFiguresDetailViewModel
import no.callelor.feltlogger.keyfigures.KeyFiguresFilter
import no.callelor.feltlogger.keyfigures.KeyFiguresViewModel
import no.callelor.feltlogger.keyfigures.PBKeyFiguresDetailProductionCharts
import no.callelor.feltlogger.keyfigures.PBKeyFiguresDetailTextValue
import no.callelor.feltlogger.keyfigures.PBKeyFiguresDetailTextValueCard
import no.callelor.feltlogger.keyfigures.PBMeasurementTicketsViewModel
import no.callelor.feltlogger.keyfigures.PBProducedNotInOrder
import no.callelor.feltlogger.keyfigures.TicketDetailViewModel

class KeyFigures(private val orders: ContractorOrders) {

    internal val methods: Map<String, Method<*, *>> = mapOf(
        "KeyFiguresVM" to Method(KeyFiguresRequest.ADAPTER, KeyFiguresViewModel.ADAPTER) { request ->
            val inner = request.request ?: throw NativeError("no order given")
            keyFigures(orders.order(inner.orgNum, inner.orderId.ifEmpty { request.orderNum }).second)
        },
        "KeyFiguresDetailVM" to Method(KeyFiguresDetailRequest.ADAPTER, KeyFiguresDetailViewModel.ADAPTER) { request ->
            val inner = request.request ?: throw NativeError("no order given")
            val (client, order) = orders.order(inner.orgNum, inner.orderId.ifEmpty { request.orderNum })
            detail(client, order, request.assortmentNum.ifBlank { null })
        },
        "ProductsVM_JSON" to Method(MeasuringTicketsRequest.ADAPTER, JsonStringResult.ADAPTER) { request ->
            JsonStringResult(Json.encodeToString(TableDataDto.serializer(), products(orders.order(request.orgNum, request.orderId).second)))
        },
        "MeasuringTicketsVM" to Method(ContractorOrderId.ADAPTER, PBMeasurementTicketsViewModel.ADAPTER) { request ->
            tickets(orders.order(request.orgNum, request.orderNumber).second)
        },
        "MeasuringTicketsDetailVM" to Method(MeasuringTicketDetailRequest.ADAPTER, TicketDetailViewModel.ADAPTER) { request ->
            val id = request.contractorOrderID ?: throw NativeError("no order given")
            val (_, order) = orders.order(id.orgNum, id.orderNumber)
            ticket(order, order.tickets.firstOrNull { it.id == request.ticketGuid }
                ?: throw NativeError("no measuring ticket ${request.ticketGuid} in ${order.name}"))
        },
    )

    private fun m3(value: Double) = String.format(Locale.ROOT, "%.1f m³", value)

    private fun percent(part: Double, whole: Double) = if (whole > 0) String.format(Locale.ROOT, "%.0f %%", 100 * part / whole) else "-"

    private fun text(primary: String, secondary: String? = null, bold: Boolean = false) = DataCell(
        text = TextCell(
            StyledText(primary, if (bold) FontWeight.PB_FONT_WEIGHT_BOLD else FontWeight.PB_FONT_WEIGHT_NORMAL),
            secondary?.let { StyledText(it, FontWeight.PB_FONT_WEIGHT_SOFT) },
        ),
    )

    private fun label(text: String, weight: FontWeight = FontWeight.PB_FONT_WEIGHT_NORMAL) = CardCell(label = CardLabel(text, weight))

    private fun cardRow(name: String, value: String) = CardRow(listOf(label(name, FontWeight.PB_FONT_WEIGHT_SOFT), label(value, FontWeight.PB_FONT_WEIGHT_BOLD)))

    private fun epochSeconds(date: String) = LocalDate.parse(date).atStartOfDay(ZoneOffset.UTC).toEpochSecond()

    /** Dated by the latest volume report or measuring ticket of the order, in seconds since the epoch. */
    private fun updated(order: ContractorOrder): Float =
        (order.volumes.map { it.date } + order.tickets.map { it.date }).maxOfOrNull { epochSeconds(it) }?.toFloat() ?: 0f

    private fun measured(order: ContractorOrder, code: String? = null) =
        order.tickets.flatMap { it.lines }.filter { code == null || it.assortment == code }.sumOf { it.m3 }

    private fun assortmentName(order: ContractorOrder, code: String) = order.assortments.firstOrNull { it.code == code }?.name ?: code

    /** Per assortment of the order: planned, produced and measured volume and how much of the plan is produced. */
    private fun keyFigures(order: ContractorOrder): KeyFiguresViewModel {
        val rows = order.assortments.map { assortment ->
            val produced = order.volumes.filter { it.assortment == assortment.code }.sumOf { it.m3 }
            DataRow(assortment.code, listOf(
                text(assortment.name, assortment.code), text(m3(assortment.plannedM3)), text(m3(produced)),
                text(m3(measured(order, assortment.code))), text(percent(produced, assortment.plannedM3)),
            ))
        }
        val planned = order.assortments.sumOf { it.plannedM3 }
        val produced = order.volumes.sumOf { it.m3 }
        val table = DataTable(
            order.name,
            listOf(text("Assortment", bold = true), text("Planned", bold = true), text("Produced", bold = true),
                text("Measured", bold = true), text("Share", bold = true)),
            rows + DataRow("total", listOf(text("Total", bold = true), text(m3(planned), bold = true), text(m3(produced), bold = true),
                text(m3(measured(order)), bold = true), text(percent(produced, planned), bold = true))),
        )
        val cards = CardList(listOf(CardPage("Production", listOf(
            cardRow("Planned", m3(planned)),
            cardRow("Produced", m3(produced)),
            cardRow("Measured", m3(measured(order))),
            cardRow("Remaining", m3((planned - produced).coerceAtLeast(0.0))),
        ))))
        val outside = order.volumes.filter { volume -> order.assortments.none { it.code == volume.assortment } }
        val notInOrder = outside.takeIf { it.isNotEmpty() }?.let { volumes ->
            PBProducedNotInOrder(
                "${m3(volumes.sumOf { it.m3 })} produced in assortments the order does not have",
                "Produced outside the order",
                volumes.groupBy { it.assortment }.entries.joinToString("\n") { (code, v) -> "$code: ${m3(v.sumOf { it.m3 })}" },
            )
        }
        return KeyFiguresViewModel(table, cards, updated(order), notInOrder)
    }

    /** The product lines: a header row, then per assortment of the order its code, name, planned and produced volume. */
    private fun products(order: ContractorOrder) = TableDataDto(
        order.name,
        listOf(listOf("Code", "Assortment", "Planned", "Produced")) + order.assortments.map { assortment ->
            listOf(assortment.code, assortment.name, m3(assortment.plannedM3), m3(order.volumes.filter { it.assortment == assortment.code }.sumOf { it.m3 }))
        },
        updated(order).toDouble(),
    )

    /** The order's figures for one assortment, or for the whole order when [code] is null. */
    private fun detail(client: ClientOrganisation, order: ContractorOrder, code: String?): KeyFiguresDetailViewModel {
        if (code != null && order.assortments.none { it.code == code } && order.volumes.none { it.assortment == code }) {
            throw NativeError("no assortment $code in ${order.name}")
        }
        val volumes = order.volumes.filter { code == null || it.assortment == code }
        val tickets = order.tickets.filter { ticket -> code == null || ticket.lines.any { it.assortment == code } }
        val planned = order.assortments.filter { code == null || it.code == code }.sumOf { it.plannedM3 }
        val produced = volumes.sumOf { it.m3 }
        val measured = measured(order, code)
        val wreck = volumes.sumOf { it.wreckM3 }
        val downgraded = volumes.sumOf { it.downgradedM3 }
        val production = KeyFiguresDetailProduction(
            producedCard = InfoCard("Produced", "Prod.", m3(produced), "produced", if (produced >= planned && planned > 0) "green" else ""),
            contractedCard = InfoCard("Planned", "Plan", m3(planned), "planned"),
            // Trucked timber is what the scaler's tickets measured; all of it was forwarded to the
            // road first, and so was everything produced once the order says so.
            forwardedCard = InfoCard("Forwarded", "Fwd.", m3(if (order.everythingDeliveredToRoad) maxOf(produced, measured) else measured), "forwarded"),
            transportedCard = InfoCard("Transported", "Transp.", m3(measured), "transported"),
            measurementCard = InfoCard("Measured", "Meas.", m3(measured), "measured"),
            measuredExtWreckCard = InfoCard("Measured excl. wreck", "Excl. wreck", m3((measured - wreck).coerceAtLeast(0.0)), "measured"),
            wreckCard = InfoCard("Wreck", "Wreck", m3(wreck), "wreck", if (wreck > 0) "red" else ""),
            downgradeCard = InfoCard("Downgraded", "Downgr.", m3(downgraded), "downgrade", if (downgraded > 0) "orange" else ""),
        )
        // Produced volume summed day by day.
        var sum = 0.0
        val points = volumes.groupBy { it.date }.toSortedMap().map { (date, v) ->
            sum += v.sumOf { it.m3 }
            ChartDataPoint(epochSeconds(date).toDouble(), sum, date)
        }
        val chart = points.takeIf { it.isNotEmpty() }?.let {
            ChartData(ChartDataRange(it.first().time, it.last().time), ChartDataRange(0.0, maxOf(planned, sum)), it)
        }
        val measuredValues = order.tickets.flatMap { it.lines }.filter { code == null || it.assortment == code }
            .groupBy { it.assortment }.map { (a, lines) -> MeasuredValue(assortmentName(order, a), lines.sumOf { it.m3 }) }
        fun perDay(title: String, value: (Volume) -> Double) = PBKeyFiguresDetailTextValueCard(
            title,
            volumes.filter { value(it) > 0 }.map { PBKeyFiguresDetailTextValue(it.date, m3(value(it)), assortmentName(order, it.assortment)) } +
                PBKeyFiguresDetailTextValue("Total", m3(volumes.sumOf(value)), percent(volumes.sumOf(value), produced), true),
        )
        val landing = tickets.firstNotNullOfOrNull { t -> order.features.firstOrNull { it.id == t.pickup } }
            ?: order.features.firstOrNull { it.layer == "landing" }
        val pickup = landing?.takeIf { it.geometry.isNotEmpty() }?.let {
            KeyFiguresDetailPickupLocation(
                InfoCard("Pickup location", "Pickup", it.name, "pickup"),
                PickupLocation(latitude = it.geometry[0][1], longitude = it.geometry[0][0], name = it.name),
            )
        }
        return KeyFiguresDetailViewModel(
            updated = updated(order),
            title = code?.let { assortmentName(order, it) } ?: order.name,
            subtitle = code?.let { "$it · ${order.name}" } ?: client.name,
            production = production,
            productionChart = PBKeyFiguresDetailProductionCharts(producedChart = chart),
            measurement = KeyFiguresDetailMeasurement("Measured", MeasurementChart(measuredValues, measuredValues.size > 1)),
            wrecked = perDay("Wreck") { it.wreckM3 },
            downgrade = perDay("Downgraded") { it.downgradedM3 },
            pickupLocation = pickup,
            measuringTickets = KeyFiguresDetailMeasuringTickets(
                "Measuring tickets",
                "${tickets.size} tickets, ${m3(measured)}",
                tickets.maxOfOrNull { it.date }.orEmpty(),
                tickets.map { it.id },
            ),
        )
    }

    /** The tickets newest first, a card per ticket (titled by its id), and a filter for all and per assortment. */
    private fun tickets(order: ContractorOrder): PBMeasurementTicketsViewModel {
        val sorted = order.tickets.sortedByDescending { it.date }
        val table = DataTable(
            "Measuring tickets",
            listOf(text("Date", bold = true), text("Buyer", bold = true), text("Volume", bold = true)),
            sorted.map { t -> DataRow(t.id, listOf(text(t.date), text(t.buyer, t.id), text(m3(t.lines.sumOf { it.m3 })))) },
        )
        val cards = CardList(sorted.map { t ->
            CardPage(t.id, listOf(cardRow(t.date, t.buyer)) + t.lines.map { cardRow(assortmentName(order, it.assortment), m3(it.m3)) })
        })
        val filters = listOf(KeyFiguresFilter("All", sorted.map { it.id })) +
            sorted.flatMap { t -> t.lines.map { it.assortment } }.distinct().map { code ->
                KeyFiguresFilter(assortmentName(order, code), sorted.filter { t -> t.lines.any { it.assortment == code } }.map { it.id })
            }
        return PBMeasurementTicketsViewModel(table, cards, filters, updated(order))
    }

    private fun ticket(order: ContractorOrder, ticket: MeasuringTicket): TicketDetailViewModel {
        val pickup = order.features.firstOrNull { it.id == ticket.pickup }?.name ?: ticket.pickup
        val info = listOf(
            InfoItem("Ticket", ticket.id, "ticket"),
            InfoItem("Date", ticket.date, "date"),
            InfoItem("Vehicle", ticket.vehicle, "truck"),
            InfoItem("Pickup location", pickup, "pickup"),
        ).filter { it.value.isNotBlank() }
        val lines = DataTable(
            "Assortments",
            listOf(text("Assortment", bold = true), text("Logs", bold = true), text("Volume", bold = true)),
            ticket.lines.map { DataRow(it.assortment, listOf(text(assortmentName(order, it.assortment), it.assortment), text(it.logs.toString()), text(m3(it.m3)))) } +
                DataRow("total", listOf(text("Total", bold = true), text(ticket.lines.sumOf { it.logs }.toString(), bold = true),
                    text(m3(ticket.lines.sumOf { it.m3 }), bold = true))),
        )
        return TicketDetailViewModel(ticket.buyer, info, listOf(TableSection("Measured", lines)), epochSeconds(ticket.date).toFloat())
    }
}
