// Stand-in for the data behind the native library libfeltlogg: the product's backend and the clients'
// forestry system (organisations, teams, members, boxes, client organisations with their contractor
// orders, settings and feature switches). It lives in one JSON file, feltlogg-store.json, in the folder
// the program passes to InitAndStartMobileNative; on the first start it is seeded from stubs/feltloggstub/seed.json.
package feltloggstub

import java.io.File
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class StoreData(
    val organisations: List<Organisation> = emptyList(),
    val clients: List<ClientOrganisation> = emptyList(),
    val appConfig: AppConfig = AppConfig(),
    val device: DeviceState = DeviceState(),
    /** The logins to the clients' forestry systems that GO keeps (ClientLogins.kt). */
    val clientLogins: List<ClientLogin> = emptyList(),
    /** The machine this computer sits in, and the control files uploaded from machines (ControlFiles.kt). */
    val machine: MachineInfo = MachineInfo(),
    val controlFiles: List<ControlFileUpload> = emptyList(),
    /** The map services' data: the elevation model of the area and the municipalities the map search offers. */
    val elevation: ElevationGrid? = null,
    val municipalities: List<Municipality> = emptyList(),
)

/**
 * Heights in metres on a regular grid over [west]..[east], [south]..[north] (WGS 84): [rows] run from north to
 * south, each from west to east.
 */
@Serializable
data class ElevationGrid(val west: Double, val south: Double, val east: Double, val north: Double, val rows: List<List<Double>>) {
    /** Bilinear between the four nodes around the point; null outside the grid. */
    fun heightAt(x: Double, y: Double): Double? {
        if (x < west || x > east || y < south || y > north || rows.size < 2 || rows[0].size < 2) return null
        val fx = (x - west) / (east - west) * (rows[0].size - 1)
        val fy = (north - y) / (north - south) * (rows.size - 1)
        val c = minOf(fx.toInt(), rows[0].size - 2)
        val r = minOf(fy.toInt(), rows.size - 2)
        val dx = fx - c
        val dy = fy - r
        val top = rows[r][c] * (1 - dx) + rows[r][c + 1] * dx
        val bottom = rows[r + 1][c] * (1 - dx) + rows[r + 1][c + 1] * dx
        return top * (1 - dy) + bottom * dy
    }
}

@Serializable
data class Municipality(val number: String, val name: String)

/**
 * The machine: its type (harvester, forwarder or empty when unknown), the machine computer's address on the
 * FeltBoks network, the production folder (under the program's folder) and the serial port of its GNSS receiver.
 */
@Serializable
data class MachineInfo(
    val type: String = "",
    val address: String = "",
    val port: Int = 0,
    val productionDirectory: String = "",
    val gnssPort: String = "",
    val gnssBaud: Int = 0,
)

/** One uploaded control file: the client, the machine (key or machine computer id), the box, the file and when. */
@Serializable
data class ControlFileUpload(
    val orgNum: String,
    val machineId: String,
    val cpuId: String,
    val ssid: String,
    val fileName: String,
    val uploaded: Long,
    val sha256: String,
)

/** A contractor organisation: its address, teams, members, FeltBoks units and logins to its clients' forestry systems. */
@Serializable
data class Organisation(
    val orgNum: String,
    val name: String,
    val address: String = "",
    val postalCode: String = "",
    val postalCity: String = "",
    val email: String = "",
    val teams: List<Team> = emptyList(),
    val members: List<TeamMember> = emptyList(),
    val boxes: List<Box> = emptyList(),
    val sdLogins: List<SdLogin> = emptyList(),
    /** Users who administer the organisation without being one of its members (they created it). */
    val adminUserIds: List<Long> = emptyList(),
) {
    fun membersOf(teamId: Long): List<TeamMember> = members.filter { teamId in it.teamIds }
}

@Serializable
data class Team(val id: Long, val name: String)

/** A member of the organisation, in the teams [teamIds]; [admin] may use the organisation admin pages. */
@Serializable
data class TeamMember(
    val id: Long,
    val name: String,
    val role: String,
    val phone: String,
    val admin: Boolean = false,
    val email: String = "",
    val teamIds: List<Long> = emptyList(),
)

/**
 * A FeltBoks unit: its network name ([serial]), alias ([name]), network password, which machine it sits in
 * (combi, harvester or forwarder) and the team it belongs to (0: none).
 */
