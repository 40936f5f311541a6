// Stand-in for the order side of the native library libfeltlogg: the clients of the contractor's
// organisation and their contractor orders, as the clients' forestry system gives them (search rows,
// full orders, departments), computed from the store (Store.kt).
package feltloggstub

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import no.callelor.common.ClientProvider
import no.callelor.common.CommandResponse
import no.callelor.common.MeasuringTicketsRequest
import no.callelor.common.OrderStatusRequest
import no.callelor.common.OrderStatusResponse
import no.callelor.common.OrgOrderArgs
import no.callelor.common.OrganizationClient
import no.callelor.common.OrganizationClientsResponse
import no.callelor.common.SearchContractorOrdersRequest

class ContractorOrders(private val store: Store) {

    /** The contractor organisation the program works for: the one chosen last, else the first. */
    fun currentOrgNum(): String =
        store.data.device.currentOrgNum ?: store.data.organisations.firstOrNull()?.orgNum
            ?: throw NativeError("no organisation")

    /** The client organisations that have given the current organisation orders. */
    fun organizationClients(): OrganizationClientsResponse {
        val orgNum = currentOrgNum()
        val clients = store.data.clients.filter { client -> client.orders.any { it.contractorOrgNum == orgNum } }
        return OrganizationClientsResponse(
            clients.map { OrganizationClient(it.orgNum, it.name, ClientProvider.valueOf(it.provider)) }
        )
    }

    /**
     * The data processor agreement with each client of the current organisation; only an admin of
     * the organisation may change it.
     */
    fun dataProcessorAgreements(mayEdit: Boolean): String {
        val orgNum = currentOrgNum()
        return JsonArray(store.data.clients.filter { client -> client.orders.any { it.contractorOrgNum == orgNum } }.map {
            buildJsonObject {
                put("orgNum", it.orgNum)
                put("enabled", it.dataProcessorAgreement)
                put("canEdit", mayEdit)
                put("clientName", it.name)
            }
        }).toString()
    }

    fun setDataProcessorAgreement(clientOrgNum: String, agreed: Boolean, mayEdit: Boolean): CommandResponse {
        if (!mayEdit) return CommandResponse(error = true, errorMessage = "only an organisation admin may change the data processor agreement")
        store.client(clientOrgNum) ?: return CommandResponse(error = true, errorMessage = "unknown client $clientOrgNum")
        store.update { data ->
            data.copy(clients = data.clients.map { if (it.orgNum == clientOrgNum) it.copy(dataProcessorAgreement = agreed) else it })
        }
        return CommandResponse(message = "$clientOrgNum=$agreed")
    }

    /** Orders the organisation is party to, as client or as contractor, less those taken off this device's list. */
    private fun ordersOf(orgNum: String): List<Pair<ClientOrganisation, ContractorOrder>> =
        store.data.clients.flatMap { client ->
            client.orders.filter { (client.orgNum == orgNum || it.contractorOrgNum == orgNum) && it.id !in store.data.device.removedOrderIds }
                .map { client to it }
        }

    /** The open order comes first in the sync; it must be one of the organisation's orders. */
    fun setCurrentJob(request: MeasuringTicketsRequest): Boolean {
        if (ordersOf(request.orgNum).none { it.second.id == request.orderId }) return false
        store.update { it.copy(device = it.device.copy(currentOrderId = request.orderId)) }
        return true
    }

    /** Takes the order off this device's list; false when it is not on it. */
    fun removeOrder(request: MeasuringTicketsRequest): Boolean {
        find(request.orgNum, request.orderId)
        store.update { data ->
            data.copy(device = data.device.copy(
                removedOrderIds = data.device.removedOrderIds + request.orderId,
                currentOrderId = data.device.currentOrderId.takeIf { it != request.orderId },
                syncOrderIds = data.device.syncOrderIds?.minus(request.orderId),
            ))
        }
        return true
    }

    /**
     * The order's state in the client's forestry system: production and forwarding are signed off
     * with the two done flags, and the order is done when both are or its status says so.
     */
    fun orderStatus(request: OrderStatusRequest): OrderStatusResponse {
        val (_, order) = find(request.orgNum, request.orderID)
        return OrderStatusResponse(
            productionSigned = order.everythingProduced,
            forwardSigned = order.everythingDeliveredToRoad,
            workOrderSigned = order.workOrderSigned,
            done = order.status == "done" || (order.everythingProduced && order.everythingDeliveredToRoad),
        )
    }

    /** Sets one of the order's two done flags in the client's forestry system. */
    fun setFlag(order: MeasuringTicketsRequest?, change: (ContractorOrder) -> ContractorOrder): CommandResponse {
        val request = order ?: throw NativeError("no order given")
        val (_, found) = find(request.orgNum, request.orderId)
        store.update { data ->
            data.copy(clients = data.clients.map { client ->
                client.copy(orders = client.orders.map { if (it.id == found.id) change(it) else it })
            })
        }
        return CommandResponse(message = found.id)
    }

    /**
     * A list of search results (full order and its row), filtered by free text over the order's
     * number, name, owner, ownership mark and department, and by department. Orders marked everything
     * produced or everything delivered to road are finished: they are listed only when the request's
     * flag of the same name asks for them.
     */
    fun search(request: SearchContractorOrdersRequest): String {
        val text = request.freeText.trim().lowercase()
        val found = ordersOf(request.orgNum).filter { (_, order) ->
            (text.isEmpty() || listOf(order.id, order.orderNum.toString(), order.name, order.ownerName, order.ownershipMark, order.department)
                .any { it.lowercase().contains(text) }) &&
                (request.departmentFilter.isEmpty() || order.department == request.departmentFilter) &&
                (request.everythingProduced || !order.everythingProduced) &&
                (request.everythingDeliveredToRoad || !order.everythingDeliveredToRoad)
        }
        return JsonArray(found.map { (client, order) ->
            buildJsonObject {
                put("contractorOrder", fullOrder(order))
                put("contractorOrderSearchResult", searchRow(client, order))
            }
        }).toString()
    }

