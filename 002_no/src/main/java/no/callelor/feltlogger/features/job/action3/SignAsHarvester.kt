/*
 * Signing action SignActionResolver builds when isHarvester is true.
 */
package no.callelor.feltlogger.features.job.action3

data class SignAsHarvester(val orgNum: String, val orderID: String, val filename: String, val isWorkOrderDisabledForAdmin: Boolean) : JobAction()
