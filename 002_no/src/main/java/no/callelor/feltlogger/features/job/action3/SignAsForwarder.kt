/*
 * Signing action SignActionResolver builds when isHarvester is false.
 */
package no.callelor.feltlogger.features.job.action3

data class SignAsForwarder(val orgNum: String, val orderID: String, val filename: String, val isWorkOrderDisabledForAdmin: Boolean) : JobAction()
