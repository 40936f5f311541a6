/*
 * Section image state for one job; isMinimized is always true.
 */
package no.callelor.feltlogger.datasources.map.state

data class MapSectionImageForJob(val orgNum: String, val orderId: String) : ActiveJobState(true)
