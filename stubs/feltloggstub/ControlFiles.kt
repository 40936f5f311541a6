// Stand-in for the control file and machine side of the native library libfeltlogg and the backend behind
// it: the machine key a control file names (StanForD 2010 files carry it in their MachineKey element),
// the upload of a machine's control file to a client that has the control file feature, the latest
// upload per machine, and the reminder to upload a control file that the client has not got yet; and the
// machine this computer sits in (type, production folder) with its GNSS receiver, as the seed's
// `machine` names them. Uploaded files are kept under controlfiles/ in the program's folder.
package feltloggstub

import java.io.File
import java.security.MessageDigest
import javax.xml.parsers.DocumentBuilderFactory
import no.callelor.common.BoolMessage
import no.callelor.common.CommandResponse
import no.callelor.common.ControlFileReminderDto
import no.callelor.common.ControlFileReport
import no.callelor.common.ControlFileRequest
import no.callelor.common.CurrentOrgResponse
import no.callelor.common.EmptyRequest
import no.callelor.common.GnssReceiverSettings
import no.callelor.common.LatestReportRequest
import no.callelor.common.MachineSettings
import no.callelor.common.MachineType
import no.callelor.common.OrgNumRequest
import no.callelor.common.ResultStatus
import no.callelor.common.UploadControlFileRequest

class ControlFiles(private val store: Store, private val callbacks: Callbacks) {

    internal val methods: Map<String, Method<*, *>> = mapOf(
        "IsControlFileFeatureEnabled" to Method(OrgNumRequest.ADAPTER, BoolMessage.ADAPTER) { BoolMessage(enabled(it.orgNum)) },
        "MachineKeyFromControlFile" to Method(ControlFileRequest.ADAPTER, CurrentOrgResponse.ADAPTER) {
            CurrentOrgResponse(machineKey(it.data.toByteArray()) ?: throw NativeError("${it.fileName} names no machine"))
        },
        "UploadControlFile" to Method(UploadControlFileRequest.ADAPTER, CommandResponse.ADAPTER) { upload(it) },
        "GetLatestControlFileReportForMachine" to Method(LatestReportRequest.ADAPTER, ControlFileReport.ADAPTER) { latest(it) },
        "ShouldShowControlFileReminder" to Method(ControlFileRequest.ADAPTER, ControlFileReminderDto.ADAPTER) { reminder(it) },
        "GetMachineInfo" to Method(EmptyRequest.ADAPTER, MachineSettings.ADAPTER) {
            val machine = store.data.machine
            MachineSettings(productionDirectory(machine), machine.address, machine.port, machineType(machine))
        },
        "SearchGNSSReceiver" to Method(EmptyRequest.ADAPTER, GnssReceiverSettings.ADAPTER) {
            val machine = store.data.machine
            // No receiver found is an empty address.
            GnssReceiverSettings(machine.gnssPort, if (machine.gnssPort.isEmpty()) 0 else machine.gnssBaud, machineType(machine), productionDirectory(machine))
        },
    )

    private fun enabled(orgNum: String) = store.client(orgNum)?.features?.contains(FEATURE) == true

    /** The text of the file's MachineKey element (StanForD 2010 XML), or null when it is not such a file or has none. */
    fun machineKey(bytes: ByteArray): String? = try {
        val factory = DocumentBuilderFactory.newInstance().apply {
            setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
            isNamespaceAware = true
        }
        val document = factory.newDocumentBuilder().parse(bytes.inputStream())
        val nodes = document.getElementsByTagNameNS("*", "MachineKey")
        (0 until nodes.length).map { nodes.item(it).textContent.trim() }.firstOrNull { it.isNotEmpty() }
    } catch (e: Exception) {
        null
    }

    private fun sha256(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    /** The machine is the one the file names, else the machine computer ([UploadControlFileRequest.cpuId]) it came from. */
    private fun upload(request: UploadControlFileRequest): CommandResponse {
        val client = store.client(request.orgNum) ?: return CommandResponse(error = true, errorMessage = "unknown client ${request.orgNum}")
        if (!enabled(request.orgNum)) {
            return CommandResponse(error = true, errorMessage = "${client.name} does not take control files")
        }
        val bytes = request.file.toByteArray()
        if (bytes.isEmpty()) return CommandResponse(error = true, errorMessage = "the control file is empty")
        val machineId = machineKey(bytes) ?: request.cpuId.ifBlank {
            return CommandResponse(error = true, errorMessage = "the control file names no machine")
        }
        val fileName = request.path.substringAfterLast('/').substringAfterLast('\\').ifBlank { "controlfile" }
        val uploaded = System.currentTimeMillis() / 1000
        val dir = File(store.folder, DIR).apply { mkdirs() }
        File(dir, "${request.orgNum}-${machineId.filter { it.isLetterOrDigit() || it == '-' }}-$uploaded-$fileName").writeBytes(bytes)
        val record = ControlFileUpload(request.orgNum, machineId, request.cpuId, request.ssid, fileName, uploaded, sha256(bytes))
        store.update { it.copy(controlFiles = it.controlFiles + record) }
        callbacks.log("INFO", "control file $fileName for machine $machineId uploaded to ${client.name}")
        return CommandResponse(message = "$fileName uploaded to ${client.name}")
    }

    private fun uploadsFor(orgNum: String, machineId: String) =
        store.data.controlFiles.filter { it.orgNum == orgNum && (it.machineId == machineId || it.cpuId == machineId) }

    private fun latest(request: LatestReportRequest): ControlFileReport {
        val last = uploadsFor(request.orgNum, request.machineId).maxByOrNull { it.uploaded }
            ?: throw NativeError("no control file uploaded for machine ${request.machineId}")
        return ControlFileReport(request.machineId, last.fileName, last.uploaded, ResultStatus.SUCCESS)
    }

    /** Shown while a client with the control file feature has not got this very file for its machine. */
    private fun reminder(request: ControlFileRequest): ControlFileReminderDto {
        val client = store.client(request.orgNum) ?: throw NativeError("unknown client ${request.orgNum}")
        if (!enabled(request.orgNum)) return ControlFileReminderDto()
        val bytes = request.data.toByteArray()
        val hash = sha256(bytes)
        val machine = machineKey(bytes)
        val sent = store.data.controlFiles.any { it.orgNum == request.orgNum && it.sha256 == hash && (machine == null || it.machineId == machine) }
        if (sent) return ControlFileReminderDto()
        return ControlFileReminderDto("${request.fileName} has not been sent to ${client.name}", true)
    }

    private fun productionDirectory(machine: MachineInfo): String =
        if (machine.productionDirectory.isBlank()) "" else File(store.folder, machine.productionDirectory).apply { mkdirs() }.path

    private fun machineType(machine: MachineInfo) = when (machine.type) {
        "harvester" -> MachineType.MACHINE_HARVESTER
        "forwarder" -> MachineType.MACHINE_FORWARDER
        else -> MachineType.MACHINE_UNKNOWN
    }

    companion object {
        /** The client feature switch that lets contractors upload control files. */
        const val FEATURE = "controlFile"
        private const val DIR = "controlfiles"
    }
}
