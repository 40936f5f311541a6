package no.callelor.feltlogger.datasources.skogdata.job

import no.callelor.common.OrderStatusResponse

/**
 * True when the status is finished, whether successfully or by failure.
 */
fun isDoneOrFailed(status: OrderStatusResponse): Boolean {

		return status.isDone() || status.isFailed()

}

/**
 * The order state checks as the job screens name them.
 */
object StateChecker {

    fun isDoneOrFailed(status: OrderStatusResponse): Boolean =
        no.callelor.feltlogger.datasources.skogdata.job.isDoneOrFailed(status)

    /** A done order may no longer be updated from the app; a failed one may. */
    fun isLocked(status: OrderStatusResponse): Boolean = status.isDone() && !status.isFailed()
}