@Serializable
data class Box(
    val id: Long,
    val name: String,
    val serial: String,
    val teamId: Long,
    val syncFileTypes: String = "",
    val password: String = "",
    val role: String = "combi",
)

/** The organisation's login to a client's forestry system (client [orgNum]), kept by the backend for its teams. */
@Serializable
data class SdLogin(val id: Long, val orgNum: String, val email: String, val pwd: String)

@Serializable
data class ClientOrganisation(
    val orgNum: String,
    val name: String,
    /** Which system the client's orders come from: SKOGDATA (the clients' forestry system) or CALLELOR. */
    val provider: String = "SKOGDATA",
    /** Enabled feature switches, spelled as the backend sends them. */
    val features: List<String> = emptyList(),
    val settings: List<OrgSetting> = emptyList(),
    /** Whether the contractor has agreed to process this client's data (the data processor agreement). */
    val dataProcessorAgreement: Boolean = false,
    val orders: List<ContractorOrder> = emptyList(),
    /** The users of the client's forestry system. */
    val users: List<ClientUser> = emptyList(),
    /** The machine roles that must sign an order's work order instruction ("p" harvester, "f" forwarder). */
    val workOrderSignerRoles: List<String> = emptyList(),
    /** The form collection that holds each app feature's forms (by the feature's switch name). */
    val featureCollections: Map<String, String> = emptyMap(),
)

@Serializable
data class OrgSetting(val key: String, val value: Boolean, val title: String = "", val description: String = "")

@Serializable
data class ContractorOrder(
    val id: String,
    val name: String,
    val contractorOrgNum: String,
    val teamId: Long,
    val status: String,
    /** The order's number, type and line in the client's forestry system. */
    val orderNum: Long = 0,
    val orderTypeNum: Int = 0,
    val serviceItemNum: Int = 0,
    val serviceOrderId: String = "",
    val tradeOrderNum: String = "",
    /** The client's department that placed the order, and the forest owner who sells the timber. */
    val department: String = "",
    val ownerName: String = "",
    val ownershipMark: String = "",
    val everythingProduced: Boolean = false,
    val everythingDeliveredToRoad: Boolean = false,
    val workOrderSigned: Boolean = false,
    val stands: List<Stand> = emptyList(),
    val assortments: List<Assortment> = emptyList(),
    val volumes: List<Volume> = emptyList(),
    val features: List<MapFeatureData> = emptyList(),
    /** The scaler's measuring tickets of the timber delivered from the order. */
    val tickets: List<MeasuringTicket> = emptyList(),
    /** The stems the harvester has felled on the order, where, and the logs cut from each. */
    val stems: List<Stem> = emptyList(),
    /** The order's work order instruction (one of its files), and who has signed it in which role. */
    val workOrderInstruction: String = "",
    val instructionSignatures: List<InstructionSignature> = emptyList(),
    /** The files the client attached to the order (its work order instruction among them), the bytes in base64. */
    val files: List<OrderFile> = emptyList(),
)

@Serializable
data class OrderFile(val filename: String, val mimeType: String, val base64: String, val uploaded: Long = 0)

/** A signed work order instruction: the file (a form instruction is "form:<name>"), the role ("p" harvester, "f" forwarder), when. */
@Serializable
data class InstructionSignature(val fileName: String, val role: String, val signedAt: Long)

@Serializable
data class Stem(val lon: Double, val lat: Double, val logs: List<Log>)

@Serializable
data class Log(val assortment: String, val m3: Double)

/** A measuring ticket: what one load measured at the buyer, per assortment, picked up at a landing ([pickup]: a feature id). */
@Serializable
data class MeasuringTicket(
    val id: String,
    val date: String,
    val buyer: String,
    val vehicle: String = "",
    val pickup: String = "",
    val lines: List<TicketLine> = emptyList(),
)

@Serializable
data class TicketLine(val assortment: String, val m3: Double, val logs: Int = 0)

/** A geometry is a list of [longitude, latitude] points: one point, a line or a closed ring. */
@Serializable
data class Stand(val id: String, val areaHa: Double, val treeSpecies: String, val geometry: List<List<Double>>)

@Serializable
data class Assortment(val code: String, val name: String, val plannedM3: Double)

