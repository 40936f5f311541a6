// Stand-in for the method dispatch of the native library libfeltlogg (DoNative): each method name
// the program sends is answered from the store in the program's folder (Store.kt), with the
// request and the reply in the project's own Wire messages (no.callelor.common).
package feltloggstub

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import java.io.File
import java.lang.management.ManagementFactory
import java.time.ZoneOffset
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import no.callelor.common.ActivationCodeRequest
import no.callelor.common.ActivationCodeResponse
import no.callelor.common.BoolMessage
import no.callelor.common.CommandResponse
import no.callelor.common.CurrentOrgResponse
import no.callelor.common.DeliveredToRoadRequest
import no.callelor.common.EmptyRequest
import no.callelor.common.EverythingProducedRequest
import no.callelor.common.EnabledSkogDataFeaturesResponse
import no.callelor.common.FileUploadResult
import no.callelor.common.FileUploadState
import no.callelor.common.GetUserRequest
import no.callelor.common.GoRuntimeInfo
import no.callelor.common.IdRequest
import no.callelor.common.ImpersonateRequest
import no.callelor.common.JsonStringResult
import no.callelor.common.MapLoadingState
import no.callelor.common.MeasuringTicketsRequest
import no.callelor.common.NativeResponse
import no.callelor.common.OrderStatusRequest
import no.callelor.common.OrderStatusResponse
import no.callelor.common.OrgConfigResult
import no.callelor.common.OrgNumRequest
import no.callelor.common.OrgOrderArgs
import no.callelor.common.OrganizationClientsResponse
import no.callelor.common.PbCallback
import no.callelor.common.RepairSyncFiltersRequest
import no.callelor.common.SearchContractorOrdersRequest
import no.callelor.common.ResultStatus
import no.callelor.common.SetDataProcessorAgreementSettingsRequest
import no.callelor.common.SetOrgSettingsRequest
import no.callelor.common.Settings
import no.callelor.common.SettingsItem
import no.callelor.common.SkogDataCredential
import no.callelor.common.PickupLocationResult
import no.callelor.common.SyncCollectionUpdate
import no.callelor.common.TeamIdResponse
import no.callelor.common.TeamMemberIdRequest
import no.callelor.common.UserResponse
import no.callelor.common.ValidateCodeRequest
import no.callelor.common.ValidateCodeResponse

/** A method failed in a way the caller should see: answered as a NativeResponse error. */
class NativeError(message: String) : Exception(message)

/** One method of the library: decodes its request, answers it and encodes the reply. */
internal class Method<Q, A : Message<*, *>>(
    val request: ProtoAdapter<Q>,
    val reply: ProtoAdapter<A>,
    val handle: (Q) -> A,
) {
    fun answer(input: ByteArray): ByteArray = reply.encode(handle(request.decode(input)))
}

class Dispatcher(private val store: Store, private val callbacks: Callbacks) {

    private val attachments = AttachmentMethods(store, callbacks)
    private val orders = ContractorOrders(store)
    private val session = Session(store, callbacks)
    private val clientLogins = ClientLogins(store, callbacks)
    private val map = MapMethods(store, callbacks, attachments)
    private val orgAdmin = OrgAdmin(store, session)
    private val controlFiles = ControlFiles(store, callbacks)
    private val keyFigures = KeyFigures(orders)
    private val orderReports = OrderReports(store, orders)

