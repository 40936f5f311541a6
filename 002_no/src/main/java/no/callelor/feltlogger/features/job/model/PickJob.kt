/*
 * Job action naming a chosen job by its orderId, orgNum and title.
 */
package no.callelor.feltlogger.features.job.model

data class PickJob(
    val orderId: String,
    val orgNum: String,
    val title: String
): JobAction(false)
