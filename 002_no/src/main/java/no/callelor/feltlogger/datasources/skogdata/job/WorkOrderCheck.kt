package no.callelor.feltlogger.datasources.skogdata.job

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import no.callelor.feltlogger.core.JobQueries
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole
import no.callelor.feltlogger.datasources.files.JobFileLocationService
import no.callelor.feltlogger.datasources.files.toJobMinimal
import no.callelor.feltlogger.datasources.gateway.WorkOrderService
import no.callelor.feltlogger.datasources.go.dtos.ForwarderRole
import no.callelor.feltlogger.datasources.go.dtos.HarvesterRole
import no.callelor.feltlogger.datasources.skogdata.job.dto.AcceptedFileCheck
import no.callelor.feltlogger.datasources.skogdata.job.dto.DisabledFileCheck
import no.callelor.feltlogger.datasources.skogdata.job.dto.FileCheck
import no.callelor.feltlogger.datasources.skogdata.job.dto.NotAcceptedFileCheck

/**
 * The organisation's work order signing rules for one order, before the order's files are known.
 */
class WorkOrderCheck(
    internal val service: WorkOrderService,
    val orgNum: String,
    val orderId: String,
    val isDisabled: Boolean,
    val isSignatureRequired: Boolean,
)

/**
 * Each "signing disabled" value of the organisation becomes the order's check; whether a signature
 * is required is only asked while signing is on.
 */
fun Flow<Boolean>.orgCheck(service: WorkOrderService, orgNum: String, orderId: String): Flow<WorkOrderCheck> =
    map { disabled ->
        WorkOrderCheck(
            service = service,
            orgNum = orgNum,
            orderId = orderId,
            isDisabled = disabled,
            isSignatureRequired = !disabled && service.isSignatureRequired(orgNum),
        )
    }

/**
 * The work order instruction among the order's files ([fileNames]) and whether it is signed in the
 * member's role on the job: disabled when the organisation or the service turns the check off,
 * accepted once signed, else not accepted. The path is where the file lies in the job's folder.
 */
suspend fun WorkOrderCheck.fileCheck(
    jobFiles: JobFileLocationService,
    fileNames: List<String>,
    jobs: JobQueries,
): FileCheck {
    if (isDisabled) return DisabledFileCheck
    val status = service.resolveStatus(orgNum, orderId, fileNames)
    if (status.isDisabled) return DisabledFileCheck
    val job = jobs.getJobByOrgNumAndOrderId(orgNum, orderId).executeAsOneOrNull()
    val filePath = job?.let { jobFiles.resolveFilePath(it.toJobMinimal(), status.file) } ?: ""
    val role = when (job?.role) {
        HarvestRole.Harvester -> HarvesterRole.id
        HarvestRole.Forwarder -> ForwarderRole.id
        else -> ""
    }
    val signed = service.checkInstructionSigned(orgNum, orderId, status.file, role)
    return if (signed.isAccepted) {
        AcceptedFileCheck(status.file, filePath)
    } else {
        NotAcceptedFileCheck(status.file, filePath, isSignatureRequired)
    }
}
