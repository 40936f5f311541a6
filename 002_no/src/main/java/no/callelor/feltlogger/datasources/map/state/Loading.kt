/*
 * Initial map state until the current job is read; never minimized.
 */
package no.callelor.feltlogger.datasources.map.state

data object Loading : MapJobState(false)
