/*
 * Singleton map intent with no payload and debounceIntent false.
 */
package no.callelor.feltlogger.features.map.ui

data object ImportGeoZip : MapIntent(false)
