/*
 * Single state used when no current job exists; never minimized.
 */
package no.callelor.feltlogger.datasources.map.state

data object NoJobSelected : ActiveJobState(false)
