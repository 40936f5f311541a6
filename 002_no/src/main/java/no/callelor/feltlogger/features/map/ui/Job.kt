/*
 * Job state holding orgNum and orderId; mapOperationMode defaults to NotSet when not given.
 */
package no.callelor.feltlogger.features.map.ui

data class Job(
    val orgNum: String,
    val orderId: String,
    val mapOperationMode: MapOperationMode = NotSet
) : JobState()
