/*
 * Sealed root of map download states, so a when expression covers every case.
 */
package no.callelor.feltlogger.datasources.map.fetch

sealed class DownloadState
