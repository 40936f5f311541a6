/*
 * Checks that JobDbSlimFlow maps each JobDb row it receives to a JobDbSlim that keeps only the
 * fields the status needs, and passes a null emission on as null instead of dropping it.
 */
package no.callelor.feltlogger.features.job.status

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.datasources.adapters.model.DeviationStatus
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole
import kotlin.test.Test
import kotlin.test.assertEquals

class JobDbSlimFlowTest {

    @Test
    fun jobRowsBecomeTheFieldsTheStatusReadsAndAMissingRowStaysMissing() = runBlocking {
        val row = JobDb(
            orderId = "order-7", orgNum = "910000001", clientName = "Skog AS", orderNum = 7,
            originalSupplierName = "Hogst Nord", connectedTradeOrderNum = "T-12", serviceOrderId = "S-3",
            ownerShipMark = "", message = "", addedSystemTime = 0, role = HarvestRole.Forwarder,
            serviceType = DeviationStatus.ProducedAndForwarded, allForwarded = true, allProduced = false,
            isCurrent = true,
        )

        // flowOf emits the full row and then null; toList gathers both, so the result must hold
        // two elements in that order.
        val slims = JobDbSlimFlow(flowOf(row, null)).toList()

        // The slim keeps the order id, org number, service type, allForwarded true, allProduced
        // false, role and service order id. Client, supplier and message fields are left out.
        assertEquals(
            listOf(JobDbSlim("order-7", "910000001", DeviationStatus.ProducedAndForwarded, true, false, HarvestRole.Forwarder, "S-3"), null),
            slims,
        )
    }
}