    private val methods: Map<String, Method<*, *>> = mapOf(
        "Start" to Method(EmptyRequest.ADAPTER, CommandResponse.ADAPTER) { start() },
        "Stop" to Method(EmptyRequest.ADAPTER, CommandResponse.ADAPTER) { stop() },
        "AppConfigJson" to Method(EmptyRequest.ADAPTER, JsonStringResult.ADAPTER) { JsonStringResult(appConfigJson()) },
        "AutoReportConfig" to Method(EmptyRequest.ADAPTER, JsonStringResult.ADAPTER) { JsonStringResult(autoReportJson()) },
        "GetOrgConfig" to Method(OrgNumRequest.ADAPTER, OrgConfigResult.ADAPTER) { OrgConfigResult(orgConfigJson(it.orgNum)) },
        "EnabledSkogDataFeatures" to Method(OrgNumRequest.ADAPTER, EnabledSkogDataFeaturesResponse.ADAPTER) {
            EnabledSkogDataFeaturesResponse(clientOf(it.orgNum).features)
        },
        "GetOrgSettings" to Method(OrgNumRequest.ADAPTER, Settings.ADAPTER) { request ->
            Settings(clientOf(request.orgNum).settings.map { SettingsItem(it.key, it.value, it.title, it.description) })
        },
        "SetOrgSettings" to Method(SetOrgSettingsRequest.ADAPTER, CommandResponse.ADAPTER) { setOrgSetting(it) },
        "SetLanguage" to Method(CurrentOrgResponse.ADAPTER, CommandResponse.ADAPTER) { setLanguage(it.org_num) },
        "SetTimeZoneFromUTCOffset" to Method(IdRequest.ADAPTER, CommandResponse.ADAPTER) { setUtcOffset(it.id) },
        "DebugInfo" to Method(EmptyRequest.ADAPTER, GoRuntimeInfo.ADAPTER) { debugInfo() },
        "TestCrash" to Method(EmptyRequest.ADAPTER, CommandResponse.ADAPTER) { CommandResponse(message = crashReport("TestCrash")) },
        "TriggerSync" to Method(EmptyRequest.ADAPTER, BoolMessage.ADAPTER) { BoolMessage(triggerSync()) },
        "RepairSyncFilters" to Method(RepairSyncFiltersRequest.ADAPTER, CommandResponse.ADAPTER) { repairSyncFilters(it.activeOrderIDs) },
        "CacheDbSize" to Method(EmptyRequest.ADAPTER, IdRequest.ADAPTER) { IdRequest(cacheSize()) },
        "UploadSyncDatabases" to Method(EmptyRequest.ADAPTER, CurrentOrgResponse.ADAPTER) { CurrentOrgResponse(uploadSyncDatabases()) },
        "RequestActivationCode" to Method(ActivationCodeRequest.ADAPTER, ActivationCodeResponse.ADAPTER) { session.requestCode(it) },
        "ValidateActivationCode" to Method(ValidateCodeRequest.ADAPTER, ValidateCodeResponse.ADAPTER) { session.validateCode(it) },
        "GetUser" to Method(GetUserRequest.ADAPTER, UserResponse.ADAPTER) { session.user() },
        "GetUserId" to Method(EmptyRequest.ADAPTER, CurrentOrgResponse.ADAPTER) { session.userId() },
        "GetTeamID" to Method(EmptyRequest.ADAPTER, TeamIdResponse.ADAPTER) { TeamIdResponse(session.teamId()) },
        "SetTeamID" to Method(IdRequest.ADAPTER, BoolMessage.ADAPTER) { BoolMessage(session.setTeamId(it.id)) },
        "GetTeamMemberID" to Method(EmptyRequest.ADAPTER, IdRequest.ADAPTER) { IdRequest(session.teamMemberId()) },
        "SetTeamMemberID" to Method(TeamMemberIdRequest.ADAPTER, BoolMessage.ADAPTER) {
            BoolMessage(session.setTeamMemberId(it.teamMemberId, it.doSync))
        },
        "Logout" to Method(EmptyRequest.ADAPTER, CommandResponse.ADAPTER) { CommandResponse(message = session.logout()) },
        "OrgAdminShouldShow" to Method(EmptyRequest.ADAPTER, BoolMessage.ADAPTER) { BoolMessage(session.orgAdminShouldShow()) },
        "Impersonate" to Method(ImpersonateRequest.ADAPTER, CommandResponse.ADAPTER) { session.impersonate(it) },
        "GetOrganizationClients" to Method(EmptyRequest.ADAPTER, OrganizationClientsResponse.ADAPTER) { orders.organizationClients() },
        "SearchContractorOrdersJSON" to Method(SearchContractorOrdersRequest.ADAPTER, JsonStringResult.ADAPTER) {
            JsonStringResult(orders.search(it))
        },
        "GetContractorOrder_SearchResultRow" to Method(MeasuringTicketsRequest.ADAPTER, JsonStringResult.ADAPTER) {
            JsonStringResult(orders.searchResultRow(it))
        },
        "GetContractorOrder_Full" to Method(MeasuringTicketsRequest.ADAPTER, JsonStringResult.ADAPTER) { JsonStringResult(orders.full(it)) },
        "SetCurrentJob" to Method(MeasuringTicketsRequest.ADAPTER, BoolMessage.ADAPTER) { BoolMessage(orders.setCurrentJob(it)) },
        "RemoveOrder" to Method(MeasuringTicketsRequest.ADAPTER, BoolMessage.ADAPTER) { BoolMessage(orders.removeOrder(it)) },
        "SetEverythingEverythingProduced" to Method(EverythingProducedRequest.ADAPTER, CommandResponse.ADAPTER) { request ->
            orders.setFlag(request.order) { it.copy(everythingProduced = request.value) }
        },
        "SetEverythingDeliveredToRoad" to Method(DeliveredToRoadRequest.ADAPTER, CommandResponse.ADAPTER) { request ->
            orders.setFlag(request.order) { it.copy(everythingDeliveredToRoad = request.value) }
        },
        "GetDataProcessorAgreementSettings" to Method(EmptyRequest.ADAPTER, JsonStringResult.ADAPTER) {
            JsonStringResult(orders.dataProcessorAgreements(session.orgAdminShouldShow()))
        },
        "SetDataProcessorAgreementSettings" to Method(SetDataProcessorAgreementSettingsRequest.ADAPTER, CommandResponse.ADAPTER) {
            orders.setDataProcessorAgreement(it.organization_id, it.agreed_to_data_processor_agreement, session.orgAdminShouldShow())
        },
        "GetOrderStatus" to Method(OrderStatusRequest.ADAPTER, OrderStatusResponse.ADAPTER) { orders.orderStatus(it) },
        "WreckAndDowngradePerAssortmentVM_JSON" to Method(OrgOrderArgs.ADAPTER, JsonStringResult.ADAPTER) {
            JsonStringResult(orders.wreckAndDowngrade(it, perAssortment = true))
        },
        "WreckAndDowngradeTotalVM_JSON" to Method(OrgOrderArgs.ADAPTER, JsonStringResult.ADAPTER) {
            JsonStringResult(orders.wreckAndDowngrade(it, perAssortment = false))
        },
        "GetContractorDepartmentsJSON" to Method(OrgNumRequest.ADAPTER, JsonStringResult.ADAPTER) {
            JsonStringResult(orders.departments(it.orgNum))
        },
        "SkogDataClientLogin" to Method(SkogDataCredential.ADAPTER, CommandResponse.ADAPTER) { clientLogins.login(it) },
        "SkogDataClientLogout" to Method(OrgNumRequest.ADAPTER, CommandResponse.ADAPTER) { clientLogins.logout(it.orgNum) },
        "ForgetSkogDataPassword" to Method(SkogDataCredential.ADAPTER, CommandResponse.ADAPTER) { clientLogins.forgetPassword(it) },
        "SkogDataJobsRefresh" to Method(OrgNumRequest.ADAPTER, CommandResponse.ADAPTER) {
            clientLogins.refreshJobs(it.orgNum, orders.currentOrgNum())
        },
        "SkogDataClients" to Method(EmptyRequest.ADAPTER, JsonStringResult.ADAPTER) { JsonStringResult(clientLogins.clientsJson()) },
        "PickupLocations" to Method(MeasuringTicketsRequest.ADAPTER, PickupLocationResult.ADAPTER) { clientLogins.pickupLocations(it) },
        // The device's sync settings; the last map sync is the last TriggerSync, in Unix seconds (0: never).
        "GetLastMapSyncUnix" to Method(EmptyRequest.ADAPTER, IdRequest.ADAPTER) { IdRequest((store.data.device.lastSync ?: 0L) / 1000) },
        "GetMapAutoSync" to Method(EmptyRequest.ADAPTER, BoolMessage.ADAPTER) { BoolMessage(store.data.device.mapAutoSync) },
        "SetMapAutoSync" to Method(BoolMessage.ADAPTER, CommandResponse.ADAPTER) { request ->
            setDevice("mapAutoSync", request.value) { it.copy(mapAutoSync = request.value) }
        },
        "IsShareContractorPositionEnabled" to Method(EmptyRequest.ADAPTER, BoolMessage.ADAPTER) {
            BoolMessage(store.data.device.shareContractorPosition)
        },
        "SetShareContractorPositionEnabled" to Method(BoolMessage.ADAPTER, CommandResponse.ADAPTER) { request ->
            setDevice("shareContractorPosition", request.value) { it.copy(shareContractorPosition = request.value) }
        },
        "IsNoGoZonesDisabled" to Method(EmptyRequest.ADAPTER, BoolMessage.ADAPTER) { BoolMessage(store.data.device.noGoZonesDisabled) },
        "SetNoGoZonesDisabled" to Method(BoolMessage.ADAPTER, CommandResponse.ADAPTER) { request ->
            setDevice("noGoZonesDisabled", request.value) { it.copy(noGoZonesDisabled = request.value) }
        },
        "IsShowNoGoZoneMapLayer" to Method(EmptyRequest.ADAPTER, BoolMessage.ADAPTER) { BoolMessage(store.data.device.showNoGoZoneMapLayer) },
        "SetShowNoGoZoneMapLayer" to Method(BoolMessage.ADAPTER, CommandResponse.ADAPTER) { request ->
            setDevice("showNoGoZoneMapLayer", request.value) { it.copy(showNoGoZoneMapLayer = request.value) }
        },
        // The user's settings: the time zone offset is the one SetTimeZoneFromUTCOffset set, in whole hours.
        "GetUserSettings_JSON" to Method(EmptyRequest.ADAPTER, JsonStringResult.ADAPTER) {
            JsonStringResult(buildJsonObject {
                put("unitSystem", store.data.device.unitSystem)
                put("timeZoneOffsetHours", ((store.data.device.utcOffset ?: 0L) / 3600).toInt())
            }.toString())
        },
        "IsSdkOverviewShown" to Method(EmptyRequest.ADAPTER, BoolMessage.ADAPTER) { BoolMessage(store.data.device.sdkOverviewShown) },
        "GetAutoWork" to Method(EmptyRequest.ADAPTER, BoolMessage.ADAPTER) { BoolMessage(store.data.device.autoWork) },
        "IsCrewLocationEnabled" to Method(EmptyRequest.ADAPTER, BoolMessage.ADAPTER) { BoolMessage(store.data.device.crewLocationEnabled) },
        "GetAutoOfflineProfiles" to Method(EmptyRequest.ADAPTER, BoolMessage.ADAPTER) { BoolMessage(store.data.device.autoOfflineProfiles) },
    ) + orgAdmin.methods + controlFiles.methods + keyFigures.methods + orderReports.methods

