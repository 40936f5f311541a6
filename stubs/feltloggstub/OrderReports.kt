// Stand-in for the production reporting of an order in the native library libfeltlogg and the clients'
// forestry system behind it: whether the "everything done" switches may be set, the order's production
// flags, the volume report (reported volumes against the measured ones), a new assortment match to
// report volumes into (by hand, or read from a machine's production file), whether the client wants the work
// order signed, the export of a service order, and a readable report of a machine's production file (StanForD
// 2010 XML). Computed from the orders in
// the store (Store.kt). The program sends the client's organisation as rootId and the order as report.
package feltloggstub

import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.xml.parsers.DocumentBuilderFactory
import no.callelor.common.AddGeoRefImageRequest
import no.callelor.common.AssortmentMatch
import no.callelor.common.BoolMessage
import no.callelor.common.CurrentOrgResponse
import no.callelor.common.InstructionSignedRequest
import no.callelor.common.InstructionSignedResponse
import no.callelor.common.MeasuringTicketsRequest
import no.callelor.common.OperationResult
import no.callelor.common.ProductionFlags
import no.callelor.common.ReportFileRequest
import no.callelor.common.ResultStatus
import no.callelor.common.VolumeCode
import no.callelor.common.VolumeRecord
import no.callelor.common.VolumeSegment
import no.callelor.common.VolumesRequest
import no.callelor.common.WorkOrderStatusRequest
import no.callelor.common.proto.DataCell
import no.callelor.common.proto.DataRow
import no.callelor.common.proto.DataTable
import no.callelor.common.proto.FontWeight
import no.callelor.common.proto.StyledText
import no.callelor.common.proto.TextCell
import no.callelor.feltlogger.keyfigures.VolumeReportViewModel
import okio.ByteString.Companion.toByteString
import org.w3c.dom.Element

class OrderReports(private val store: Store, private val orders: ContractorOrders) {

    internal val methods: Map<String, Method<*, *>> = mapOf(
        // includeAllAttachments tells a harvester (the everything-produced switch) from a forwarder (delivered to road).
        // An error reply would read as true here (its tag 1 is set), so an order that is not found may not be switched.
        "CanSwitchEverythingDoneSwitch" to Method(MeasuringTicketsRequest.ADAPTER, BoolMessage.ADAPTER) { request ->
            val order = try { order(request) } catch (e: NativeError) { null }
            BoolMessage(order != null && if (request.includeAllAttachments) order.volumes.isNotEmpty() else order.everythingProduced)
        },
        "ProductionStatus" to Method(MeasuringTicketsRequest.ADAPTER, ProductionFlags.ADAPTER) { request ->
            val order = order(request)
            ProductionFlags(noProduction = order.volumes.isEmpty(), noForwarding = order.tickets.isEmpty())
        },
        "PBVolumeReport" to Method(MeasuringTicketsRequest.ADAPTER, VolumeReportViewModel.ADAPTER) { volumeReport(order(it)) },
        "NewAssortmentMatch" to Method(MeasuringTicketsRequest.ADAPTER, AssortmentMatch.ADAPTER) { newMatch(order(it)) },
        "ParsedVolumes_PBAssortmentMatch" to Method(VolumesRequest.ADAPTER, AssortmentMatch.ADAPTER) { request ->
            fileMatch(orders.order(request.orgNum, request.orderId).second, File(request.localFilePath), request.fileName, request.locationId)
        },
        "IsWorkOrderSignatureRequired" to Method(CurrentOrgResponse.ADAPTER, BoolMessage.ADAPTER) { request ->
            val client = store.client(request.org_num)
            BoolMessage(client != null && WORK_ORDER in client.features && client.settings.any { it.key == SIGNATURE_SETTING && it.value })
        },
        "IsWorkOrderSignatureDisabled" to Method(CurrentOrgResponse.ADAPTER, BoolMessage.ADAPTER) { request ->
            BoolMessage(store.client(request.org_num)?.features?.contains(WORK_ORDER) != true)
        },
        "ExportServiceOrder" to Method(MeasuringTicketsRequest.ADAPTER, AddGeoRefImageRequest.ADAPTER) { request ->
            AddGeoRefImageRequest(export(request).toByteString())
        },
        "ReportFromFile" to Method(ReportFileRequest.ADAPTER, CurrentOrgResponse.ADAPTER) { CurrentOrgResponse(report(File(it.fileName))) },
        "ResolveWorkOrderStatus" to Method(WorkOrderStatusRequest.ADAPTER, OperationResult.ADAPTER) { workOrderStatus(it) },
        "IsWorkOrderInstructionSigned" to Method(InstructionSignedRequest.ADAPTER, InstructionSignedResponse.ADAPTER) { request ->
            val order = store.client(request.orgNum)?.orders?.firstOrNull { it.id == request.orderId }
            if (order == null) {
                InstructionSignedResponse(error = "unknown order ${request.orderId} at ${request.orgNum}", isFailed = true)
            } else {
                InstructionSignedResponse(isAccepted = order.instructionSignatures.any {
                    it.fileName == request.fileName && (request.role.isBlank() || it.role == request.role)
                })
            }
        },
        "SignWorkOrderInstruction" to Method(InstructionSignedRequest.ADAPTER, InstructionSignedResponse.ADAPTER) { sign(it) },
        // The volumes of a filled-in match become the order's reported volumes; an error reply would read as true.
        "PersistAndReportPBAssortmentMatch" to Method(AssortmentMatch.ADAPTER, BoolMessage.ADAPTER) { BoolMessage(persist(it)) },
    )