@Serializable
data class Volume(
    val assortment: String,
    val m3: Double,
    val date: String,
    /** Of m3, what the scaler rejected as wreck and what was downgraded to a lower assortment. */
    val wreckM3: Double = 0.0,
    val downgradedM3: Double = 0.0,
)

@Serializable
data class MapFeatureData(val id: String, val layer: String, val name: String, val geometry: List<List<Double>>)

@Serializable
data class AppConfig(
    val androidKillBelow: Int = 0,
    val androidWarnBelow: Int = 0,
    val desktopKillBelow: String = "",
    val desktopWarnBelow: String = "",
    val defaultSyncFileTypes: String = "",
    val autoCopyIntervalMinutes: Long = 0,
    val autoCopyNotifyHours: Long = 0,
    val autoCopyShowHours: Long = 0,
    val keepRpiFilesDays: Int = 30,
    val productionFileMaxAgeDays: Int = 90,
    /** Port of the local PDF generator on this machine; the system property feltloggstub.pdfPort overrides it. */
    val pdfGeneratorPort: Int = 8787,
)

/** What the program has told the native side about this installation, and the state of its sync. */
@Serializable
data class DeviceState(
    /** The contractor organisation chosen by the organisation admin; null means the first one. */
    val currentOrgNum: String? = null,
    /** The login in progress (a code sent to a phone), the logged-in member and the team and member chosen. */
    val pendingLogin: PendingLogin? = null,
    val userId: Long? = null,
    val teamId: Long? = null,
    val teamMemberId: Long? = null,
    val sharedDevice: Boolean = false,
    /** The user an admin acts as, while impersonating. */
    val impersonating: String? = null,
    /** The order open in the program, and the orders taken off this device's list. */
    val currentOrderId: String? = null,
    val removedOrderIds: List<String> = emptyList(),
    val language: String = "",
    val utcOffset: Long? = null,
    val started: Boolean = false,
    val startCount: Int = 0,
    /** Orders whose data is kept in sync; RepairSyncFilters narrows it to the active ones. */
    val syncOrderIds: List<String>? = null,
    val lastSync: Long? = null,
    /** The device's sync settings: maps of the running orders kept up to date, position shared with the client, no-go zones. */
    val mapAutoSync: Boolean = false,
    val shareContractorPosition: Boolean = false,
    val noGoZonesDisabled: Boolean = false,
    val showNoGoZoneMapLayer: Boolean = true,
    /** The user's settings the map and the track read: units, and flags the backend keeps per user. */
    val unitSystem: String = "metric",
    val sdkOverviewShown: Boolean = false,
    val autoWork: Boolean = false,
    val crewLocationEnabled: Boolean = false,
    val autoOfflineProfiles: Boolean = false,
    val uploads: List<String> = emptyList(),
    val crashReports: List<String> = emptyList(),
)

@Serializable
data class PendingLogin(val phone: String, val code: Long)

/** The store file in the program's folder; every change is written back at once. */
class Store(val folder: File) {
    private val json = Json { prettyPrint = true; ignoreUnknownKeys = true; encodeDefaults = true }
    val file = File(folder, FILE_NAME)

    var data: StoreData = load()
        private set

    private fun load(): StoreData {
        if (!file.exists()) {
            folder.mkdirs()
            val seed = Store::class.java.getResourceAsStream(SEED)?.use { it.readBytes().decodeToString() }
                ?: throw IllegalStateException("seed data $SEED is not on the classpath")
            file.writeText(json.encodeToString(StoreData.serializer(), json.decodeFromString(StoreData.serializer(), seed)))
        }
        return json.decodeFromString(StoreData.serializer(), file.readText())
    }

    @Synchronized
    fun update(change: (StoreData) -> StoreData): StoreData {
        data = change(data)
        val temp = File(folder, "$FILE_NAME.tmp")
        temp.writeText(json.encodeToString(StoreData.serializer(), data))
        temp.renameTo(file)
        return data
    }

    fun client(orgNum: String): ClientOrganisation? = data.clients.firstOrNull { it.orgNum == orgNum }

    fun allOrders(): List<ContractorOrder> = data.clients.flatMap { it.orders }

    companion object {
        const val FILE_NAME = "feltlogg-store.json"
        const val SEED = "/feltloggstub/seed.json"
    }
}
