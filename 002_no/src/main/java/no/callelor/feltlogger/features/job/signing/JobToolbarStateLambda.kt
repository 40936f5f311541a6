/*
 * Maps a file check, an offline flag and a job state to a toolbar result that always carries the
 * given title. Only the Ongoing state reaches the signer; the session then checks the resolved
 * action's id, and the result is either a success with that action or an error naming the user.
 */
package no.callelor.feltlogger.features.job.signing

import no.callelor.common.model.BoxName
import no.callelor.common.model.ErrorState
import no.callelor.common.model.ModelResult
import no.callelor.common.model.SuccessResult2
import no.callelor.feltlogger.datasources.skogdata.job.dto.FileCheck
import no.callelor.feltlogger.features.job.action3.SignResult

internal class JobToolbarStateLambda(
    private val repository: SignWorkOrderRepository,
    private val jobIdentifier: JobIdentifier,
    private val toolbarTitle: String,
): suspend (FileCheck, Boolean, JobState) -> ModelResult<SignResult> {
    override suspend operator fun invoke(fileCheck: FileCheck, offline: Boolean, jobState: JobState): ModelResult<SignResult> {
        // Any other state returns just the title, without calling the repository.
        if (jobState != SignWorkOrderState.Ongoing) {
            return BoxName(
                title = toolbarTitle,
            )
        }
        // The offline flag is passed as the admin-disabled flag.
        val signResult = repository.signer.resolveSignAction(
            fileCheck = fileCheck,
            orgNum = jobIdentifier.orgNum,
            orderID = jobIdentifier.orderId,
            isHarvester = jobIdentifier.isHarvester,
            isWorkOrderDisabledForAdmin = offline,
        )
        return if (repository.userSession.isAllowed(signResult.id)) {
            SuccessResult2(
                value = signResult,
                title = toolbarTitle,
            )
        } else {
            // The user name is fetched only when permission is denied.
            val name = repository.signer.fetchUserName()
            ErrorState(
                message = name,
                title = toolbarTitle,
            )
        }
    }
}
