/*
 * Search-state event that carries the exception a failed step raised.
 */
package no.callelor.feltlogger.features.job.cache

data class FailedState(val exception: Exception) : PickJobEvent() {
    override fun toString() = "Failed(exception=$exception)"
}
