/*
 * Intent taking orderId before orgNum, the reverse of DownloadMap's order.
 */
package no.callelor.feltlogger.features.job.action

data class PickForwarderRole(val orderId: String, val orgNum: String) : Intent()