    /** The reply bytes of one call; a failure is a NativeResponse with error set, naming the method. */
    fun call(method: String, input: ByteArray): ByteArray {
        map.call(method, input)?.let { return it }
        val handler = methods[method]
            ?: return attachments.call(method, input) ?: NativeResponse.ADAPTER.encode(NativeResponse(true, "unknown method: $method"))
        return try {
            handler.answer(input)
        } catch (e: Exception) {
            callbacks.log("ERROR", "$method failed: ${e.message}")
            NativeResponse.ADAPTER.encode(NativeResponse(true, "$method: ${e.message ?: e::class.simpleName}"))
        }
    }

    fun storeOrders() = store.allOrders()

    fun storeMachine() = store.data.machine

    fun geoRefImage(id: String) = map.geoRefImage(id)

    private fun clientOf(orgNum: String) = store.client(orgNum) ?: throw NativeError("unknown organisation $orgNum")

    private fun start(): CommandResponse {
        val before = store.data.device
        val after = store.update { it.copy(device = it.device.copy(started = true, startCount = it.device.startCount + 1)) }.device
        callbacks.log("INFO", "sync service started (start ${after.startCount})")
        return CommandResponse(message = if (before.started) "already running" else "started")
    }

    private fun stop(): CommandResponse {
        val wasRunning = store.data.device.started
        store.update { it.copy(device = it.device.copy(started = false)) }
        callbacks.log("INFO", "sync service stopped")
        return CommandResponse(message = if (wasRunning) "stopped" else "not running")
    }

