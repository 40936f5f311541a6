/*
 * Asks the job repository for its count of jobs with one harvest role in one order, identified by
 * org-num and order-id, and returns that result unchanged.
 */
package no.callelor.feltlogger.datasources.skogdata.job

import no.callelor.feltlogger.datasources.adapters.model.HarvestRole

/**
 *
 * Receiver:
 * [SkogdataJobSource2]
 *
 */
internal class RoleCountLambda(
    private val source: SkogdataJobSource2,
    private val role: HarvestRole,
    private val orgNum: String,
    private val orderId: String
)  {

    suspend operator fun invoke() =
        source.jobRepository.countJobForRole(
                role,
                orgNum,
                orderId)

}