    /**
     * The order's work order instruction among its files: switched off when the client does not use work orders, skipped
     * when the order has none, failed when it is not among the files; the roles that still have to sign it.
     */
    private fun workOrderStatus(request: WorkOrderStatusRequest): OperationResult {
        val client = store.client(request.orgNum) ?: return OperationResult(isFailed = true)
        if (WORK_ORDER !in client.features) return OperationResult(isDisabled = true)
        val order = client.orders.firstOrNull { it.id == request.orderId } ?: return OperationResult(isFailed = true)
        val file = order.workOrderInstruction
        if (file.isBlank()) return OperationResult(skipsFile = true)
        if (file !in request.fileList) return OperationResult(file = file, isFailed = true)
        val signed = order.instructionSignatures.filter { it.fileName == file }.map { it.role }
        return OperationResult(
            file = file,
            checksRoles = client.workOrderSignerRoles.isNotEmpty(),
            requiredRoles = client.workOrderSignerRoles.filter { it !in signed },
            configuredRequiredRoles = client.workOrderSignerRoles,
        )
    }

    /** Signs the instruction (or a "form:" instruction) of the order in the role; signing twice in a role keeps the first. */
    private fun sign(request: InstructionSignedRequest): InstructionSignedResponse {
        val client = store.client(request.orgNum) ?: return InstructionSignedResponse(error = "unknown client ${request.orgNum}", isFailed = true)
        if (WORK_ORDER !in client.features) return InstructionSignedResponse(error = "${client.name} does not use work orders", isFailed = true)
        val order = client.orders.firstOrNull { it.id == request.orderId }
            ?: return InstructionSignedResponse(error = "unknown order ${request.orderId}", isFailed = true)
        if (request.fileName.isBlank()) return InstructionSignedResponse(error = "no instruction to sign", isFailed = true)
        if (order.instructionSignatures.none { it.fileName == request.fileName && it.role == request.role }) {
            val signature = InstructionSignature(request.fileName, request.role, System.currentTimeMillis())
            updateOrder(client.orgNum, order.id) { it.copy(instructionSignatures = it.instructionSignatures + signature) }
        }
        return InstructionSignedResponse(isAccepted = true)
    }

