/*
 * Map intent carrying one flag, showAllLayers, with debounceIntent false.
 */
package no.callelor.feltlogger.features.map.ui

class ToggleAllLayers(val showAllLayers: Boolean) : MapIntent(false)
