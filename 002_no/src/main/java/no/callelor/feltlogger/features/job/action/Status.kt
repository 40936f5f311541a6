/*
 * Status line with a type, a message and whether the status counts as good.
 */
package no.callelor.feltlogger.features.job.action

internal data class Status(val type: String, val statusMessage: String, val isGood: Boolean)