    /** The app configuration as the backend sends it; the PDF generator runs on this machine. */
    private fun appConfigJson(): String {
        val config = store.data.appConfig
        val port = System.getProperty("feltloggstub.pdfPort")?.toIntOrNull() ?: config.pdfGeneratorPort
        return buildJsonObject {
            put("androidKillBelow", config.androidKillBelow)
            put("androidWarnBelow", config.androidWarnBelow)
            put("desktopKillBelow", config.desktopKillBelow)
            put("desktopWarnBelow", config.desktopWarnBelow)
            put("autoCopyFilesFromBox", autoReport())
            putJsonObject("syncfiletypes") {
                put("default", config.defaultSyncFileTypes)
                putJsonArray("custom") {
                    store.data.organisations.flatMap { it.boxes }.filter { it.syncFileTypes.isNotEmpty() }.forEach { box ->
                        addJsonObject {
                            put("box", box.id)
                            put("types", box.syncFileTypes)
                        }
                    }
                }
            }
            put("keeprpifilesdays", config.keepRpiFilesDays)
            put("pdfgenerator", "http://127.0.0.1:$port/generate-pdf")
            put("productionFileMaxAgeDays", config.productionFileMaxAgeDays)
        }.toString()
    }

    private fun autoReport() = store.data.appConfig.let { config ->
        if (config.autoCopyIntervalMinutes <= 0) {
            JsonPrimitive(null as String?)
        } else {
            buildJsonObject {
                put("boxCheckForNewFilesIntervalMinutes", config.autoCopyIntervalMinutes)
                put("howNewAFileMustBeToSendNotificationHours", config.autoCopyNotifyHours)
                put("howOldAFileCanBeToShowUpInGuiHours", config.autoCopyShowHours)
            }
        }
    }