    fun searchResultRow(request: MeasuringTicketsRequest): String =
        find(request.orgNum, request.orderId).let { (client, order) -> searchRow(client, order).toString() }

    fun full(request: MeasuringTicketsRequest): String =
        find(request.orgNum, request.orderId).let { (_, order) -> fullOrder(order).toString() }

    /** The departments that have placed orders with the organisation, in name order. */
    fun departments(orgNum: String): String =
        JsonArray(ordersOf(orgNum).map { it.second.department }.filter { it.isNotEmpty() }.distinct().sorted().map(::JsonPrimitive))
            .toString()

    /**
     * Wreck and downgrade of the order's reported volumes (the view the client's forestry system
     * computes): per assortment, each with its produced, wreck and downgraded m3 and their share,
     * or in total, one row per assortment and a bold sum. The order is named by its id or number.
     */
    fun wreckAndDowngrade(request: OrgOrderArgs, perAssortment: Boolean): String {
        val order = ordersOf(request.orgNum).map { it.second }
            .firstOrNull { it.id == request.orderNumber || it.orderNum.toString() == request.orderNumber }
            ?: throw NativeError("order ${request.orderNumber} not found for ${request.orgNum}")
        val byAssortment = order.volumes.groupBy { it.assortment }
        fun name(code: String) = order.assortments.firstOrNull { it.code == code }?.name ?: code
        fun m3(value: Double) = String.format(java.util.Locale.ROOT, "%.1f", value)
        fun share(part: Double, whole: Double) = if (whole > 0) String.format(java.util.Locale.ROOT, "%.1f %%", 100 * part / whole) else "-"
        fun row(c1: String, c2: String, c3: String, bold: Boolean = false) = buildJsonObject {
            put("cell1", c1); put("cell2", c2); put("cell3", c3); put("bold", bold)
        }
        val groups = if (perAssortment) {
            byAssortment.map { (code, volumes) ->
                val produced = volumes.sumOf { it.m3 }
                val wreck = volumes.sumOf { it.wreckM3 }
                val downgraded = volumes.sumOf { it.downgradedM3 }
                buildJsonObject {
                    put("title", "$code ${name(code)}")
                    put("header", row("", "m3", "%", bold = true))
                    put("items", JsonArray(listOf(
                        row("Produced", m3(produced), share(produced, produced)),
                        row("Wreck", m3(wreck), share(wreck, produced)),
                        row("Downgraded", m3(downgraded), share(downgraded, produced)),
                    )))
                }
            }
        } else {
            val rows = byAssortment.map { (code, volumes) ->
                row("$code ${name(code)}", m3(volumes.sumOf { it.wreckM3 }), m3(volumes.sumOf { it.downgradedM3 }))
            }
            val sum = row("Total", m3(order.volumes.sumOf { it.wreckM3 }), m3(order.volumes.sumOf { it.downgradedM3 }), bold = true)
            listOf(buildJsonObject {
                put("header", row("Assortment", "Wreck m3", "Downgraded m3", bold = true))
                put("items", JsonArray(rows + sum))
            })
        }
        // Dated by the latest volume report, in seconds since the epoch.
        val updated = order.volumes.maxOfOrNull { java.time.LocalDate.parse(it.date) }
            ?.atStartOfDay(java.time.ZoneOffset.UTC)?.toEpochSecond()?.toDouble() ?: 0.0
        return buildJsonObject {
            put("title", order.name)
            put("groupList", JsonArray(groups))
            put("updated", updated)
        }.toString()
    }

    /** One of the organisation's orders, by its id or its order number. */
    fun order(orgNum: String, idOrNumber: String): Pair<ClientOrganisation, ContractorOrder> =
        ordersOf(orgNum).firstOrNull { it.second.id == idOrNumber || it.second.orderNum.toString() == idOrNumber }
            ?: throw NativeError("order $idOrNumber not found for $orgNum")

    private fun find(orgNum: String, orderId: String) =
        ordersOf(orgNum).firstOrNull { it.second.id == orderId }
            ?: throw NativeError("order $orderId not found for $orgNum")

    private fun fullOrder(order: ContractorOrder): JsonObject = buildJsonObject {
        put("orderId", order.id)
        putJsonObject("order") {
            put("orderNum", order.orderNum)
            put("orderTypeNum", order.orderTypeNum)
            put("orderStatusNum", STATUSES.indexOf(order.status) + 1)
            put("message", order.name)
        }
        put("ownershipMark", order.ownershipMark)
        put("everythingDeliveredToRoad", order.everythingDeliveredToRoad)
        put("everythingProduced", order.everythingProduced)
        put("serviceItemNum", order.serviceItemNum)
        put("serviceOrderId", order.serviceOrderId)
    }

    /** The row of a search result; volume is the reported volume so far, in whole cubic metres. */
    private fun searchRow(client: ClientOrganisation, order: ContractorOrder): JsonObject = buildJsonObject {
        put("connectedTradeOrderNum", order.tradeOrderNum)
        put("originalSupplierName", order.ownerName)
        put("buyerPartyName", client.name)
        put("buyerPartyDepartmentName", order.department)
        put("sellerPartyName", order.ownerName)
        put("sellerPartyDepartmentName", "")
        put("volume", Math.round(order.volumes.sumOf { it.m3 }).toInt())
    }

    companion object {
        /** Order statuses in the order of their numbers (1, 2, 3). */
        val STATUSES = listOf("planned", "ongoing", "done")
    }
}
