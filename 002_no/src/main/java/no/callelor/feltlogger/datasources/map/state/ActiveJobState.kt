/*
 * Sealed intermediate map state; hands its minimized flag straight to MapJobState.
 */
package no.callelor.feltlogger.datasources.map.state

sealed class ActiveJobState(minimized: Boolean) : MapJobState(minimized)
