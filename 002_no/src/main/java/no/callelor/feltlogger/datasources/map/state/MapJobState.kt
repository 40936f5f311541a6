/*
 * Sealed root of map job states; isMinimized is fixed per instance.
 */
package no.callelor.feltlogger.datasources.map.state

sealed class MapJobState(val isMinimized: Boolean)