    /**
     * The match names its order by [AssortmentMatch.code]; a record's volume is its assortment's new total, and
     * what it adds to the total reported so far is reported for today; a record marked [VolumeRecord.isDeleted]
     * carries that change itself. A record left as the match's current one (in whole m3, as the program rounds it:
     * a production file's volumes, or an untouched line) adds what that current record adds.
     */
    private fun persist(match: AssortmentMatch): Boolean {
        val client = store.data.clients.firstOrNull { c -> c.orders.any { it.id == match.code } } ?: return false
        val order = client.orders.first { it.id == match.code }
        val today = java.time.LocalDate.now().toString()
        val volumes = match.records.mapNotNull { record ->
            val code = order.assortments.firstOrNull { it.code == record.quality?.code || it.name == record.assortmentName }?.code
            val current = match.currentRecords.firstOrNull { it.quality?.code == record.quality?.code }?.volume
            val total = if (current != null && record.volume == Math.round(current).toDouble()) current else record.volume
            val added = if (record.isDeleted) record.volume else total - reported(order, code.orEmpty())
            code?.takeIf { added != 0.0 }?.let { Volume(it, added, today) }
        }
        if (volumes.isEmpty()) return false
        updateOrder(client.orgNum, order.id) { it.copy(volumes = it.volumes + volumes) }
        return true
    }

    private fun updateOrder(orgNum: String, orderId: String, change: (ContractorOrder) -> ContractorOrder) {
        store.update { data ->
            data.copy(clients = data.clients.map { c ->
                if (c.orgNum != orgNum) c else c.copy(orders = c.orders.map { if (it.id == orderId) change(it) else it })
            })
        }
    }

    private fun order(request: MeasuringTicketsRequest) = orders.order(request.rootId, request.report.orEmpty()).second

    private fun m3(value: Double) = String.format(Locale.ROOT, "%.1f", value)

    private fun cell(text: String, bold: Boolean = false) =
        DataCell(text = TextCell(StyledText(text, if (bold) FontWeight.PB_FONT_WEIGHT_BOLD else FontWeight.PB_FONT_WEIGHT_NORMAL)))

    private fun name(order: ContractorOrder, code: String) = order.assortments.firstOrNull { it.code == code }?.name ?: code

    private fun reported(order: ContractorOrder, code: String) = order.volumes.filter { it.assortment == code }.sumOf { it.m3 }

    /**
     * A record of an assortment: the program keys and sums records by their species (with quality and diameter
     * class), and looks up what the harvester produced by the assortment's name as species, so both are its name;
     * its quality is its code.
     */
    private fun record(order: ContractorOrder, code: String, volume: Double, description: String = "") = name(order, code).let {
        VolumeRecord(species = it, assortmentName = it, description = description, quality = VolumeCode(code, it), volume = volume)
    }

