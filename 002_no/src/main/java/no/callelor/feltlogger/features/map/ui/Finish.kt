/*
 * Singleton map intent that carries no data and sets debounceIntent false.
 */
package no.callelor.feltlogger.features.map.ui

data object Finish : MapIntent(false)
