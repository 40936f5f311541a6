package no.callelor.feltlogger.datasources.skogdata.job

import no.callelor.common.OrderStatusResponse

/**
 * True when the status is finished, whether successfully or by failure.
 */
fun isDoneOrFailed(status: OrderStatusResponse): Boolean {

		return status.isDone() || status.isFailed()

}
