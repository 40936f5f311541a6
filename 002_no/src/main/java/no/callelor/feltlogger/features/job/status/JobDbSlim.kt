/*
 * The trimmed job row that status resolution reads: identifiers, service type, role, and whether
 * all production or all forwarding is done.
 */
package no.callelor.feltlogger.features.job.status

import no.callelor.feltlogger.datasources.adapters.model.DeviationStatus
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole

data class JobDbSlim(
    val orderId: String,
    val orgNum: String,
    val serviceType: DeviationStatus,
    val allForwarded: Boolean,
    val allProduced: Boolean,
    val role: HarvestRole,
    val serviceOrderId: String,
)
