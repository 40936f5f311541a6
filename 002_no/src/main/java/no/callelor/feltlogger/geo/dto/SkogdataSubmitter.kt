/*
 * Adapts the form engine's submit hook to the work-order signer, passing the inputs to
 * signPrecheck and refreshing order status only when it reports success.
 */
package no.callelor.feltlogger.geo.dto

import no.callelor.feature.formengine.domain.submit.SubmitHandler
import no.callelor.feltlogger.datasources.skogdata.job.OrderStatusSource
import no.callelor.feltlogger.datasources.skogdata.job.WorkOrderSigner

class SkogdataSubmitter(
    private val job  : WorkOrderSigner,
    private val jobFinisher: OrderStatusSource,
) : SubmitHandler {
    override suspend fun submit(order: String?, workOrderId: String?, driverId: String?, formContent: String?): Boolean {
        // Any null argument yields false at once, without calling the signer.
        val res = if (order == null || workOrderId == null || driverId == null || formContent == null) false else job.signPrecheck( order, workOrderId,  driverId,formContent)
        // A false result, from missing input or the signer, skips the status refresh.
        if (res) jobFinisher.refresh()
        return res
    }
}
