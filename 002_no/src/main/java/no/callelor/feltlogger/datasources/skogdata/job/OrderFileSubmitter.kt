/*
 * Decides whether a role has signed a work order and emits exactly one FileCheck for each call. It
 * first resolves the order's status from the signer's data source. If the status is disabled or
 * failed, it stops there. Otherwise it takes one of two paths. The role path checks the required
 * roles and emits checks with empty file fields. The file path checks one named file and includes
 * its resolved local path. When the answer is not accepted, the signature requirement for the
 * organisation is looked up so the result can show whether signing is mandatory.
 */
package no.callelor.feltlogger.datasources.skogdata.job

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.Logger
import no.callelor.feltlogger.datasources.files.JobMinimal
import no.callelor.feltlogger.datasources.go.dtos.IdentifiedRole
import no.callelor.feltlogger.datasources.go.dtos.OrganizationRole
import no.callelor.feltlogger.datasources.skogdata.job.dto.AcceptedFileCheck
import no.callelor.feltlogger.datasources.skogdata.job.dto.DisabledFileCheck
import no.callelor.feltlogger.datasources.skogdata.job.dto.FileCheck
import no.callelor.feltlogger.datasources.skogdata.job.dto.NotAcceptedFileCheck

/**
 * Emits the signing state of the work order files for the given role.
 */
internal suspend fun FlowCollector<FileCheck>.submitOrderFiles(
    pair: Pair<OrganizationRole, JobMinimal?>,
    signer: WorkOrderSigner,
    orgNum: String,
    orderId: String,
    fileList: List<String>,
) {
    val (role, job) = pair
    val service = signer.dataSource
    // This status is resolved once, and every later branch reads from it.
    val workOrderStatus = service.resolveStatus(orgNum, orderId, fileList)
    Logger.log(
        tag = signer.logTag,
        message = "Work order file result for role: ${role}: ${fileList}",
    )
    // Disabled and failed statuses are treated the same way. Both stop before any signing check
    // runs.
    if (workOrderStatus.isDisabled) {
        emit(DisabledFileCheck)
        return
    }
    if (workOrderStatus.isFailed) {
        emit(DisabledFileCheck)
        return
    }

    // The role path runs if the status skips the file, names no file, or the role is not an
    // IdentifiedRole. Because of this, the file path below can treat role as an IdentifiedRole and
    // read role.id.
    if (workOrderStatus.skipsFile ||
        workOrderStatus.file.isEmpty() ||
        (role !is IdentifiedRole)
    ) {
        // With no role checking or no required roles, there is nothing to check against, so the
        // result is disabled.
        if (!workOrderStatus.checksRoles || workOrderStatus.requiredRoles.isEmpty()) {
            emit(DisabledFileCheck)
            return
        }

        val confRoles = workOrderStatus.requiredRoles

        // Only identified roles can be checked against the required roles.
        val operationStatus = if (role is IdentifiedRole) {
            // The required roles are passed as their toString() text, not as a collection.
            service.checkFormInstructionSigned(
                orgNum,
                orderId,
                confRoles.toString(),
                role.id,
            )
        } else {
            // Null makes the acceptance test below false, so an unidentified role always ends in
            // NotAcceptedFileCheck.
            null
        }

        if (operationStatus?.isAccepted == true) {
            // File name and path are empty because this result concerns roles, not a file.
            emit(
                AcceptedFileCheck(
                    fileName = "",
                    filePath = "",
                    requiredRoles = confRoles,
                    configuredRequiredRoles = workOrderStatus.configuredRequiredRoles,
                ),
            )
        } else {
            // The signature requirement is only fetched when the check did not pass.
            val signRequired = service.isSignatureRequired(orgNum)
            emit(
                NotAcceptedFileCheck(
                    fileName = "",
                    filePath = "",
                    isWorkOrderSignatureRequired = signRequired,
                    requiredRoles = confRoles,
                    configuredRequiredRoles = workOrderStatus.configuredRequiredRoles,
                ),
            )
        }
        return
    }
    val file = workOrderStatus.file

    // Here the check targets the single file named by the status, for this role's id.
    val operationStatus = service.checkInstructionSigned(
        orgNum,
        orderId,
        file,
        role.id,
    )
    Logger.log(
        tag = signer.logTag,
        message = "Work order accept result ${operationStatus}, error: ${operationStatus.error}",
    )
    // The local path is resolved before the failure check below. It is therefore computed even
    // when a DisabledFileCheck is emitted.
    val localUrl = signer.jobFiles.resolveFilePath(
        job = job!!,
        fileName = file,
    )

    if (operationStatus.isFailed) {
        emit(DisabledFileCheck)
        return
    }

    if (operationStatus.isAccepted) {
        emit(
            AcceptedFileCheck(
                fileName = file,
                filePath = localUrl,
            ),
        )
    } else {
        val signRequired = service.isSignatureRequired(orgNum)
        emit(
            NotAcceptedFileCheck(
                fileName = file,
                filePath = localUrl,
                isWorkOrderSignatureRequired = signRequired,
            ),
        )
    }
}