    /** Harvested: the reported volumes; shipped: the measuring tickets. Totals per assortment, messages per report or ticket. */
    private fun volumeReport(order: ContractorOrder): VolumeReportViewModel {
        val harvestTotals = order.volumes.groupBy { it.assortment }.map { (code, v) -> record(order, code, v.sumOf { it.m3 }) }
        val shippedLines = order.tickets.flatMap { t -> t.lines.map { t to it } }
        val shippedTotals = shippedLines.groupBy { it.second.assortment }.map { (code, l) -> record(order, code, l.sumOf { it.second.m3 }) }
        val harvestMessages = order.volumes.sortedBy { it.date }.map { record(order, it.assortment, it.m3, it.date) }
        val shippedMessages = shippedLines.sortedBy { it.first.date }.map { (t, line) -> record(order, line.assortment, line.m3, "${t.date} ${t.id}") }
        val codes = (order.assortments.map { it.code } + order.volumes.map { it.assortment }).distinct()
        fun produced(small: Boolean) = DataTable(
            "Produced",
            listOfNotNull(cell("Assortment", true), cell("Harvested m3", true), cell("Shipped m3", true), if (small) null else cell("Planned m3", true)),
            codes.map { code ->
                DataRow(code, listOfNotNull(
                    cell(name(order, code)),
                    cell(m3(order.volumes.filter { it.assortment == code }.sumOf { it.m3 })),
                    cell(m3(shippedLines.filter { it.second.assortment == code }.sumOf { it.second.m3 })),
                    if (small) null else cell(m3(order.assortments.firstOrNull { it.code == code }?.plannedM3 ?: 0.0)),
                ))
            },
        )
        fun messages(small: Boolean) = DataTable(
            "Reports",
            listOfNotNull(cell("Date", true), if (small) null else cell("Assortment", true), cell("m3", true)),
            order.volumes.sortedByDescending { it.date }.mapIndexed { i, v ->
                DataRow("report-$i", listOfNotNull(cell(v.date), if (small) null else cell(name(order, v.assortment)), cell(m3(v.m3))))
            },
        )
        fun match(title: String, records: List<VolumeRecord>) = records.takeIf { it.isNotEmpty() }?.let {
            AssortmentMatch(name = order.name, code = order.id, title = title, status = ResultStatus.SUCCESS, volume = it.sumOf { r -> r.volume }, records = it)
        }
        val lastDate = order.volumes.maxOfOrNull { it.date }
        val lastTicket = order.tickets.maxByOrNull { it.date }
        return VolumeReportViewModel(
            orderID = order.id,
            lastHarvestReport = match("Last harvest report", order.volumes.filter { it.date == lastDate }.map { record(order, it.assortment, it.m3, it.date) }),
            lastShippedReport = match("Last measuring ticket", lastTicket?.lines.orEmpty().map { record(order, it.assortment, it.m3, lastTicket!!.id) }),
            harvestTotals = harvestTotals,
            shippedTotals = shippedTotals,
            harvestMessages = harvestMessages,
            shippedMessages = shippedMessages,
            updatedFromServer = System.currentTimeMillis() / 1000.0,
            dataTableProduced = produced(false),
            dataTableMessages = messages(false),
            dataTableProducedSmall = produced(true),
            dataTableMessagesSmall = messages(true),
            haveVolumesReported = order.volumes.isNotEmpty(),
        )
    }

    /** The pickup location volumes are reported at: the order's landing [id], else its first landing. */
    private fun segment(order: ContractorOrder, id: String? = null) = order.features.filter { it.layer == "landing" }
        .let { landings -> landings.firstOrNull { it.id == id } ?: landings.firstOrNull() }?.let { VolumeSegment(it.id, it.name) }

    /** A match of the order's assortments at its landing, each with the total reported so far, to report new totals into. */
    private fun newMatch(order: ContractorOrder): AssortmentMatch {
        val records = order.assortments.map { record(order, it.code, reported(order, it.code), it.code).copy(segment = segment(order)) }
        return AssortmentMatch(
            name = order.name, code = order.id, description = order.department, title = "Report volume", subtitle = order.ownerName,
            records = records, currentRecords = records, originalRecords = records, allRecords = records,
        )
    }

    /**
     * A match of the volumes a StanForD 2010 production file holds: the logs' volumes (m3sub where given) summed
     * per product, a product being the order's assortment of that name or code. The file's volumes come on top
     * of what is reported so far (the original records).
     */
    private fun fileMatch(order: ContractorOrder, file: File, fileName: String, locationId: String): AssortmentMatch {
        val root = parse(file)
        fun Element.children(name: String) =
            (0 until childNodes.length).map { childNodes.item(it) }.filterIsInstance<Element>().filter { it.localName == name }
        fun Element.all(name: String) = getElementsByTagNameNS("*", name).let { list -> (0 until list.length).map { list.item(it) as Element } }
        val products = root.all("ProductDefinition").associate { definition ->
            definition.children("ProductKey").firstOrNull()?.textContent?.trim() to definition.all("ProductName").firstOrNull()?.textContent?.trim()
        }
        val volumes = linkedMapOf<String, Double>()
        root.all("Log").forEach { log ->
            val product = products[log.children("ProductKey").firstOrNull()?.textContent?.trim()] ?: return@forEach
            val volume = log.children("LogVolume").let { v -> v.firstOrNull { it.getAttribute("logVolumeCategory") == "m3sub" } ?: v.firstOrNull() }
            val code = order.assortments.firstOrNull { it.name.equals(product, true) || it.code.equals(product, true) }?.code ?: product
            volumes[code] = (volumes[code] ?: 0.0) + (volume?.textContent?.trim()?.toDoubleOrNull() ?: 0.0)
        }
        if (volumes.isEmpty()) throw NativeError("no logs with volumes in $fileName")
        val at = segment(order, locationId)
        val current = volumes.map { (code, m3) -> record(order, code, reported(order, code) + m3, code).copy(segment = at) }
        val original = volumes.keys.map { record(order, it, reported(order, it), it).copy(segment = at) }
        return AssortmentMatch(
            name = order.name, code = order.id, description = order.department, title = fileName, subtitle = order.ownerName,
            status = ResultStatus.SUCCESS, volume = volumes.values.sum(),
            records = current, currentRecords = current, originalRecords = original, allRecords = current,
        )
    }

