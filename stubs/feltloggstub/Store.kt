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
)

@Serializable
data class Organisation(
    val orgNum: String,
    val name: String,
    val teams: List<Team> = emptyList(),
    val boxes: List<Box> = emptyList(),
)

@Serializable
data class Team(val id: Long, val name: String, val members: List<TeamMember> = emptyList())

@Serializable
data class TeamMember(val id: Long, val name: String, val role: String, val phone: String, val admin: Boolean = false)

@Serializable
data class Box(val id: Long, val name: String, val serial: String, val teamId: Long, val syncFileTypes: String = "")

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
)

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