    private fun autoReportJson(): String = autoReport().toString()

    /** The per-organisation feature switches by their names in the program, or "" when the organisation is unknown. */
    private fun orgConfigJson(orgNum: String): String {
        val client = store.client(orgNum) ?: return ""
        return buildJsonObject {
            FEATURE_SWITCHES.forEach { (name, spelling) -> put(name, spelling in client.features) }
        }.toString()
    }

    private fun setOrgSetting(request: SetOrgSettingsRequest): CommandResponse {
        val client = clientOf(request.orgNum)
        if (client.settings.none { it.key == request.key }) {
            return CommandResponse(error = true, errorMessage = "unknown setting ${request.key} for ${request.orgNum}")
        }
        store.update { data ->
            data.copy(clients = data.clients.map { c ->
                if (c.orgNum != request.orgNum) c
                else c.copy(settings = c.settings.map { if (it.key == request.key) it.copy(value = request.value) else it })
            })
        }
        return CommandResponse(message = "${request.key}=${request.value}")
    }

    private fun setDevice(name: String, value: Boolean, change: (DeviceState) -> DeviceState): CommandResponse {
        store.update { it.copy(device = change(it.device)) }
        return CommandResponse(message = "$name=$value")
    }

    private fun setLanguage(code: String): CommandResponse {
        val language = code.trim().lowercase()
        if (!Regex("[a-z]{2,3}(-[a-z0-9]{2,8})?").matches(language)) {
            return CommandResponse(error = true, errorMessage = "not a language code: '$code'")
        }
        store.update { it.copy(device = it.device.copy(language = language)) }
        return CommandResponse(message = language)
    }

    /** The offset is in seconds east of UTC. */
    private fun setUtcOffset(seconds: Long): CommandResponse {
        val zone = try {
            ZoneOffset.ofTotalSeconds(Math.toIntExact(seconds))
        } catch (e: Exception) {
            return CommandResponse(error = true, errorMessage = "offset out of range: $seconds")
        }
        store.update { it.copy(device = it.device.copy(utcOffset = seconds)) }
        return CommandResponse(message = "UTC${zone.id.takeIf { it != "Z" } ?: "+00:00"}")
    }

    private fun debugInfo(): GoRuntimeInfo {
        val runtime = Runtime.getRuntime()
        val os = ManagementFactory.getOperatingSystemMXBean() as? com.sun.management.OperatingSystemMXBean
        val cpu = os?.processCpuLoad?.takeIf { it >= 0 }?.let { "%.1f%%".format(it * 100) } ?: "unknown"
        val usedMb = (runtime.totalMemory() - runtime.freeMemory()) / (1024 * 1024)
        // In this stub every field describes the Java process running it: goroutineCount holds the
        // JVM's estimate of active threads in the current thread group, and the CPU and memory
        // figures come from this JVM, not from a Go runtime.
        return GoRuntimeInfo(
            cpuUsage = cpu,
            memoryUsage = "$usedMb MB",
            goroutineCount = Thread.activeCount().toString(),
            cpuCount = runtime.availableProcessors().toString(),
        )
    }

