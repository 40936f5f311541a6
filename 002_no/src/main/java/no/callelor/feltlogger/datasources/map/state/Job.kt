/*
 * A selected job identified by orgNum and orderId; minimize becomes isMinimized.
 */
package no.callelor.feltlogger.datasources.map.state

data class Job(
    val orgNum: String,
    val orderId: String,
    val minimize: Boolean
) : ActiveJobState(minimize)