    private fun parse(file: File): Element {
        if (!file.isFile) throw NativeError("no file ${file.name}")
        return try {
            DocumentBuilderFactory.newInstance().apply {
                setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                isNamespaceAware = true
            }.newDocumentBuilder().parse(file).documentElement
        } catch (e: Exception) {
            throw NativeError("${file.name} is not a StanForD 2010 file")
        }
    }

    /** The order as the client's system exports it: the full order, its stands and its measuring tickets, zipped. */
    private fun export(request: MeasuringTicketsRequest): ByteArray {
        val order = order(request)
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { zip ->
            fun entry(name: String, text: String) {
                zip.putNextEntry(ZipEntry(name))
                zip.write(text.toByteArray())
                zip.closeEntry()
            }
            entry("${order.id}/order.json", orders.full(MeasuringTicketsRequest(orgNum = request.rootId, orderId = order.id)))
            entry("${order.id}/stands.csv", "stand;areaHa;treeSpecies\n" + order.stands.joinToString("") { "${it.id};${it.areaHa};${it.treeSpecies}\n" })
            entry("${order.id}/tickets.csv", "ticket;date;buyer;assortment;m3\n" + order.tickets.joinToString("") { t ->
                t.lines.joinToString("") { "${t.id};${t.date};${t.buyer};${it.assortment};${it.m3}\n" }
            })
        }
        return bytes.toByteArray()
    }

    /**
     * A StanForD 2010 production file as an HTML page: the file's kind (its root element), its header
     * values and how many of each repeated element (stems, logs, loads) it holds.
     */
    private fun report(file: File): String {
        val root = parse(file)
        val header = mutableListOf<Pair<String, String>>()
        val counts = linkedMapOf<String, Int>()
        fun walk(element: Element, path: String, depth: Int) {
            val children = (0 until element.childNodes.length).map { element.childNodes.item(it) }.filterIsInstance<Element>()
            counts[element.localName] = (counts[element.localName] ?: 0) + 1
            if (children.isEmpty()) {
                if (depth <= 3 && element.textContent.isNotBlank() && header.none { it.first == path }) header += path to element.textContent.trim()
            } else {
                children.forEach { walk(it, if (path.isEmpty()) it.localName else "$path/${it.localName}", depth + 1) }
            }
        }
        walk(root, "", 0)
        fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        return buildString {
            append("<html><head><meta charset=\"utf-8\"><title>").append(esc(file.name)).append("</title></head><body>")
            append("<h1>").append(esc(file.name)).append("</h1><h2>").append(esc(root.localName)).append("</h2>")
            append("<table>")
            header.forEach { (k, v) -> append("<tr><td>").append(esc(k)).append("</td><td>").append(esc(v)).append("</td></tr>") }
            append("</table><h2>Contents</h2><table>")
            counts.filter { it.value > 1 }.forEach { (k, v) -> append("<tr><td>").append(esc(k)).append("</td><td>").append(v).append("</td></tr>") }
            append("</table></body></html>")
        }
    }

    companion object {
        private const val WORK_ORDER = "workOrder"
        private const val SIGNATURE_SETTING = "requireWorkOrderSignature"
    }
}
