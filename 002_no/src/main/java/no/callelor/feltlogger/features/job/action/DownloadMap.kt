/*
 * Intent pairing orgNum with orderId; equal values make equal instances.
 */
package no.callelor.feltlogger.features.job.action

data class DownloadMap(val orgNum: String, val orderId: String): Intent()
