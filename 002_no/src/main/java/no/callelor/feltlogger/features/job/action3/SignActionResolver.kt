/*
 * Turns a work order file check into a SignResult holding the file path and a sign button.
 * resolveSignAction first rejects disabled checks. It then picks the button's enabled flag and
 * title from the admin flag, the accepted state and the role, fetching the title text through the
 * repository. Last, it builds the harvester or forwarder signing action. The remaining four
 * methods each pass one fixed resource to repository.query.
 */
package no.callelor.feltlogger.features.job.action3

import no.callelor.common.model.source.DataSource
import no.callelor.feature.formengine.engine.FormEngine2
import no.callelor.feltlogger.datasources.skogdata.job.dto.AcceptedFileCheck
import no.callelor.feltlogger.datasources.skogdata.job.dto.DisabledFileCheck
import no.callelor.feltlogger.datasources.skogdata.job.dto.FileCheck
import no.callelor.feltlogger.datasources.skogdata.job.dto.FileEntryCheck
import app.resources.AppRes
import app.resources.signWorkOrder
import resources.R
import resources.getFileNotDownloaded
import resources.getSigningFailed
import resources.getWorkOrderAcceptAdmin
import resources.getWorkOrderAcceptAlreadySigned
import resources.getWorkOrderAcceptForwarder
import resources.getWorkOrderAcceptHarvester
import resources.getWorkOrderDisabledForAdmin

class SignActionResolver(private val repository: DataSource, private val formEngine: FormEngine2) {

    /**
     * Builds the sign button for a work order file: the title and enabled state depend on the
     * admin flag, whether the file is already accepted and whether the user signs as harvester.
     */
    suspend fun resolveSignAction(
        fileCheck: FileCheck,
        orgNum: String,
        orderID: String,
        isHarvester: Boolean,
        isWorkOrderDisabledForAdmin: Boolean
    ): SignResult {
        // A DisabledFileCheck throws IllegalStateException here, so callers must filter it out
        // before calling.
        val fcbranch = when (fileCheck) {
            is DisabledFileCheck -> throw IllegalStateException("Shouldn't be able to open disabled workorder")
            is FileEntryCheck -> fileCheck
        }

        // Pair of (enabled, title). The admin flag is checked first, so an accepted file on an
        // admin-disabled order still gets the admin title. Only unaccepted files on orders not
        // disabled for admin get an enabled button.
        val (canri, css) = when {
            isWorkOrderDisabledForAdmin -> false to repository.query(R.getWorkOrderAcceptAdmin())
            else -> when (fileCheck) {
                is AcceptedFileCheck -> false to repository.query(R.getWorkOrderAcceptAlreadySigned())
                else -> {
                    if (isHarvester) true to repository.query(R.getWorkOrderAcceptHarvester())
                    else true to repository.query(R.getWorkOrderAcceptForwarder())
                }
            }
        }

        // The role alone picks the action, so a disabled button still carries a signing action.
        val action: JobAction = if (isHarvester) {
            SignAsHarvester(orgNum, orderID, fcbranch.fileName, isWorkOrderDisabledForAdmin)
        } else {
            SignAsForwarder(orgNum, orderID, fcbranch.fileName, isWorkOrderDisabledForAdmin)
        }

        // The file path becomes the result id, which preview returns.
        return SignResult(
            fcbranch.filePath,
            SignButton(
                css,
                canri,
                action
            )
        )
    }
    suspend fun loadFormData() = repository.query(AppRes.S.signWorkOrder)
    suspend fun fetchUserName() = repository.query(R.getFileNotDownloaded())
    suspend fun fetchOrderSettings() = repository.query(R.getSigningFailed())
    suspend fun fetchLastOrder() = repository.query(R.getWorkOrderDisabledForAdmin())
}
