package no.callelor.feltlogger.datasources.skogdata.job

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import no.callelor.feltlogger.datasources.files.JobMinimal
import no.callelor.feltlogger.datasources.go.dtos.OrganizationRole
import no.callelor.feltlogger.datasources.skogdata.job.dto.FileCheck

/**
 * Returns a function, not a flow, so it can be applied per element. Each call builds a cold flow,
 * so mapResults runs only when that flow is collected, and again on every re-collection.
 */
internal fun mapOrderToResultFlow(
        signer: WorkOrderSigner,
        orgNum: String,
        orderId: String,
        fileList: List<String>
): suspend (Pair<OrganizationRole, JobMinimal>) -> Flow<FileCheck> = { pair ->
    // Each pair gets its own flow; the results are emitted from within the collector scope.
    flow { submitOrderFiles(pair, signer, orgNum, orderId, fileList) }
}
