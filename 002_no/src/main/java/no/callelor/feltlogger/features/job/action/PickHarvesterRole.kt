/*
 * Same shape as PickForwarderRole: orderId first, then orgNum, value equality.
 */
package no.callelor.feltlogger.features.job.action

data class PickHarvesterRole(val orderId: String, val orgNum: String) : Intent()