    /** Writes a crash report into the folder, as the library does when it fails, and names it. */
    fun crashReport(origin: String): String {
        val dir = File(store.folder, "crash").apply { mkdirs() }
        val report = File(dir, "crash-${System.currentTimeMillis()}.log")
        report.writeText("$origin: crash requested\n" + Thread.currentThread().stackTrace.joinToString("\n"))
        store.update { it.copy(device = it.device.copy(crashReports = it.device.crashReports + report.name)) }
        callbacks.log("ERROR", "$origin: crash report ${report.name}")
        return report.name
    }

    /** The orders kept in sync: all of them until RepairSyncFilters names the active ones. */
    private fun syncedOrders() = store.allOrders().let { orders ->
        store.data.device.syncOrderIds?.let { ids -> orders.filter { it.id in ids } } ?: orders
    }

    /**
     * Syncs each kept order: the transfer progress and a collection update for each goes out through
     * the event callback. Nothing runs while the service is stopped.
     */
    private fun triggerSync(): Boolean {
        if (!store.data.device.started) return false
        val orders = syncedOrders()
        orders.forEachIndexed { index, order ->
            callbacks.event(PbCallback(mapLoadingState = MapLoadingState((orders.size - index).toLong(), orders.size.toLong())))
            callbacks.event(PbCallback(syncCollectionUpdate = SyncCollectionUpdate(order.id)))
        }
        callbacks.event(PbCallback(mapLoadingState = MapLoadingState(0, orders.size.toLong())))
        store.update { it.copy(device = it.device.copy(lastSync = System.currentTimeMillis())) }
        return true
    }

    private fun repairSyncFilters(active: List<String>): CommandResponse {
        val known = store.allOrders().map { it.id }.toSet()
        val kept = active.filter { it in known }.distinct()
        val previous = store.data.device.syncOrderIds ?: known.toList()
        store.update { it.copy(device = it.device.copy(syncOrderIds = kept)) }
        val removed = previous.count { it !in kept }
        return CommandResponse(message = "kept ${kept.size}, removed $removed")
    }

    private fun cacheSize(): Long =
        store.folder.walkTopDown().filter { it.isFile && it.parentFile.name != UPLOADS }.sumOf { it.length() }

    /** Packs the store (the sync databases) into a zip under uploads/ and reports the upload as the library does. */
    private fun uploadSyncDatabases(): String {
        val dir = File(store.folder, UPLOADS).apply { mkdirs() }
        val name = "sync-databases-${System.currentTimeMillis()}.zip"
        callbacks.event(PbCallback(fileUploadState = FileUploadState(fileId = name, started = true)))
        ZipOutputStream(File(dir, name).outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry(store.file.name))
            zip.write(store.file.readBytes())
            zip.closeEntry()
        }
        store.update { it.copy(device = it.device.copy(uploads = it.device.uploads + name)) }
        callbacks.event(PbCallback(fileUploadState = FileUploadState(fileId = name, completed = true, progress = 100)))
        callbacks.event(PbCallback(fileUploadResult = FileUploadResult(fileName = name, fileId = name, status = ResultStatus.SUCCESS)))
        return name
    }

    companion object {
        private const val UPLOADS = "uploads"

        /** Features.kt property name to the spelling the backend uses in its list of enabled features. */
        val FEATURE_SWITCHES = listOf(
            "prodForw" to "prodForw", "workOrder" to "workOrder", "attachments" to "attachments",
            "keyFigures" to "keyFigures", "productLines" to "productLines", "removeFromList" to "removeFromList",
            "wreckAndDowngrade" to "wreckanddowngrade", "map" to "map", "prepareOffline" to "prepareOffline",
            "measuringTickets" to "measuringtickets", "deviations" to "deviations",
            "everythingProdForw" to "everythingProdForw", "incidents" to "incidents", "forestFire" to "forestFire",
            "operatingCostEstimate" to "OPERATING_COST_ESTIMATE", "remainingTasks" to "REMAINING_TASKS",
            "preHarvesterCheck" to "PRE_HARVESTER_CHECK",
            "lockAppAfterSignedEgenkontroll" to "LOCK_APP_AFTER_SIGNED_EGENKONTROLL",
        )
    }
}
